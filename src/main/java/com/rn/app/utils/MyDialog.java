/*
 * Uses the given view as content and adjusts the dialog's window. Gravity BOTTOM puts it at the
 * bottom edge of the screen, and MATCH_PARENT width with WRAP_CONTENT height makes it span the
 * width at the view's own height.
 */
package com.rn.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.rn.app.R;

/**
 * 从底部弹出、铺满屏宽的对话框，内容为传入的view
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, View view) {
        super(context, R.style.dialog_transparent_close_true);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}

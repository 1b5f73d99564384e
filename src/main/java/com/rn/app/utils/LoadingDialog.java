/*
 * Uses an indeterminate ProgressBar as the whole content; the background and the cancel behaviour
 * come from the style resource.
 */
package com.rn.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.rn.app.R;

/**
 * 加载中对话框：透明背景上的一个转圈进度条
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.dialog_transparent_close_false);
        setContentView(new ProgressBar(context));
    }
}

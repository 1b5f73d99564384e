/*
 * Wraps one AlertDialog whose cancel and confirm buttons forward to a DialogCallBack held by the
 * wrapper.
 */
package com.rn.app.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 确定/取消提示框。对话框在构造时建好，由调用方getDialog()后show()；
 * 按钮点击时才读取回调，所以回调可以在getDialog()之后设置。标题为空时不显示标题。
 */
public class CustomDialog {

    private Dialog dialog;
    private DialogCallBack dialogCallBack;

    public CustomDialog(Context context, String title, String msg) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Pressing either button also dismisses the dialog after this call.
                        // Dismissing with back or an outside touch calls neither method, because
                        // no cancel listener is set.
                        dialogCallBack.cancle();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialogCallBack.confirm();
                    }
                })
                .create();
    }

    /**
     * Returns the same instance on every call, so show and dismiss always act on one dialog.
     */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Must be set before a button is pressed, because the handlers call it without a null check.
     */
    public void setDialogCallBack(DialogCallBack dialogCallBack) {
        this.dialogCallBack = dialogCallBack;
    }

    public interface DialogCallBack {
        void confirm();

        void cancle();
    }
}

/*
 * Shows a fixed warning that the address is out of range; its single button has a null listener,
 * so pressing it only dismisses the dialog.
 */
package com.rn.app.utils;

import android.app.AlertDialog;
import android.content.Context;

public class DialogUtils {

    /**
     * 收货地址不在配送范围内的提示
     */
    public static void Hint(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setMessage("您当前的收货地址不在配送范围内，请修改收货地址")
                .setPositiveButton("知道了", null)
                .show();
    }
}

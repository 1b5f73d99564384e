/*
 * Guides the user to turn location on. checkLocationPermission finds which problem exists and
 * opens one of two dialogs, and each dialog can send the user to the matching system settings
 * screen.
 */
package com.rn.app.utils;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 定位相关的提示框
 */
public class DlgUtils {

    /**
     * 定位服务关闭时提示开启；定位权限被忽略时提示去应用设置里开启
     */
    public static void checkLocationPermission(Context context) {
        // The service check runs first and returns early, so at most one dialog is shown per call.
        if (!PermissionHelper.isLocServiceEnable(context)) {
            showLocServiceDialog(context);
            return;
        }
        // Both calls query by the same opString, and PermissionHelper.checkOp ignores its numeric
        // argument, so they return the same mode. A result of 1 is AppOpsManager's ignored mode.
        if (1 == PermissionHelper.checkOp(context, 2, AppOpsManager.OPSTR_FINE_LOCATION)
                || 1 == PermissionHelper.checkOp(context, 1, AppOpsManager.OPSTR_FINE_LOCATION)) {
            showLocIgnoredDialog(context);
        }
    }

    /**
     * 系统定位服务未开启，去系统定位设置
     */
    public static void showLocServiceDialog(final Context context) {
        // The cancel button has a null listener, so it only dismisses the dialog.
        new AlertDialog.Builder(context)
                .setTitle("手机未开启位置服务")
                .setMessage("请在 设置-位置信息 中开启位置服务")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .show();
    }

    /**
     * 应用定位权限被禁用，去本应用的系统设置页
     */
    public static void showLocIgnoredDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("定位权限未开启")
                .setMessage("请在 设置-应用-权限 中开启定位权限")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package URI points the details screen at this app instead of the app
                        // list.
                        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null)));
                    }
                })
                .show();
    }
}

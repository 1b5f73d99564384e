/*
 * Reads this app's own package info through the PackageManager and returns either its version code
 * or its version name.
 */
package com.rn.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 读取已安装APK的版本号和版本名
 */
public class APKVersionCodeUtils {

    /**
     * 版本号，查不到时为0
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            // Flags 0 ask only for the basic package info, which already contains both version
            // fields.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The exception is only printed, and the default set before the try is returned.
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 版本名，查不到时为""
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }
}

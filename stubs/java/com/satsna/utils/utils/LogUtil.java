// Stand-in for the satsna utils library (not served): error-level logging through android.util.Log.
package com.satsna.utils.utils;

import android.content.Context;
import android.util.Log;

public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(Context context, String msg) {
        Log.e(context.getClass().getSimpleName(), msg);
    }
}

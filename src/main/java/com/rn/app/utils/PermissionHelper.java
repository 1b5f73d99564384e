/*
 * Location-related system checks through LocationManager and AppOpsManager.
 */
package com.rn.app.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.location.LocationManager;
import android.os.Process;

public class PermissionHelper {

    /**
     * 系统定位服务是否开启（GPS或网络定位任一开启即可）
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Reads only the provider switches; the result says nothing about whether the app holds
        // location permission.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 查询本应用某项权限操作的状态：0允许，1被忽略(禁用)，2出错，3默认。
     * op是该操作的数字编号；公开API按名称opString查询，所以结果由opString决定。
     */
    public static int checkOp(Context context, int op, String opString) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // op is not used. checkOpNoThrow returns MODE_ERRORED instead of throwing when the uid and
        // package do not match.
        return appOpsManager.checkOpNoThrow(opString, Process.myUid(), context.getPackageName());
    }
}

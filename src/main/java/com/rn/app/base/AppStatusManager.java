/*
 * Keeps one process-wide int status in a lazily created singleton. Because the instance lives in a
 * static field, every new process starts again at STATUS_FORCE_KILLED until someone calls
 * setAppStatus.
 */
package com.rn.app.base;

/**
 * APP状态管理：新进程里状态为被强杀(STATUS_FORCE_KILLED)，启动页把它设为正常(STATUS_NORMAL)。
 * BaseActivity在强杀状态下经MainActivity重启APP。
 */
public class AppStatusManager {

    private static AppStatusManager appStatusManager;

    private int appStatus = AppStatusConstant.STATUS_FORCE_KILLED;

    private AppStatusManager() {
    }

    public static AppStatusManager getInstance() {
        if (appStatusManager == null) {
            appStatusManager = new AppStatusManager();
        }
        return appStatusManager;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}

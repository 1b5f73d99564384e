/*
 * Start-up for the whole app: sets up toasts and UserManager, loads the saved user data, then puts
 * the stored token into a header for OkGo requests.
 */
package com.rn.app;

import android.app.Application;

import com.hjq.toast.ToastUtils;
import com.rn.app.manager.UserManager;
import com.rn.app.utils.OkGoUtil;

/**
 * 读取保存的登录状态，登录后的token随每个请求发送
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.init(this);
        UserManager.init(this);
        UserManager.getInstance().loadData();
        OkGoUtil.addHeader("token", UserManager.getInstance().getToken());
    }
}

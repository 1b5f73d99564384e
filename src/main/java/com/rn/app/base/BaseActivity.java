/*
 * Base for the app's activities. On creation it pins the font scale, checks the shared app status
 * and launches MainActivity if the process was force-killed, and loads the shared "UserInfo"
 * preferences the first time. Each resume records the activity's class name in the static
 * currentActivity, which startActivity(Class) uses to skip launching the class already in front
 * and onResult uses to avoid opening LoginActivity twice; BaseFragment reads the same field.
 * onResult turns a fastjson response into a continue/stop decision, with toasts, logout or user
 * clearing as side effects. Touch dispatch drops ACTION_DOWN events that come within 300 ms of the
 * previous one, and onDestroy cancels OkGo requests tagged with this activity.
 */
package com.rn.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.rn.app.R;
import com.rn.app.home.activity.MainActivity;
import com.rn.app.manager.UserManager;
import com.rn.app.me.activity.LoginActivity;
import com.rn.app.utils.LoadingDialog;
import com.satsna.utils.utils.LogUtil;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends FragmentActivity {

    /**
     * Starts at construction time, so a touch within 300 ms of the activity object being created
     * is also swallowed by isFastDoubleClick.
     */
    private long lastClickTime = System.currentTimeMillis();
    protected Activity context = this;
    /**
     * Static, so one instance is shared by every BaseActivity subclass; it is filled in the first
     * onCreate and reused after that, and onResult writes the login flag through it.
     */
    protected static SharedPreferences sp;//用户偏好设置

    protected String tag =  this.getClass().getSimpleName();

    private LoadingDialog mLoadingDialog;

    /**
     * Fully qualified class name of the most recently resumed BaseActivity. onResult sets it to
     * LoginActivity's name early, before that screen resumes.
     */
    public static String currentActivity;

    /**
     * The fragment that switchFragment last showed; it is hidden on the next switch.
     */
    private Fragment currentFragment;

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();//防止字体大小收到系统字体设置影响,默认系统字体显示1
        // Runs on every getResources call, including from initSystemFont. For example, a system
        // font scale of 1.3 is reset to 1 and written back in place, so text sizes ignore the
        // user's system font setting.
        if (resources != null && resources.getConfiguration().fontScale != 1 ){
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1 ;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics()) ;
        }
        return resources ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initSystemFont goes through the overridden getResources first, so the font scale is
        // already pinned before the configuration is reset to defaults.
        initSystemFont();
        LogUtil.e(tag,"onCreate");

        // If the status is STATUS_FORCE_KILLED, a MainActivity launch is requested, but the rest
        // of this onCreate and the subclass's onCreate still run afterward.
        initAppStatusManager();

        // Only the first activity to reach this line creates the preferences object; later ones
        // reuse the static one.
        if (sp == null)
            sp = getSharedPreferences("UserInfo",Context.MODE_PRIVATE);
    }

    protected void initAppStatusManager() {
        // 判断应用是否处于被杀死的状态，如果是，重启应用
        if(AppStatusManager.getInstance().getAppStatus() == AppStatusConstant.STATUS_FORCE_KILLED){
            LogUtil.e(tag,"应用被强杀,重启APP");
            protectApp();
        }
    }

    /**
     * 运行保护代码，即APP被系统强杀后，重新运行一次APP.
     */
    protected void protectApp(){
        // Sends ACTION_RESTART_APP (9) under KEY_HOME_ACTION, so MainActivity receives that action
        // code in its intent extras. Subclasses may override this method to change how a killed
        // app is recovered.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(AppStatusConstant.KEY_HOME_ACTION, AppStatusConstant.ACTION_RESTART_APP);
        startActivity(intent);
    }

    /**
     * @desc 初始化系统状态栏颜色
     */
    public void initSystemBar (int color, boolean fontColor) {
        // Defaults fitsSystemWindows to true, so the content is laid out below the colored status
        // bar.
        initSystemBar(color, fontColor, true);
    }

    public void initSystemBar (int color, boolean fontColor, boolean fitsSystemWindows) {
        // fontColor true asks for dark status-bar text and icons; color is the status-bar
        // background.
        ImmersionBar.with(this).statusBarDarkFont(fontColor).
                fitsSystemWindows(fitsSystemWindows).statusBarColor(color).init();
    }

    public void initSystemBar (boolean fontColor) {
        // Does nothing when fontColor is false; otherwise it makes the status bar transparent with
        // a dark font.
        if (fontColor)
            ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().init();
    }

    public void initSystemBar (boolean fontColor, boolean useLayout) {
        // Only acts when fontColor is true, and then useLayout decides whether the font is dark on
        // the transparent bar.
        if (fontColor)
            ImmersionBar.with(this).statusBarDarkFont(useLayout)
                    .transparentStatusBar()
                    .init();
    }

    /**
     * 初始化XRecyclerView
     */
    public void initXRecyclerView(RecyclerView xRecyclerView) {
        // Vertical single-column list, using the activity as the layout manager's context.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
    }


    /**
     * 初始化XRecyclerView
     */
    public void initXRecyclerView(RecyclerView xRecyclerView, int orientation) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // orientation is passed straight to LinearLayoutManager, so it must be one of its VERTICAL
        // or HORIZONTAL values.
        linearLayoutManager.setOrientation(orientation);
        xRecyclerView.setLayoutManager(linearLayoutManager);
    }
    /**
     * 初始化XRecyclerView
     */
    public void initXRecyclerViewWithGrid(RecyclerView xRecyclerView, int num) {
        // num is the span count, the number of columns in a vertical grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, num);
        xRecyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Expects code 200 and shows toasts on failure.
     */
    public boolean onResult(JSONObject result) {
        return onResult(result, true, null);
    }
    public boolean onResult(JSONObject result, boolean showToast) {
        return onResult(result, showToast, null);
    }

    /**
     * 处理网络请求结果代码
     *
     * @param result
     * @return
     */
    public boolean onResult(JSONObject result, boolean showToast, Integer code) {
        if (result == null) {
            if (showToast)
                ToastUtils.show(R.string.err_data);
            // A null response counts as a failure, with the generic data-error toast shown only if
            // requested.
            return true;
        }

        Integer codeVal = result.getInteger("code");
        String message = result.getString("message") ;

        // A non-null code replaces 200 as the success value, for endpoints that report success
        // differently.
        if (code == null) {// 响应业务代码，符合才继续执行
            if (codeVal != null && codeVal == 200) {
                return false;
            }
        } else {
            if (codeVal != null && codeVal.equals(code)) {
                return false;
            }
        }
        // The 204 toast is shown even when showToast is false, and none of the logout or token
        // handling below runs.
        if (codeVal != null && codeVal == 204) {// 错误代码，直接OUT
            ToastUtils.show(message);
            return true;
        }
        if (codeVal != null && ((codeVal == 201) || codeVal == 500201)) {// 提示异地登录，直接OUT
            // If LoginActivity is already recorded as current, this returns at once without a
            // toast, so parallel failing requests don't stack up login screens.
            if (!TextUtils.isEmpty(currentActivity) && currentActivity.equals(LoginActivity.class.getName())){
                LogUtil.e(context, "LoginActivity已经运行在前台");
                return true ;
            }
            // commit writes synchronously, so the cleared login flag is on disk before
            // LoginActivity starts.
            sp.edit().putBoolean("isLogin",false).commit() ;
            UserManager.getInstance().clear();
            startActivity(LoginActivity.class) ;
            // Set right away rather than waiting for LoginActivity's onResume, so further 201
            // responses arriving meanwhile take the early return above.
            currentActivity = LoginActivity.class.getName() ;
        }
        // An expired token only clears the user here; there is no navigation, and control falls
        // through to the toast logic.
        if (codeVal != null && codeVal == 502) { //TOKEN过期失效
            UserManager.getInstance().clear();
        }
        // 公共提示，所有非200值公告
        if (showToast) {
            // Code 100, a null message, or a message containing "Exception" all get the generic
            // busy text instead of the server message.
            if (codeVal != null && codeVal == 100) {
                ToastUtils.show("系统繁忙中,请稍后再试!");
            } else if (message == null || message.contains("Exception")) {
                ToastUtils.show("系统繁忙中,请稍后再试!");
            } else {
                ToastUtils.show(message);
            }
        }
        return true;// 业务代码一般指的不是200的，若是不相等，直接OUT
    }

    /**
     * 打开相应的Activity
     *
     * @param clazz
     * @param bundle
     * @param uri
     */
    public void startActivity(Class<?> clazz, Bundle bundle, Uri uri) {
        // Launch is skipped when the target class equals currentActivity. For example, calling
        // startActivity(MainActivity.class) while MainActivity is in front does nothing.
        if (!TextUtils.isEmpty(currentActivity) &&
                clazz.getName().equals(currentActivity))
            return;
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (uri != null) {
            intent.setData(uri);
        }
        startActivity(intent);

    }

    // 主页面跳转
    public void startActivity(Class<?> clazz) {
        startActivity(clazz, null, null);
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        startActivity(clazz, bundle, null);
    }

    public void startActivity(Class<?> clazz, Uri uri) {
        startActivity(clazz, null, uri);
    }

    public void startActivity(String action) {
        startActivity(action, null, null);
    }

    public void startActivity(String action, Bundle bundle) {
        startActivity(action, bundle, null);
    }

    public void startActivity(String action, Uri uri) {
        startActivity(action, null, uri);
    }

    /**
     * Action-based launches skip the currentActivity check and always start.
     */
    public void startActivity(String action, Bundle bundle, Uri uri) {
        Intent intent = new Intent(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (uri != null) {
            intent.setData(uri);
        }
        startActivity(intent);
    }

    /**
     * Hides the current fragment and shows or adds the target in one transaction, tagging it with
     * its simple class name. Passing the fragment already current returns without any transaction.
     */
    public void switchFragment(int viewId, Fragment target) {
        if (currentFragment == target) return ;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment) ;
        }

        String name = target.getClass().getSimpleName();
        // A tag match by simple class name means the fragment is shown, not added, so each
        // fragment class is meant to be added only once.
        if(supportFragmentManager.findFragmentByTag(name) != null) {
            transaction.show(target);
        }else if (!target.isAdded()){
            // A target that is not yet added goes into the container viewId under its class-name
            // tag.
            transaction.add(viewId, target,name);
            name.equals("MeFragment");
        }
        // 提交事务
        transaction.commit();
        currentFragment = target;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is the value that startActivity(Class) and onResult compare against, here and in
        // BaseFragment.
        currentActivity = getClass().getName();
        MobclickAgent.onResume(this); // 所有要统计时长的都需要调用onResume/onPause
    }

    @Override
    protected void onPause() {
        super.onPause() ;
        LogUtil.e(tag,"onPause");
        MobclickAgent.onPause(this);// 所有要统计时长的都需要调用onResume/onPause
    }

    @Override
    protected void onDestroy() {
        LogUtil.e(tag,"onDestroy");
        // Cancels the OkGo requests issued with this activity as their tag, so their callbacks
        // don't run against a destroyed screen.
        OkGo.getInstance().cancelTag(this) ;
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the down event is dropped; later events of that gesture still reach super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Updates lastClickTime on every call, even when it reports a double click. For example, taps
     * at 0, 250 and 600 ms give gaps of 250 (rejected) and 350 (accepted), and steady taps 200 ms
     * apart keep being rejected.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        return timeD <= 300;
    }

    /**
     *  非横屏时设置为竖屏显示
     */
    private void setHorizontalScreen (Activity context) {
        if (context.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     *  设置系统字体
     */
    private void initSystemFont () {
        // Resets every configuration field to its default, not only the font scale, and applies it
        // to this activity's resources.
        Resources res = getResources(); //Resource对象
        Configuration config = new Configuration(); //Configuration对象
        config.setToDefaults(); //设置默认模式
        res.updateConfiguration(config,res.getDisplayMetrics());
    }
}

/*
 * Base for the app's fragments, mirroring BaseActivity's helpers. onCreateView captures the host
 * context and loads the shared "UserInfo" preferences the first time. The class interprets
 * fastjson network responses, sets up RecyclerView layout managers and launches activities. It
 * reads and writes BaseActivity.currentActivity, so duplicate launches and repeated login
 * redirects are blocked across both activities and fragments. onDestroy cancels OkGo requests
 * tagged with this fragment.
 */
package com.rn.app.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.rn.app.R;
import com.rn.app.manager.UserManager;
import com.rn.app.me.activity.LoginActivity;

import java.util.List;

public abstract class BaseFragment extends Fragment {

    /**
     * Null until onCreateView runs; the RecyclerView helpers and startActivity(Class) use it, so
     * they must be called after that.
     */
    protected Context context ;
    protected View rootView ;
    /**
     * A static field separate from BaseActivity's sp, though both open the same "UserInfo" file.
     */
    protected static SharedPreferences sp;//用户偏好设置
    protected String tag = this.getClass().getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        context = getContext() ;

        if (sp == null) {
            sp = context.getSharedPreferences("UserInfo",Context.MODE_PRIVATE);
        }
        // The base Fragment call supplies no custom layout here, so subclasses must create and
        // return their own view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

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
            return true;
        }

        Integer codeVal = result.getInteger("code");
        String message = result.getString("message") ;

        if (code == null) {// 响应业务代码，符合才继续执行
            if (codeVal != null && codeVal == 200) {
                return false;
            }
        } else {
            if (codeVal != null && codeVal.equals(code)) {
                return false;
            }
        }
        if (codeVal != null && codeVal == 204) {// 错误代码，直接OUT
            ToastUtils.show(message);
            return true;
        }
        if (codeVal != null && ((codeVal == 201) || codeVal == 500201)) {// 提示异地登录，直接OUT
            // Returns without a toast when LoginActivity is already recorded as current, so
            // concurrent failures open it only once.
            if (!TextUtils.isEmpty(BaseActivity.currentActivity) && BaseActivity.currentActivity.equals(LoginActivity.class.getName())){
                return true ;
            }
            sp.edit().putBoolean("isLogin",false).commit() ;
            startActivity(LoginActivity.class) ;
            // Written immediately so later 201 responses, from this fragment or any activity, hit
            // the early return before LoginActivity resumes.
            BaseActivity.currentActivity = LoginActivity.class.getName() ;
        }

        if (codeVal != null && codeVal == 502) { //TOKEN过期失效
            UserManager.getInstance().clear();
        }

        // 公共提示，所有非200值公告
        if (showToast) {
            // Code 100, a null message, or a message containing "Exception" show the generic busy
            // text instead of the server text.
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
     * 初始化XRecyclerView
     */
    public void initXRecyclerView(RecyclerView xRecyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * 初始化XRecyclerView
     */
    public void initXRecyclerViewWithGrid(RecyclerView xRecyclerView, int num) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, num);
        xRecyclerView.setLayoutManager(gridLayoutManager);
    }


    /**
     * 初始化XRecyclerView
     */
    public void initXRecyclerView(RecyclerView xRecyclerView, int orientation) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(orientation);
        xRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * 判断列表信息是否为空，是为true,否为false
     *
     * @param list
     * @return
     */
    public boolean isListEmpty(List list) {
        if (list == null || list.size() == 0) {
            ToastUtils.show(R.string.tip_nothing);
            return true;
        }
        return false;
    }

    /**
     * 打开相应的Activity
     *
     * @param clazz
     * @param bundle
     * @param uri
     */
    public void startActivity(Class<?> clazz, Bundle bundle, Uri uri) {
        // Compares against the activity class name recorded by BaseActivity.onResume, so opening
        // the screen already in front does nothing.
        if (!TextUtils.isEmpty(BaseActivity.currentActivity) &&
                clazz.getName().equals(BaseActivity.currentActivity))
            return;

        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (uri != null) {
            intent.setData(uri);
        }
        // Fragment.startActivity requires the fragment to be attached to a host.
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

    @Override
    public void onDestroy() {
        // Cancels the OkGo requests issued with this fragment as their tag.
        OkGo.getInstance().cancelTag(this) ;
        super.onDestroy();
    }
}

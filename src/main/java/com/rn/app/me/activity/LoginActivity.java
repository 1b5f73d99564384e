/*
 * Runs the login screen, which offers two logins: a phone number with an SMS code, and WeChat.
 * Both post to server endpoints. On success they save the token in preferences, add it as an OkGo
 * header, set the push alias, fill the UserManager singleton and finish. The send-code button
 * starts a one-second Timer. The timer task counts countSeconds down and posts messages to a
 * main-thread Handler that relabels the button; countSeconds back at 60 marks the button as ready
 * again. Both logins need the agreement checkbox, and a consent dialog is shown on each launch
 * until its accept button stores isDialog as true.
 */
package com.rn.app.me.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.manager.UserManager;
import com.rn.app.utils.APKVersionCodeUtils;
import com.rn.app.utils.OkGoUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.EasyPermissions;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_phone_number)
    EditText et_phone_number;
    @BindView(R.id.et_security_code)
    EditText et_security_code;
    @BindView(R.id.phone_acquire)
    TextView phone_acquire;
    @BindView(R.id.tv_html)
    TextView tv_html;
    @BindView(R.id.cb)
    CheckBox cb;
    /**
     * Seconds left in the resend countdown. A value of 60 means no countdown is running; the
     * Handler sets it back to 60 once the timer task has driven it below zero.
     */
    private int countSeconds = 60;
    /**
     * Login reply callback, built on the first loginData call and reused for every later request.
     */
    StringCallback callBack;
    String versionName;
    /**
     * Consent dialog, built once by initDialog and shown by init.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        setHtml();
        initDialog();
        // init comes after initDialog because it may call dialog.show(), and dialog is still null
        // until initDialog creates it.
        init();
    }

    public void init() {
        versionName = APKVersionCodeUtils.getVerName(this);
        // isDialog is stored as true only by the dialog's accept button and as false by its
        // decline button, so the dialog comes back on every launch until it is accepted.
        if (!sp.getBoolean("isDialog", false)) {
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // The code countdown stops with the screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }


    /*拦截返回键*/
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the down and up events of Back are consumed, so Back cannot close this screen; the
        // login callbacks close it with finish.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @OnClick({R.id.phone_acquire, R.id.tv_login, R.id.iv_wx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.phone_acquire:
                // A click during the countdown shows the seconds left instead of sending another
                // code request.
                if (countSeconds == 60) {
                    getSMSData();
                } else {
                    Toast.makeText(this, countSeconds + "s后再获取", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_login:
                loginData();
                break;
            case R.id.iv_wx:
                authorization(SHARE_MEDIA.WEIXIN);
                break;
        }
    }

    /*获取短信*/
    private void getSMSData() {
        if (!checkPhoneData()) {
            return;
        }
        // The callback is created once and kept in smsCallBack for later requests.
        if (smsCallBack == null) {
            smsCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // The reply is only passed to onResult. The countdown already began when the
                    // request was sent, so success needs no further step here.
                    if (onResult(jsonObject, true)) {
                        return;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        String phone = et_phone_number.getText().toString();
        // The phone number goes into the query string as typed; checkPhoneData has already
        // required it to be 11 characters long.
        String url = ServerApiConfig.sendCode + "?phone=" + phone;
        PostRequest request = OkGo.post(url);
        // tag(this) labels the request with this activity, so OkGo can cancel it by that tag.
        request.tag(this).execute(smsCallBack);
        // The countdown starts when the request is sent, not when the reply arrives, so a failed
        // request still locks the button for the full countdown.
        startTimer();
    }

    StringCallback smsCallBack;

    /*检查手机号*/
    private boolean checkPhoneData() {
        String phone = et_phone_number.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show("手机号码不能为空");
            return false;
        }
        // Only the length is tested, so any 11-character input passes, digits or not.
        if (phone.length() != 11) {
            ToastUtils.show("输入了正确的手机号");
            return false;
        }
        return true;
    }

    Timer timer;

    /**
     * 开启获取验证码倒计时
     */
    private void startTimer() {
        // One Timer is kept for the activity's life and cancelled in onDestroy; each call
        // schedules a new task on it.
        if (timer == null) {
            timer = new Timer();
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, so the label change is handed to the
                // Handler on the main thread. Trace from 60: the first run, at once, makes 59 and
                // posts 1. The run 59 seconds later makes 0 and still posts 1. The next run makes
                // -1, posts 2 and cancels the task.
                countSeconds--;
                if (countSeconds >= 0) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                    this.cancel();
                }
            }
        };
        timer.schedule(task, 0, 1000);
    }

    /**
     * The no-argument constructor binds this Handler to the looper of the thread that creates the
     * activity, the main thread, so the button text is changed there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 shows the seconds left. Message 2 sets countSeconds back to 60, which lets
            // onClick request a code again, and restores the original label.
            switch (msg.what) {
                case 1:
                    phone_acquire.setText("重新发送(" + countSeconds + "s)");
                    break;
                case 2:
                    countSeconds = 60;
                    phone_acquire.setText("获取验证码");
                    break;
            }
        }
    };
    /**
     * True while a login request is in flight. Both callback paths clear it, so a second tap
     * meanwhile shows a wait message instead of posting again.
     */
    boolean isUpData = false;

    /*登录*/
    private void loginData() {
        if (isUpData) {
            ToastUtils.show("登录中...");
            return;
        }
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Cleared before parsing, so the user can retry even if reading the reply
                    // throws.
                    isUpData = false;
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject, true)) {
                        return;
                    }
                    // The reply's data object carries token and useUser. The token goes into the
                    // shared OkGo header for later requests and into preferences.
                    JSONObject data = jsonObject.getJSONObject("data");
                    String token = data.getString("token");
                    OkGoUtil.addHeader("token", token);
                    SharedPreferences.Editor editor = sp.edit();
                    // The saved phone is read from the top level of the reply, while the
                    // UserManager login name below uses the typed number.
                    editor.putString("phone", jsonObject.getString("phone"));
                    editor.putString("token", token);
                    editor.commit();
                    JSONObject useUser = data.getJSONObject("useUser");
                    int userid = useUser.getIntValue("userId");
                    // The push alias is the numeric userId as text, sent with sequence 0.
                    JPushInterface.setAlias(context, 0, userid + "");
                    UserManager manager = UserManager.getInstance();
                    manager.setLogin(true);
                    manager.setUserId(userid);
                    manager.setUserIdStr(useUser.getString("userName"));
                    manager.setToken(token);
                    manager.setLoginName(et_phone_number.getText().toString());
                    // finish is how the user leaves this screen, since Back is blocked.
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    isUpData = false;
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        if (!checkData()) {
            return;
        }
        // The device IMEI is sent as identification, so without READ_PHONE_STATE the SMS login is
        // not sent at all; the WeChat path sends an empty value instead.
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
            ToastUtils.show("权限不足,请授予读取手机状态权限");
            return;
        }
        String identification = PhoneUtils.getIMEI();
        // Code, phone and IMEI are joined into the query string without encoding.
        String url = ServerApiConfig.smsLogin + "?code=" + et_security_code.getText().toString() + "&phone=" + et_phone_number.getText().toString() + "&identification=" + identification;

        PostRequest request = OkGo.post(url);
        request.tag(this).execute(callBack);
        // Set right after execute; the callbacks clear it again when the request ends.
        isUpData = true;
    }

    /**
     * 检查填写内容
     */
    public boolean checkData() {
        String phone = et_phone_number.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            ToastUtils.show("手机号不能为空");
            return false;
        }
        if (phone.length() != 11) {
            ToastUtils.show("请输入正确的手机号");
            return false;
        }
        String code = et_security_code.getText().toString();
        if (StringUtil.isEmpty(code)) {
            ToastUtils.show("验证码不能为空");
            return false;
        }
        // For example, a 3-character or a 7-character code is rejected, and 4, 5 or 6 characters
        // pass.
        if (code.length() < 4 || code.length() > 6) {
            ToastUtils.show("验证码为4-6位");
            return false;
        }
        // The checkbox is tested last, so input errors are reported before the agreement prompt.
        if (!cb.isChecked()) {
            ToastUtils.show("请阅读并同意协议");
            return false;
        }
        return true;
    }

    /*超链接*/
    public void setHtml() {
        tv_html.setText(Html.fromHtml("<a href=\"http://1\">&lt;&lt;服务协议&gt;&gt;</a> &nbsp;&nbsp;<a href=\"http://2\">&lt;&lt;隐私协议&gt;&gt;</font></a> "));
        tv_html.setMovementMethod(LinkMovementMethod.getInstance());//不设置 没有点击事件
        CharSequence text = tv_html.getText();
        // The URLSpans made by Html.fromHtml are swapped for MyClickSpan spans over the same
        // ranges, so a tap opens an activity instead of a browser.
        if (text instanceof Spannable) {
            int end = text.length();
            // This local sp hides the preferences field of the same name inside this block.
            Spannable sp = (Spannable) tv_html.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();//should clear old spans
            for (URLSpan url : urls) {
                MyClickSpan myClickSpan = new MyClickSpan(url.getURL());
                style.setSpan(myClickSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_html.setText(style);
        }

    }

    /**
     * 内置类
     */
    private class MyClickSpan extends ClickableSpan {
        String url;

        public MyClickSpan(String url) {
            this.url = url;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#FF6C49"));
            ds.setUnderlineText(false);
            ds.bgColor = Color.WHITE;//设置背景色
        }

        @Override
        public void onClick(View widget) {
            // An href that matches neither marker does nothing on tap.
            if (url.equals("http://1")) {
                startActivity(new Intent(context, UserAgreementActivity.class));
            }
            if (url.equals("http://2")) {
                startActivity(new Intent(context, PrivacyPolicyActivity.class));
            }
        }
    }

    /**
     * Asks the Umeng SDK for the platform's user info, with authorization required on each
     * request. A completed WeChat result hands over to wxLoginData for the server login.
     */
    private void authorization(SHARE_MEDIA platform) {
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        umShareAPI.setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //授权开始的回调
                LogUtil.e(tag, "onStart授权开始");

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                //授权成功的回调
                LogUtil.e(tag, "onComplete授权完成");
                // Only WeChat results are handled. The openid, unionid, name and icon URL are kept
                // in fields for wxLoginData and also saved to preferences.
                if (platform == SHARE_MEDIA.WEIXIN) {
                    openid = data.get("openid");
                    unionid = data.get("unionid");
                    name = data.get("name");
                    iconurl = data.get("iconurl");
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("openid", openid);
                    editor.putString("unionid", unionid);
                    editor.putString("name", name);
                    editor.putString("iconurl", iconurl);
                    editor.commit();
                    Toast.makeText(context, "微信授权成功\nopenid=" + openid + "=name=" + name, Toast.LENGTH_SHORT);
                    wxLoginData();
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                //授权失败的回调
                LogUtil.e(tag, "onError授权失败");
                ToastUtils.show("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                //授权取消的回调
                LogUtil.e(tag, "onCancel授权取消");
                ToastUtils.show("授权取消");
            }
        });
    }

    /**
     * Filled by the WeChat onComplete callback and read by wxLoginData to build its request.
     */
    String openid, unionid, name, iconurl;

    /*微信授权*/
    public void wxLoginData() {
        // The checkbox is tested only after WeChat authorization has already completed, so an
        // unchecked box ends the flow at this point.
        if (!cb.isChecked()) {
            ToastUtils.show("请阅读并同意协议");
            return;
        }
        if (wxCallBack == null) {
            wxCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String resp = response.body();
                    // 响应中含有token，不输出内容
                    LogUtil.e(tag, "========微信登录resp=======");
                    JSONObject jsonObject = JSON.parseObject(resp);
                    // The message is read before onResult, so this code can show it when onResult
                    // reports an error.
                    String mesage = jsonObject.getString("message");
                    if (onResult(jsonObject, false)) {
                        ToastUtils.show(mesage);
                        return;
                    }
                    JSONObject data = jsonObject.getJSONObject("data");
                    // When flg is 1 the account has no phone yet, so MobileNoActivity opens to bind
                    // one. The screen finishes in every case.
                    int resultCode = data.getIntValue("flg");
                    // The token is handled as in the SMS login: shared OkGo header, preferences
                    // and UserManager.
                    String token = data.getString("token");
                    OkGoUtil.addHeader("token", token);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("token", token);
                    editor.commit();
                    JSONObject loginData = data.getJSONObject("useUser");
                    int userId = loginData.getIntValue("userId");
                    LogUtil.e(tag, "userId=" + userId);
                    JPushInterface.setAlias(context, 0, userId +"");
                    UserManager userManager = UserManager.getInstance();
                    userManager.setLogin(true);
                    // Unlike the SMS path, the login name here is the WeChat nickname and
                    // userIdStr is not set.
                    userManager.setLoginName(loginData.getString("nickname"));
                    userManager.setUserId(loginData.getIntValue("userId"));
                    userManager.setToken(token);
                    if (resultCode == 1) {
                        Intent intent = new Intent(context, MobileNoActivity.class);
                        Bundle bundle = new Bundle();
                        // MobileNoActivity receives an empty mobilePhone extra.
                        bundle.putString("mobilePhone", "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        // Without READ_PHONE_STATE the device id can't be read, and it is sent empty.
        String identification = EasyPermissions.hasPermissions(context, Manifest.permission.READ_PHONE_STATE) ? PhoneUtils.getIMEI() : "";
        // Only nickname and photo go through Uri.encode; identification, openid and unionid are
        // appended as they are.
        String url = ServerApiConfig.weChatLogin + "?identification=" + identification + "&nickname=" + Uri.encode(name) + "&openId=" + openid + "&photo=" + Uri.encode(iconurl) + "&unionid=" + unionid;
        LogUtil.e(tag, "========微信登录url=======" + url);

        PostRequest request = OkGo.post(url);
        request.tag(this).execute(wxCallBack);
    }

    StringCallback wxCallBack;

    /**
     * Builds the consent dialog from layout_dialog with one listener shared by four text views.
     * Two of them open the agreement screens and leave the dialog up; the other two store isDialog
     * and close it.
     */
    public void initDialog() {
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_xy:
                        startActivity(new Intent(context, UserAgreementActivity.class));
                        break;
                    case R.id.tv_zc:
                        startActivity(new Intent(context, PrivacyPolicyActivity.class));
                        break;
                    case R.id.tv_del:
                        UserManager.getInstance();
                        // Declining stores false, so init shows the dialog again on the next
                        // launch; the user stays on this screen.
                        sp.edit().putBoolean("isDialog", false).commit();
                        dialog.dismiss();
                        break;
                    case R.id.tv_btn:
                        sp.edit().putBoolean("isDialog", true).commit();
                        dialog.dismiss();
                        break;
                }
            }
        };
        View view = getLayoutInflater().inflate(R.layout.layout_dialog, null);
        TextView tv_xy = view.findViewById(R.id.tv_xy);
        tv_xy.setOnClickListener(onClick);
        TextView tv_zc = view.findViewById(R.id.tv_zc);
        tv_zc.setOnClickListener(onClick);
        TextView tv_del = view.findViewById(R.id.tv_del);
        tv_del.setOnClickListener(onClick);
        TextView tv_btn = view.findViewById(R.id.tv_btn);
        tv_btn.setOnClickListener(onClick);
        // The content view, gravity, animation and size are all set on the dialog's window rather
        // than through the Dialog itself.
        dialog = new Dialog(this, R.style.dialog_transparent_close_true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_animation);
        window.setContentView(view);
        window.setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    }
}

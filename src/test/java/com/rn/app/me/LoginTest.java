/*
 * Exercises the login screen: the consent dialog and agreement pages, SMS code login, input checks
 * in their order, and WeChat login through UMShareAPI. Each test starts a fresh LoginActivity
 * after granting READ_PHONE_STATE, which the login step needs. Codes sent by the server are read
 * from ShopServer. A successful login is checked in three places that must agree: UserManager,
 * OkGo's common token header and the "UserInfo" preferences.
 */
package com.rn.app.me;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.rn.app.AppTest;
import com.rn.app.R;
import com.rn.app.manager.UserManager;
import com.rn.app.me.activity.LoginActivity;
import com.rn.app.me.activity.MobileNoActivity;
import com.rn.app.me.activity.PrivacyPolicyActivity;
import com.rn.app.me.activity.UserAgreementActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import backend.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    /**
     * Reassigned in weChatLoginAsksForPhoneOnce, which opens a second login screen.
     */
    private LoginActivity login;

    @Before
    public void openLogin() {
        // Granted before setup, because without it the login step stops with a permission toast,
        // as formRefusesBadInputAndShowsServerMessage shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        MeTest.tap(login.findViewById(id));
    }

    /**
     * getNextStartedActivity takes the recorded intent off the shadow's queue, so each call
     * returns the next start, or null when none is left.
     */
    private String next() {
        Intent intent = shadowOf(login).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static SharedPreferences prefs() {
        // The preferences file the login state is written to, opened with mode 0 (MODE_PRIVATE).
        return RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", 0);
    }

    @Test
    public void consentDialogAndAgreementPages() {
        // The consent dialog shows on setup while consent has not been given.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_xy).performClick();
        Intent agreement = shadowOf(login).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        UserAgreementActivity page = Robolectric.buildActivity(UserAgreementActivity.class, agreement).setup().get();
        // The WebView is added as the first child of the R.id.web container.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.web)).getChildAt(0);
        assertEquals("https://app.example/h5/agreement.html", shadowOf(web).getLastLoadedUrl());
        dialog.findViewById(R.id.tv_zc).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), next());
        // The links under the form open the same two pages.
        TextView html = login.findViewById(R.id.tv_html);
        // The spans come back in text order: the first opens the user agreement, the second the
        // privacy policy.
        ClickableSpan[] links = ((Spanned) html.getText()).getSpans(0, html.length(), ClickableSpan.class);
        links[0].onClick(html);
        assertEquals(UserAgreementActivity.class.getName(), next());
        links[1].onClick(html);
        assertEquals(PrivacyPolicyActivity.class.getName(), next());

        // Disagreeing closes the dialog only for now; agreeing keeps it away.
        dialog.findViewById(R.id.tv_del).performClick();
        assertFalse(dialog.isShowing());
        // A new login screen shows a new dialog, because disagreeing stored nothing.
        Robolectric.buildActivity(LoginActivity.class).setup();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != dialog && again.isShowing());
        again.findViewById(R.id.tv_btn).performClick();
        assertFalse(again.isShowing());
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Once agreed, the next login screen shows no dialog, so the latest dialog is still the
        // old one.
        assertTrue(ShadowDialog.getLatestDialog() == again);
    }

    @Test
    public void smsLoginSavesStateAndSendsToken() {
        String phone = "13900000001";
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        type(R.id.et_phone_number, phone);
        tap(R.id.phone_acquire);
        await(() -> ShopServer.sentCode(phone) != null);
        // The countdown runs on the button, and a second request waits for it.
        TextView acquire = login.findViewById(R.id.phone_acquire);
        // The regex matches 50 to 59 seconds left, so the countdown has started but has not long
        // run.
        await(() -> acquire.getText().toString().matches("重新发送\\(5\\ds\\)"));
        String code = ShopServer.sentCode(phone);
        tap(R.id.phone_acquire);
        // A second request during the countdown is refused with a wait toast.
        assertTrue(ShadowToast.getTextOfLatestToast().toString().endsWith("s后再获取"));

        type(R.id.et_security_code, code);
        tap(R.id.tv_login);
        await(() -> login.isFinishing());

        UserManager user = UserManager.getInstance();
        assertTrue(user.isLogin());
        assertEquals(phone, user.getLoginName());
        assertEquals(phone, user.getUserIdStr());
        assertEquals(user.getToken(), OkGo.getInstance().getCommonHeaders().headersMap.get("token"));
        assertTrue(prefs().getBoolean("isLogin", false));
        assertEquals(user.getToken(), prefs().getString("token", null));
        assertEquals(phone, prefs().getString("phone", null));
        assertEquals(user.getUserId(), prefs().getInt("userId", 0));
    }

    @Test
    public void formRefusesBadInputAndShowsServerMessage() {
        String phone = "13900000002";
        // The refusals come in order: empty phone, 10 digits, empty code, 3 digits against the 4
        // to 6 allowed, unticked agreement, then a denied permission.
        tap(R.id.tv_login);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone_number, "1390000000");
        tap(R.id.tv_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        tap(R.id.phone_acquire);
        // With a bad number the code button only toasts and keeps its label, so no countdown
        // starts.
        assertEquals("输入了正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", ((TextView) login.findViewById(R.id.phone_acquire)).getText().toString());

        type(R.id.et_phone_number, phone);
        tap(R.id.tv_login);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(R.id.et_security_code, "123");
        tap(R.id.tv_login);
        assertEquals("验证码为4-6位", ShadowToast.getTextOfLatestToast());
        type(R.id.et_security_code, "0000");
        tap(R.id.tv_login);
        assertEquals("请阅读并同意协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        tap(R.id.tv_login);
        assertEquals("权限不足,请授予读取手机状态权限", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        // A wrong code gets the server's message; the form stays open and can be sent again.
        tap(R.id.phone_acquire);
        await(() -> ShopServer.sentCode(phone) != null);
        String code = ShopServer.sentCode(phone);
        // Picks a code certain to differ from the one sent, so the server rejects it.
        type(R.id.et_security_code, code.equals("1000") ? "1001" : "1000");
        tap(R.id.tv_login);
        await(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
        type(R.id.et_security_code, code);
        tap(R.id.tv_login);
        await(() -> login.isFinishing());
    }

    @Test
    public void weChatLoginAsksForPhoneOnce() {
        tap(R.id.iv_wx);
        // With no profile queued, authorization ends as cancelled.
        assertEquals("授权取消", ShadowToast.getTextOfLatestToast());

        Map<String, String> profile = new HashMap<>();
        profile.put("openid", "open-wx-1");
        profile.put("unionid", "union-wx-1");
        profile.put("name", "微信 用户&1");
        profile.put("iconurl", "https://wx.example/head.png?x=1");
        // Queues the profile for the next authorization; it is set again before each later tap.
        UMShareAPI.setNextAuthComplete(profile);
        tap(R.id.iv_wx);
        // The agreement is checked only after authorization succeeds.
        assertEquals("请阅读并同意协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        UMShareAPI.setNextAuthComplete(profile);
        tap(R.id.iv_wx);
        await(() -> login.isFinishing());
        // The WeChat name becomes the login name unchanged, space and ampersand included.
        assertEquals("微信 用户&1", UserManager.getInstance().getLoginName());
        assertEquals(UserManager.getInstance().getToken(), OkGo.getInstance().getCommonHeaders().headersMap.get("token"));
        // No phone yet: the phone screen opens, and binding one there ends the question.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(MobileNoActivity.class.getName(), intent.getComponent().getClassName());
        MobileNoActivity mobile = Robolectric.buildActivity(MobileNoActivity.class, intent).setup().get();
        ((EditText) mobile.findViewById(R.id.et_mobile_no)).setText("13900000003");
        MeTest.tapRight(mobile);
        await(() -> mobile.isFinishing());

        // A second WeChat login with the same profile, after a phone has been bound, opens no
        // phone screen.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        UMShareAPI.setNextAuthComplete(profile);
        tap(R.id.iv_wx);
        await(() -> login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}

/*
 * Checks the app's JPush and WeChat entry points by sending the intents those SDKs would send.
 * These are a pushed-message broadcast, a login that sets the push alias, a pay response routed to
 * WXPayEntryActivity, and the WeChat refresh broadcast. Results are read from logs, toasts,
 * started activities and JPushInterface.alias.
 */
package com.rn.app;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.rn.app.manager.UserManager;
import com.rn.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushAndWeChatTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The intent WeChat starts the app's entry activity with: the SDK's own channel, carrying the response. */
    private Intent fromWeChat(Class<?> entry, BaseResp resp) {
        Bundle bundle = new Bundle();
        // The SDK's own serialisation of the response, in the form WeChat would send it.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        // send starts the entry activity through the application. The test catches that intent
        // instead of running it, then adds ConstantsAPI's message token extra.
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity().putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
    }

    @Test
    public void pushedMessageReachesJGReciver() {
        // Cleared so that only logs from this broadcast can match.
        ShadowLog.clear();
        // Using the app's package as both category and target sends the broadcast to the app's own
        // receiver.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra(JPushInterface.EXTRA_MESSAGE, "订单已发货"));
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("JGReciver").stream().anyMatch(l -> l.msg.equals("onMessage=订单已发货")));
    }

    @Test
    public void loginSetsUserIdAsPushAlias() {
        // Reset so the assertion sees only what this login sets.
        JPushInterface.alias = null;
        UserManager.getInstance().clear();
        login("13700120012");
        assertEquals(String.valueOf(UserManager.getInstance().getUserId()), JPushInterface.alias);
    }

    @Test
    public void payCallbackWithoutWeChatAsksToInstallIt() {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(WXPayEntryActivity.class, resp)).setup().get();
        // A successful pay response with no WeChat installed ends at an install prompt: the screen
        // finishes, shows the toast and opens nothing else.
        assertTrue(entry.isFinishing());
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void appRegisterRunsOnWeChatRefresh() {
        // Logs are cleared first, and the broadcast is then delivered by idling the main looper.
        ShadowLog.clear();
        app.sendBroadcast(new Intent(ConstantsAPI.ACTION_REFRESH_WXAPP));
        shadowOf(getMainLooper()).idle();
        // No WeChat here: the real SDK's registerApp answers false after its signature check.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("register app failed for wechat app signature check failed")));
    }
}

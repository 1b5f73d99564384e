/*
 * Tests of the payment screens for orders and memberships: WXPayActivity and AlipayActivity,
 * started with a payType extra, and the screens that take the providers' answers. Without provider
 * apps or real payments, requests end in failure toasts and orders keep payStatus 0. The paid
 * paths are driven by handing a success response directly to WXPayEntryActivity.onResp and
 * AlipayActivity.payResult. Helpers log in a user with an address and one cart line, place an
 * order through api and read back the newest order.
 */
package com.rn.app.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.rn.app.AppTest;
import com.rn.app.R;
import com.rn.app.alipay.AlipayActivity;
import com.rn.app.me.activity.ConfirmationActivity;
import com.rn.app.me.activity.MyOrderActivity;
import com.rn.app.wxapi.WXPayActivity;
import com.rn.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PaymentTest extends AppTest {

    /** Logs in with an address and the goods in the cart. */
    private static void loginWithCart(String phone, int goodsId) throws Exception {
        login(phone);
        // Saves the address as addressId 0, the id that placeOrder later orders to.
        api("insertAddress?addressId=0&consignee=" + URLEncoder.encode("周八", "UTF-8") + "&mobile=13800000008&addressName="
                + URLEncoder.encode("北街小区", "UTF-8") + "&address=1&lat=31.2&lng=121.4");
        // Adds exactly one unit of the given goods, so each order holds a single line.
        api("addToCart?goodsId=" + goodsId + "&number=1&remarks=");
    }

    /** The newest order of the user, as its list row. */
    private static JSONObject lastOrder() {
        // Takes the first row of the first page of orderFlg 0 as the newest order, so it depends
        // on the backend listing newest first.
        return api("getOrders?orderFlg=0&currentPage=1").getJSONObject("data").getJSONArray("lists").getJSONObject(0);
    }

    private static JSONObject placeOrder() {
        // The answer is ignored; the order is read back through the list so tests get its orderId,
        // orderSn and payStatus.
        api("placeOrder?addressId=0&equipmentFlg=A&payMode=WECHATPAY&remarks=&ucId=0&orderRemarks=");
        return lastOrder();
    }

    private static Intent payIntent(Class<? extends Activity> screen, int payType) {
        // Carries only payType; callers add orderId and payMode where the payment needs them.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("payType", payType);
    }

    @Test
    public void weChatPayOfAPlacedOrderIsNotPaid() throws Exception {
        loginWithCart("13709094001", 10009);
        ConfirmationActivity confirm = Robolectric.buildActivity(ConfirmationActivity.class).setup().get();
        View root = confirm.getWindow().getDecorView();
        // Pays only after rl_Info_1 is shown, i.e. the confirmation screen has loaded its data.
        await(() -> root.findViewById(R.id.rl_Info_1).getVisibility() == View.VISIBLE);
        root.findViewById(R.id.btn_apy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay).performClick();
        await(confirm::isFinishing);
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(WXPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("payType", 0));
        // The prepay id is "wx" followed by the new order's serial.
        assertEquals("wx" + lastOrder().getString("orderSn"), next.getStringExtra("prepayId"));

        // No WeChat here: the request is not sent and the screen says so.
        WXPayActivity pay = Robolectric.buildActivity(WXPayActivity.class, next).setup().get();
        // Checked right after setup without a wait: the failure toast is shown while the screen is
        // built.
        assertEquals("支付失败,请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        assertEquals(0, lastOrder().getIntValue("payStatus"));
    }

    @Test
    public void paymentsOfAnOpenOrderAnswerUnpaid() throws Exception {
        loginWithCart("13709094002", 10010);
        JSONObject order = placeOrder();

        WXPayActivity wx = Robolectric.buildActivity(WXPayActivity.class, payIntent(WXPayActivity.class, 2)
                .putExtra("orderId", order.getIntValue("orderId")).putExtra("payMode", "WECHATPAY")).setup().get();
        await(wx::isFinishing);
        assertEquals("支付失败,请重试", ShadowToast.getTextOfLatestToast());

        // The Alipay SDK answers once the clock is past its start-up window.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        AlipayActivity alipay = Robolectric.buildActivity(AlipayActivity.class, payIntent(AlipayActivity.class, 2)
                .putExtra("orderId", order.getIntValue("orderId"))).setup().get();
        await(alipay::isFinishing);
        // The Alipay screen has its own failure text, shorter than the WeChat one.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(alipay).getNextStartedActivity());
        assertEquals(0, lastOrder().getIntValue("payStatus"));
        // The order stays unpaid, but its pay mode now reads ALIPAY after the Alipay attempt.
        assertEquals("ALIPAY", api("detail?orderId=" + order.getIntValue("orderId")).getJSONObject("data").getString("payMode"));
    }

    @Test
    public void membershipPaymentsAnswerUnpaid() {
        login("13709094003");
        WXPayActivity wx = Robolectric.buildActivity(WXPayActivity.class, payIntent(WXPayActivity.class, 3)
                .putExtra("payMode", "WECHATPAY")).setup().get();
        await(wx::isFinishing);
        assertEquals("支付失败,请重试", ShadowToast.getTextOfLatestToast());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        AlipayActivity alipay = Robolectric.buildActivity(AlipayActivity.class, payIntent(AlipayActivity.class, 3)).setup().get();
        await(alipay::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // userRank 0: neither failed payment made the user a member.
        assertEquals(0, api("vipOnly").getJSONObject("data").getIntValue("userRank"));
    }

    @Test
    public void paidAnswersOpenTheOrdersToReceive() throws Exception {
        loginWithCart("13709094004", 10011);

        // WeChat hands its answer to the entry screen.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registers a WeChat package so the app finds WeChat installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // The entry screen reads the kind of payment from this static field, so it is set before
        // building the screen; 2 is the order payment.
        WXPayActivity.payType = 2;
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // Delivers a success response directly, as WeChat would after a paid order.
        entry.onResp(paid);
        Intent orders = shadowOf(entry).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        // A paid order leads to the order list opened on its to-receive tab, and the entry screen
        // closes.
        assertEquals("待收货", orders.getStringExtra("title"));
        assertTrue(entry.isFinishing());

        // A cancelled membership payment opens no order page.
        WXPayActivity.payType = 3;
        WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancel = new PayResp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        cancelled.onResp(cancel);
        // A cancel only raises a toast; with payType 3 there is also no order page to open.
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cancelled).getNextStartedActivity());

        // Alipay's paid status.
        AlipayActivity alipay = Robolectric.buildActivity(AlipayActivity.class).setup().get();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        // payResult takes the result map from the message's obj; "9000" is the status the app
        // treats as paid.
        Message message = new Message();
        message.obj = result;
        alipay.payResult(message);
        Intent next = shadowOf(alipay).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("待收货", next.getStringExtra("title"));
    }
}

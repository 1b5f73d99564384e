/*
 * Exercises the order list screen with its five status tabs, and the order details screen, against
 * the test backend. placeOrder seeds orders through the same api endpoints the app uses and
 * returns the newest order as the full list shows it. ShopServer.markPaid, markShipped and direct
 * api calls then move orders between states without going through the app. orders opens
 * MyOrderActivity on the tab that its title names, tab switches the pager and returns that tab's
 * list, and details opens one order and waits until it has loaded.
 */
package com.rn.app.me;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rn.app.AppTest;
import com.rn.app.R;
import com.rn.app.alipay.AlipayActivity;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.me.activity.AppraiseActivity;
import com.rn.app.me.activity.MyOrderActivity;
import com.rn.app.me.activity.OrderDetailsActivity;
import com.rn.app.me.fragment.AllOrdersFragment;
import com.rn.app.me.fragment.AppraiseFragment;
import com.rn.app.me.fragment.ObligationFragment;
import com.rn.app.me.fragment.ReceivingFragment;
import com.rn.app.me.fragment.RefundSaleFragment;
import com.rn.app.tencentmap.fragment.TencentMapFragment;
import com.rn.app.wxapi.WXPayActivity;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import backend.ShopServer;

import static android.os.Looper.getMainLooper;
import static com.rn.app.me.AddressTest.click;
import static com.rn.app.me.AddressTest.row;
import static com.rn.app.me.AddressTest.rows;
import static com.rn.app.me.AddressTest.saveAddress;
import static com.rn.app.me.AddressTest.start;
import static com.rn.app.me.AddressTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends AppTest {

    /**
     * Puts two of the goods in the cart and places the order through the backend's endpoints as the app does
     * (the first time with a saved address); answers the order as the full list shows it.
     */
    private static JSONObject placeOrder(int goodsId) throws Exception {
        // The quantity is fixed at 2, so every price checked later is for two items; goods 10001,
        // for example, comes to 7.0 before freight.
        api("addToCart?goodsId=" + goodsId + "&number=2&remarks=");
        // Only an account's first order saves an address, and later orders reuse it, so the map
        // test's coordinates are the ones saved here.
        if (api("getAddress").getJSONArray("data").isEmpty()) {
            saveAddress("张三", "13800000001", "示例大厦1号楼", 34.204541, 117.27939);
        }
        // The answer to placeOrder is not read; the list call below supplies the order instead.
        api("placeOrder?addressId=0&equipmentFlg=A&payMode=WECHATPAY&remarks=&ucId=0&orderRemarks=");
        // Index 0 is the newest order, because the list runs newest first; the tests rely on this
        // when a second order shows up at row 0.
        return api("getOrders?currentPage=1&orderFlg=0").getJSONObject("data")
                .getJSONArray("lists").getJSONObject(0);
    }

    private static ActivityController<MyOrderActivity> orders(String title) {
        // setup runs the screen through resume, so each tab's first load has already been
        // requested when the caller gets it; the title picks the starting page, and 待付款 gives page
        // 1.
        return Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("title", title)).setup();
    }

    /** The list of a tab, after the pager has shown it. */
    private static RecyclerView tab(MyOrderActivity a, Class<? extends Fragment> type, int index) {
        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(index);
        // Idling lets the pager create and attach the fragment for that page before the search
        // below looks for it.
        shadowOf(getMainLooper()).idle();
        // Fragments are matched by type, so the result doesn't depend on where the pager keeps
        // them; an unknown type fails with its simple name.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView().findViewById(R.id.xrv);
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static int orderId(JSONObject order) {
        // fastjson's getIntValue answers 0 when the key is absent.
        return order.getIntValue("orderId");
    }

    private static OrderDetailsActivity details(JSONObject order) {
        OrderDetailsActivity d = start(OrderDetailsActivity.class, new Intent().putExtra("orderId", orderId(order)));
        // The details load asynchronously, so a matching order number shows that the answer for
        // this very order is on screen.
        await(() -> text(d, R.id.tv_orders).equals(order.getString("orderSn")));
        return d;
    }

    @Test
    public void tabsListOrdersByStatus() throws Exception {
        login("13711000301");
        JSONObject unpaid = placeOrder(10001);
        JSONObject paid = placeOrder(10004);
        // Only the second order is paid, so it moves from the unpaid tab to the receiving tab
        // while the full list keeps both orders.
        ShopServer.markPaid(paid.getString("orderSn"));
        MyOrderActivity a = orders("待付款").get();
        // The title 待付款 starts the pager at index 1.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp)).getCurrentItem());
        RecyclerView toPay = tab(a, ObligationFragment.class, 1);
        RecyclerView all = tab(a, AllOrdersFragment.class, 0);
        RecyclerView toReceive = tab(a, ReceivingFragment.class, 2);
        // All three lists are awaited together because each tab loads on its own.
        await(() -> rows(all) == 2 && rows(toPay) == 1 && rows(toReceive) == 1);
        assertEquals(unpaid.getString("orderSn"), text(row(toPay, 0), R.id.order_number));
        assertEquals("未付款", text(row(toPay, 0), R.id.tv_payment_status));
        assertEquals(paid.getString("orderSn"), text(row(toReceive, 0), R.id.order_number));
        assertEquals("已付款", text(row(toReceive, 0), R.id.tv_payment_status));
        // Two of goods 10004 come to ¥14.8, which is also the amount the pay dialog shows in the
        // next test.
        assertEquals("¥14.8", text(row(toReceive, 0), R.id.tv_money));

        // Tapping the row itself, not a button on it, opens the details with the order's id.
        click(row(toReceive, 0));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(orderId(paid), open.getIntExtra("orderId", 0));
    }

    @Test
    public void unpaidOrderIsCancelledOrPaid() throws Exception {
        login("13711000302");
        placeOrder(10001);
        JSONObject second = placeOrder(10004);
        MyOrderActivity a = orders("待付款").get();
        RecyclerView toPay = tab(a, ObligationFragment.class, 1);
        await(() -> rows(toPay) == 2);

        // Row 1 is the older order, since the newest sits at row 0; cancelling it after confirming
        // in the dialog leaves only the second order.
        click(row(toPay, 1).findViewById(R.id.tv_cancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_affirm));
        await(() -> rows(toPay) == 1);
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(second.getString("orderSn"), text(row(toPay, 0), R.id.order_number));

        // WeChat Pay (the default) and Alipay both ask the backend for the payment; no wallet here, so no payment
        click(row(toPay, 0).findViewById(R.id.tv_payment));
        Dialog pay = ShadowDialog.getLatestDialog();
        // The dialog's amount lives in its decor view, and 14.8 matches the order's list total.
        assertEquals("14.8", text(pay.getWindow().getDecorView(), R.id.tv_money));
        click(pay.findViewById(R.id.btn_pay));
        Intent wx = shadowOf(a).getNextStartedActivity();
        assertEquals(WXPayActivity.class.getName(), wx.getComponent().getClassName());
        assertEquals(orderId(second), wx.getIntExtra("orderId", 0));
        // The default choice starts WXPayActivity with payType 2.
        assertEquals(2, wx.getIntExtra("payType", 0));
        WXPayActivity wxPay = start(WXPayActivity.class, wx);
        await(wxPay::isFinishing);
        assertEquals("支付失败,请重试", ShadowToast.getTextOfLatestToast());

        click(row(toPay, 0).findViewById(R.id.tv_payment));
        // Ticking img_zfb_cb switches the same dialog, so btn_pay now starts AlipayActivity
        // instead.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.img_zfb_cb));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay));
        Intent ali = shadowOf(a).getNextStartedActivity();
        assertEquals(AlipayActivity.class.getName(), ali.getComponent().getClassName());
        AlipayActivity aliPay = start(AlipayActivity.class, ali);
        await(aliPay::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // After both failed payments, orderFlg=1 still lists one order, the one left after the
        // cancellation.
        assertEquals(1, api("getOrders?currentPage=1&orderFlg=1").getJSONObject("data").getJSONArray("lists").size());

        // the payment provider's notice moves the order to the receiving tab
        ShopServer.markPaid(second.getString("orderSn"));
        ((XRecyclerView) toPay).refresh();
        // The lists don't follow server changes on their own; refresh pulls page 1 again, and the
        // empty list then shows rl_pj, a sibling of the list in the same parent.
        await(() -> rows(toPay) == 0);
        assertEquals(View.VISIBLE, ((View) toPay.getParent()).findViewById(R.id.rl_pj).getVisibility());
        RecyclerView toReceive = tab(a, ReceivingFragment.class, 2);
        ((XRecyclerView) toReceive).refresh();
        // The receiving tab may have loaded before the payment, so it is refreshed as well.
        await(() -> rows(toReceive) == 1);
    }

    @Test
    public void shippedOrderIsConfirmedOrRefunded() throws Exception {
        login("13711000303");
        JSONObject shipped = placeOrder(10001);
        JSONObject paid = placeOrder(10004);
        ShopServer.markPaid(shipped.getString("orderSn"));
        ShopServer.markPaid(paid.getString("orderSn"));
        // Both orders are paid but only the first is shipped, so in the receiving tab the shipped
        // order is row 1 and the paid one is row 0.
        ShopServer.markShipped(shipped.getString("orderSn"), "李师傅", "13900009999");
        MyOrderActivity a = orders("待收货").get();
        RecyclerView toReceive = tab(a, ReceivingFragment.class, 2);
        await(() -> rows(toReceive) == 2);
        assertEquals("已发货", text(row(toReceive, 1), R.id.tv_consignment_state));

        // On a shipped row, tv_payment confirms receipt, which takes the order off this tab.
        click(row(toReceive, 1).findViewById(R.id.tv_payment));
        await(() -> rows(toReceive) == 1);
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        // On the remaining paid row, tv_cancel applies for a refund, which empties the tab.
        click(row(toReceive, 0).findViewById(R.id.tv_cancel));
        await(() -> rows(toReceive) == 0);
        assertEquals("退款申请成功", ShadowToast.getTextOfLatestToast());

        RecyclerView refund = tab(a, RefundSaleFragment.class, 3);
        ((XRecyclerView) refund).refresh();
        // The refund tab was built before the refund happened, so it is refreshed to show it.
        await(() -> rows(refund) == 1);
        assertEquals(paid.getString("orderSn"), text(row(refund, 0), R.id.order_number));
        assertEquals("正在审核", text(row(refund, 0), R.id.tv_payment));
        // The confirmed order lands in the evaluation tab marked as received.
        RecyclerView appraise = tab(a, AppraiseFragment.class, 4);
        await(() -> rows(appraise) == 1);
        assertEquals(shipped.getString("orderSn"), text(row(appraise, 0), R.id.order_number));
        assertEquals("已收货", text(row(appraise, 0), R.id.tv_consignment_state));
    }

    @Test
    public void comingBackAfterPageTwoShowsEachOrderOnce() throws Exception {
        login("13711000309");
        // Twelve orders make one full page of ten plus two more, as the wait for 10 and then for
        // 12 shows.
        for (int i = 0; i < 12; i++) {
            placeOrder(10004);
        }
        ActivityController<MyOrderActivity> c = orders("待付款");
        XRecyclerView toPay = (XRecyclerView) tab(c.get(), ObligationFragment.class, 1);
        await(() -> rows(toPay) == 10);
        awaitAnswers();
        // loadMore asks for page 2 and appends its two orders, so 10 + 2 = 12.
        toPay.loadMore();
        await(() -> rows(toPay) == 12);
        // back from another screen, the tab shows page 1 again, each order once
        c.pause().resume();
        // Pausing and resuming stands for leaving to another screen and coming back, which reloads
        // page 1; the list must then hold 10 rows, not 12, and not 22 from appending page 1 again.
        awaitAnswers();
        assertEquals(10, rows(toPay));
    }

    @Test
    public void eachTabLoadsWhenPulledAgainAfterAFailedPull() {
        login("13711000324");
        // The real endpoint is saved first so the finally block can put it back; the field is
        // static, and later tests would otherwise use the failing one.
        String getOrders = ServerApiConfig.getOrders;
        // a call the backend does not have: it answers 404, and the request fails
        String failing = ServerApiConfig.BASE + "api/none";
        try {
            // Set before the screen opens, so the first load of every tab fails too.
            ServerApiConfig.getOrders = failing;
            MyOrderActivity a = orders("全部订单").get();
            List<Class<? extends Fragment>> tabs = Arrays.asList(AllOrdersFragment.class, ObligationFragment.class,
                    ReceivingFragment.class, RefundSaleFragment.class, AppraiseFragment.class);
            for (int i = 0; i < tabs.size(); i++) {
                // Set again for each tab, because the previous pass restored the real endpoint.
                ServerApiConfig.getOrders = failing;
                XRecyclerView list = (XRecyclerView) tab(a, tabs.get(i), i);
                // This pull fails, and the pull after it, with the endpoint restored, must still
                // load; so a failed pull must not keep the next pull from loading.
                list.refresh();
                awaitAnswers();
                ServerApiConfig.getOrders = getOrders;
                list.refresh();
                awaitAnswers();
                // no orders: the second pull shows the empty view
                assertEquals(View.VISIBLE, ((View) list.getParent()).findViewById(R.id.rl_pj).getVisibility());
            }
        } finally {
            ServerApiConfig.getOrders = getOrders;
        }
    }

    @Test
    public void receivedOrderIsEvaluatedAndLeavesTheTab() throws Exception {
        login("13711000304");
        JSONObject order = placeOrder(10001);
        ShopServer.markPaid(order.getString("orderSn"));
        ShopServer.markShipped(order.getString("orderSn"), "李师傅", "13900009999");
        // Receipt is confirmed directly on the backend, which puts the order in the evaluation
        // tab.
        api("confirmOrder?orderId=" + orderId(order));
        ActivityController<MyOrderActivity> c = orders("待评价");
        RecyclerView appraise = tab(c.get(), AppraiseFragment.class, 4);
        await(() -> rows(appraise) == 1);
        click(row(appraise, 0).findViewById(R.id.tv_payment));
        Intent open = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(AppraiseActivity.class.getName(), open.getComponent().getClassName());
        // The list screen is paused before the evaluation screen opens, as leaving it would be, so
        // the resume further down makes it reload.
        c.pause();
        AppraiseActivity evaluate = start(AppraiseActivity.class, open);
        // The evaluation screen shows the rider name that was passed to markShipped.
        assertEquals("李师傅", text(evaluate, R.id.tv_name));
        ((RatingBar) evaluate.findViewById(R.id.srb)).setRating(4);
        ((EditText) evaluate.findViewById(R.id.et_comment)).setText("送得很快");
        // The four stars and the comment set above are read back from the order detail after
        // submitting.
        click(evaluate.findViewById(R.id.bt_submit));
        await(evaluate::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        JSONObject kept = api("detail?orderId=" + orderId(order)).getJSONObject("data");
        assertEquals(4, kept.getIntValue("score"));
        assertEquals("送得很快", kept.getString("comment"));

        c.resume();
        // After the resume, the evaluated order leaves the evaluation tab but stays in the full
        // list.
        await(() -> rows(appraise) == 0);
        RecyclerView all = tab(c.get(), AllOrdersFragment.class, 0);
        await(() -> rows(all) == 1);
    }

    @Test
    public void detailsShowStatusGoodsTotalsAndRiderOnMap() throws Exception {
        login("13711000305");
        JSONObject order = placeOrder(10001);
        ShopServer.markPaid(order.getString("orderSn"));
        ShopServer.markShipped(order.getString("orderSn"), "李师傅", "13900009999");
        OrderDetailsActivity d = details(order);
        // The rider line joins a fixed prefix with the rider name passed to markShipped.
        assertEquals("乐乐买菜 :李师傅正在为你服务", text(d, R.id.tv_rider_name));
        // Tapping the rider's phone starts a dial intent for the number that was given to
        // markShipped.
        click(d.findViewById(R.id.tv_rider_phone));
        assertEquals("tel:13900009999", shadowOf(d).getNextStartedActivity().getData().toString());
        assertEquals("张三:13800000001", text(d, R.id.tv_name));
        assertEquals("已付款", text(d, R.id.tv_payment_status));
        assertEquals("已发货", text(d, R.id.tv_shipping_status));
        assertEquals("已确认", text(d, R.id.tv_confirm_status));
        // ll_show_hidden is visible for this shipped order, while an unpaid order has it GONE.
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_show_hidden).getVisibility());
        assertTrue(text(d, R.id.tv_scheduled).startsWith("商品配送中"));
        // Two items at 3.5 make ¥ 7.0, and ¥ 5.0 freight brings the amount to ¥ 12.00, the same
        // figure the pay dialog shows without the symbol.
        assertEquals("共2件商品总计:", text(d, R.id.tv_number));
        assertEquals("¥ 7.0", text(d, R.id.tv_price));
        assertEquals("¥ 5.0", text(d, R.id.tv_freight));
        assertEquals("¥ 12.00", text(d, R.id.tv_amount));
        assertEquals("微信支付", text(d, R.id.tv_payment));
        RecyclerView goods = d.findViewById(R.id.rv);
        // Both items share one goods line, so the goods list has a single row.
        await(() -> rows(goods) == 1);
        assertEquals("上海青", text(row(goods, 0), R.id.tv_name));

        // The clock is advanced 300 ms so that work the map posts with a delay has run before the
        // map is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        TencentMapFragment map = (TencentMapFragment) d.getSupportFragmentManager().findFragmentByTag("TencentMapFragment");
        TencentMap tencentMap = ((MapView) map.getView()).getMap();
        // The marker and the camera centre sit at the coordinates that placeOrder saved with the
        // address, compared to within 1e-6, and the zoom must be exactly 16.
        assertEquals(34.204541, tencentMap.getMarkers().get(0).getPosition().latitude, 1e-6);
        assertEquals(117.27939, tencentMap.getCameraPosition().target.longitude, 1e-6);
        assertEquals(16f, tencentMap.getCameraPosition().zoom, 0);
    }

    @Test
    public void detailsPayAndCancel() throws Exception {
        login("13711000306");
        JSONObject order = placeOrder(10001);
        OrderDetailsActivity d = details(order);
        assertEquals("未付款", text(d, R.id.tv_payment_status));
        // The order is unpaid, so the delivery section is hidden.
        assertEquals(View.GONE, d.findViewById(R.id.ll_show_hidden).getVisibility());

        click(d.findViewById(R.id.tv_to_pay));
        // This is the same 12.00 total as the order's amount, shown without the currency symbol.
        assertEquals("12.00", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_money));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay));
        // The WXPayActivity intent is only checked here, not started.
        Intent wx = shadowOf(d).getNextStartedActivity();
        assertEquals(WXPayActivity.class.getName(), wx.getComponent().getClassName());
        assertEquals(orderId(order), wx.getIntExtra("orderId", 0));

        click(d.findViewById(R.id.tv_cancel_order));
        // Cancelling from the details closes the screen, and the cancelled order then drops out of
        // the full list.
        await(d::isFinishing);
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(api("getOrders?currentPage=1&orderFlg=0").getJSONObject("data").getJSONArray("lists").isEmpty());
    }

    @Test
    public void detailsRefuseCancellingPaidAndPayingCancelledOrders() throws Exception {
        login("13711000308");
        JSONObject paid = placeOrder(10001);
        ShopServer.markPaid(paid.getString("orderSn"));
        OrderDetailsActivity d = details(paid);
        // A paid order refuses to be cancelled: it shows a toast and the screen stays open.
        click(d.findViewById(R.id.tv_cancel_order));
        await(() -> "订单已付款,请申请退款".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(d.isFinishing());
        click(d.findViewById(R.id.tv_to_pay));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay));
        // Paying again starts WXPayActivity, which finishes with the already-paid toast.
        WXPayActivity payPaid = start(WXPayActivity.class, shadowOf(d).getNextStartedActivity());
        await(payPaid::isFinishing);
        assertEquals("订单已支付", ShadowToast.getTextOfLatestToast());

        JSONObject cancelled = placeOrder(10002);
        // The order is cancelled through api, so the details open on an order that is already
        // cancelled.
        api("orderCancel?orderId=" + orderId(cancelled));
        OrderDetailsActivity c = details(cancelled);
        click(c.findViewById(R.id.tv_to_pay));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.img_zfb_cb));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay));
        // Paying a cancelled order through AlipayActivity ends with the cancelled toast.
        AlipayActivity pay = start(AlipayActivity.class, shadowOf(c).getNextStartedActivity());
        await(pay::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Robolectric tests of the order confirmation flow. It runs from the cart tab's checkout button
 * through ConfirmationActivity and the screens it starts for address, coupon and note, to the pay
 * dialog and the order the backend stores. Each test fills a cart with CartTest.cartTab and may
 * add addresses or coupons through api before calling checkout. checkout builds
 * ConfirmationActivity from the very intent the cart started. Screens started for a result are
 * built by hand from the recorded intent, and their result is handed back with receiveResult,
 * since Robolectric only records the start. pause().resume() makes the screen load again after the
 * backend changed behind it.
 */
package com.rn.app.third;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.rn.app.AppTest;
import com.rn.app.R;
import com.rn.app.alipay.AlipayActivity;
import com.rn.app.home.activity.MainActivity;
import com.rn.app.me.activity.ConfirmationActivity;
import com.rn.app.me.activity.DeliveryAddressActivity;
import com.rn.app.me.activity.SelectCouponsActivity;
import com.rn.app.third.activity.NotesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import static android.os.Looper.getMainLooper;
import static com.rn.app.third.CartTest.cartTab;
import static com.rn.app.third.CartTest.lines;
import static com.rn.app.third.CartTest.row;
import static com.rn.app.third.CartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckoutTest extends AppTest {
    private MainActivity main;
    private View cart;

    private static void addAddress(String consignee, String mobile, String place) throws Exception {
        // Chinese text is URL-encoded as UTF-8 to survive the query string. Every address sits at
        // the same point, 31.2, 121.4, and the first one added is the one checkout shows.
        api("insertAddress?addressId=0&consignee=" + URLEncoder.encode(consignee, "UTF-8") + "&mobile=" + mobile
                + "&addressName=" + URLEncoder.encode(place, "UTF-8") + "&address=" + URLEncoder.encode("1号楼", "UTF-8")
                + "&lat=31.2&lng=121.4");
    }

    private void openCart(String phone, int goodsId, int number) {
        // Sets main and cart; every test calls it before checkout.
        main = cartTab(phone, goodsId, number);
        cart = main.getSupportFragmentManager().findFragmentByTag("ThirdFragment").getView();
    }

    /** Taps checkout on the cart tab and starts the screen it opens. */
    private ActivityController<ConfirmationActivity> checkout() {
        // When the tap starts nothing, next is null and the next line throws. Tests of a refused
        // checkout therefore tap tv_yhjsc_buy themselves.
        cart.findViewById(R.id.tv_yhjsc_buy).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmationActivity.class.getName(), next.getComponent().getClassName());
        // setup() brings the screen to resumed, so it already asks for the order. The controller
        // is returned so tests can pause and resume it.
        return Robolectric.buildActivity(ConfirmationActivity.class, next).setup();
    }

    private static JSONObject lastOrder() {
        // Takes the first entry on page 1 of orderFlg=0 and fetches its detail. This is the order
        // just placed only when the backend lists it first; an empty list throws.
        int orderId = api("getOrders?orderFlg=0&currentPage=1").getJSONObject("data").getJSONArray("lists").getJSONObject(0).getIntValue("orderId");
        return api("detail?orderId=" + orderId).getJSONObject("data");
    }

    @Test
    public void checkoutShowsAddressGoodsAndTotals() throws Exception {
        openCart("13709093001", 10009, 1);
        ActivityController<ConfirmationActivity> controller = checkout();
        ConfirmationActivity screen = controller.get();
        View root = screen.getWindow().getDecorView();
        // No address yet: the order cannot go on to payment.
        await(() -> text(root, R.id.tv_number).equals("共1件商品总计:"));
        // rl_Info is the add-address prompt. While it shows, pay gives a toast, and no pay dialog
        // (the one holding btn_pay) opens.
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_Info).getVisibility());
        root.findViewById(R.id.btn_apy).performClick();
        assertEquals("配送地址不能为空~~", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(R.id.btn_pay) != null));

        addAddress("张三", "13800000001", "幸福小区");
        // The address was added behind the screen, so it appears only once pause and resume make
        // the screen load again.
        controller.pause().resume();
        await(() -> text(root, R.id.tv_name).equals("张三"));
        assertEquals(View.GONE, root.findViewById(R.id.rl_Info).getVisibility());
        assertEquals("13800000001", text(root, R.id.tv_mobile));
        assertEquals("幸福小区1号楼", text(root, R.id.tv_address));
        RecyclerView goods = root.findViewById(R.id.xrv);
        assertEquals(1, goods.getAdapter().getItemCount());
        assertEquals("砀山酥梨", text(row(goods, 0), R.id.tv_name));
        assertEquals("X1", text(row(goods, 0), R.id.tv_goods_number));
        assertEquals("共1件商品总计:", text(root, R.id.tv_number));
        // One 砀山酥梨 at 19.9 is under 25, so 5.0 freight is added: 19.9 + 5.0 = 24.9.
        assertEquals("¥ 19.9", text(root, R.id.tv_price));
        assertEquals("(满25元免配送费)", text(root, R.id.tv_free_delivery));
        assertEquals("¥ 5.0", text(root, R.id.tv_freight));
        assertEquals("¥ 24.9", text(root, R.id.tv_amount));
        // A delivery time is filled in by default; its text depends on the clock, so only
        // non-empty is checked.
        assertFalse(text(root, R.id.tv_select_time).isEmpty());
    }

    @Test
    public void goodsRowsTakeTheListWidth() {
        openCart("13709093024", 10009, 1);
        RecyclerView goods = checkout().get().findViewById(R.id.xrv);
        // A row must span the whole list, not just its own content.
        assertEquals(goods.getWidth(), row(goods, 0).getWidth());
    }

    @Test
    public void checkoutWithNothingSelectedIsRefused() {
        openCart("13709093002", 10010, 2);
        // Every line starts selected, so this tap clears them all.
        cart.findViewById(R.id.img_all).performClick();
        await(() -> text(cart, R.id.tv_yhjsc_buy).equals("结算(0)"));
        cart.findViewById(R.id.tv_yhjsc_buy).performClick();
        assertEquals("请先选择商品后再结算", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Lets the refused tap's work finish before the next tap.
        shadowOf(getMainLooper()).idle();

        // Only the free shallot selected: nothing to pay for is refused too.
        cart.findViewById(R.id.img_all).performClick();
        // Selecting all again gives 结算(2): the two 红富士苹果.
        await(() -> text(cart, R.id.tv_yhjsc_buy).equals("结算(2)"));
        cart.findViewById(R.id.img_need).performClick();
        await(() -> lines(cart).size() == 2);
        // line is called through CartTest because it is not statically imported. Unselecting the
        // apples leaves only the free 小葱, 结算(1), which is not enough for the gift.
        CartTest.line(cart, "红富士苹果").findViewById(R.id.img_check).performClick();
        await(() -> text(cart, R.id.tv_yhjsc_buy).equals("结算(1)"));
        cart.findViewById(R.id.tv_yhjsc_buy).performClick();
        assertEquals("当前不满足赠送条件", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void couponPickedInTheListChangesTheTotals() throws Exception {
        openCart("13709093003", 10011, 1);
        addAddress("李四", "13800000002", "阳光花园");
        api("getNewCoupons");
        ConfirmationActivity screen = checkout().get();
        View root = screen.getWindow().getDecorView();
        // The best coupon that applies comes first.
        await(() -> text(root, R.id.tv_coupon_value).equals("¥ -10.0"));
        // 39.9 − 10.0 = 29.9. No freight is added, since 39.9 reaches 25.
        assertEquals("¥ 29.9", text(root, R.id.tv_amount));

        root.findViewById(R.id.ll_select_coupons).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SelectCouponsActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The coupon list is given the price before any coupon.
        assertEquals(39.9, pick.intent.getDoubleExtra("sumPrice", 0), 0);
        SelectCouponsActivity coupons = Robolectric.buildActivity(SelectCouponsActivity.class, pick.intent).setup().get();
        RecyclerView list = coupons.findViewById(R.id.xrv);
        // Positions include the list's header rows. Row 2 is a new-user-only coupon: it is refused
        // with a toast and the list stays open.
        row(list, 2).performClick();
        assertEquals("此优惠券是新人专享的优惠券!", ShadowToast.getTextOfLatestToast());
        assertFalse(coupons.isFinishing());
        row(list, 3).performClick();
        // Choosing row 3 finishes the list with result code 1; its intent is then passed back by
        // hand.
        assertTrue(coupons.isFinishing());
        assertEquals(1, shadowOf(coupons).getResultCode());
        shadowOf(screen).receiveResult(pick.intent, 1, shadowOf(coupons).getResultIntent());
        await(() -> text(root, R.id.tv_coupon_value).equals("¥ -5.0"));
        // This coupon takes 5.0: 39.9 − 5.0 = 34.9.
        assertEquals("¥ 34.9", text(root, R.id.tv_amount));
    }

    @Test
    public void placeOrderSendsTheChosenAddressCouponNoteAndTime() throws Exception {
        openCart("13709093004", 10011, 1);
        addAddress("王五", "13800000003", "东方小区");
        addAddress("赵六", "13800000004", "西湖公寓");
        api("getNewCoupons");
        ActivityController<ConfirmationActivity> controller = checkout();
        ConfirmationActivity screen = controller.get();
        View root = screen.getWindow().getDecorView();
        // Of two addresses, the first one added, 王五, is shown when the screen opens.
        await(() -> text(root, R.id.tv_name).equals("王五"));

        // Address: picked in the address list, shown when the screen comes back.
        root.findViewById(R.id.ll_select_address).performClick();
        Intent pickAddress = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(DeliveryAddressActivity.class.getName(), pickAddress.getComponent().getClassName());
        DeliveryAddressActivity addresses = Robolectric.buildActivity(DeliveryAddressActivity.class, pickAddress).setup().get();
        RecyclerView rows = addresses.findViewById(R.id.xrv);
        // Row 2 of the address list, counting header rows, is 赵六. Selecting it is awaited on the
        // backend, where orderConfirm then returns it as the order's address.
        row(rows, 2).findViewById(R.id.img_select).performClick();
        await(() -> api("orderConfirm?ucId=0").getJSONObject("data").getJSONObject("address").getString("consignee").equals("赵六"));
        // The screen shows the new address only after the backend has it and the screen loads
        // again.
        controller.pause().resume();
        await(() -> text(root, R.id.tv_name).equals("赵六"));

        // Coupon: the one without a threshold.
        await(() -> text(root, R.id.tv_coupon_value).equals("¥ -10.0"));
        root.findViewById(R.id.ll_select_coupons).performClick();
        ShadowActivity.IntentForResult pickCoupon = shadowOf(screen).getNextStartedActivityForResult();
        SelectCouponsActivity coupons = Robolectric.buildActivity(SelectCouponsActivity.class, pickCoupon.intent).setup().get();
        RecyclerView list = coupons.findViewById(R.id.xrv);
        // Row 3 is the 5.0 coupon again, so 34.9 is expected at payment.
        row(list, 3).performClick();
        shadowOf(screen).receiveResult(pickCoupon.intent, 1, shadowOf(coupons).getResultIntent());
        await(() -> text(root, R.id.tv_coupon_value).equals("¥ -5.0"));

        // Note: written on the notes screen.
        shadowOf(getMainLooper()).idle();
        root.findViewById(R.id.ll_remark).performClick();
        ShadowActivity.IntentForResult writeNote = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(NotesActivity.class.getName(), writeNote.intent.getComponent().getClassName());
        NotesActivity notes = Robolectric.buildActivity(NotesActivity.class, writeNote.intent).setup().get();
        ((EditText) notes.findViewById(R.id.et_text)).setText("不要香菜");
        // 不要香菜 is 4 characters, so the counter reads 4/50.
        assertEquals("4/50", text(notes.getWindow().getDecorView(), R.id.tv_number));
        notes.findViewById(R.id.tv_submit).performClick();
        // The notes screen's own result code and intent are passed back unchanged.
        shadowOf(screen).receiveResult(writeNote.intent, shadowOf(notes).getResultCode(), shadowOf(notes).getResultIntent());
        assertEquals("不要香菜", text(root, R.id.tv_text));

        // Time: the second slot of the time list.
        shadowOf(getMainLooper()).idle();
        root.findViewById(R.id.ll_select_time).performClick();
        Dialog times = ShadowDialog.getLatestDialog();
        RecyclerView slots = times.findViewById(R.id.dialog_xrv);
        // The slot text is read before the tap. The screen shows it after 今天 or 明天, and the order
        // stores it in remarks, apart from the note in orderRemarks.
        String slot = text(row(slots, 2), R.id.tv_time);
        row(slots, 2).performClick();
        assertFalse(times.isShowing());
        assertTrue(text(root, R.id.tv_select_time).matches("(今天|明天) " + slot));

        // Pay with Alipay: the order is placed with all of it and the payment screen gets its sign.
        shadowOf(getMainLooper()).idle();
        root.findViewById(R.id.btn_apy).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        // 39.9 − 5.0 = 34.9, with no freight since 39.9 reaches 25.
        assertEquals("34.9", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        // img_zfb_cb picks Alipay. Paying finishes the screen and starts AlipayActivity with
        // payType 1 and a sign holding the amount to two decimals, 34.90.
        pay.findViewById(R.id.img_zfb_cb).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        await(screen::isFinishing);
        Intent alipay = shadowOf(screen).getNextStartedActivity();
        assertEquals(AlipayActivity.class.getName(), alipay.getComponent().getClassName());
        assertEquals(1, alipay.getIntExtra("payType", 0));
        assertTrue(alipay.getStringExtra("sign").contains("34.90"));

        JSONObject order = lastOrder();
        assertEquals("赵六", order.getString("consignee"));
        assertEquals(slot, order.getString("remarks"));
        assertEquals("不要香菜", order.getString("orderRemarks"));
        assertEquals("ALIPAY", order.getString("payMode"));
        assertEquals(34.9, order.getDoubleValue("endPrice"), 0.001);
        // payStatus stays 0 because AlipayActivity is only checked as an intent and never run. The
        // ordered goods have already left the cart.
        assertEquals(0, order.getIntValue("payStatus"));
        assertEquals("[]", api("getCartList").getJSONObject("data").getJSONArray("carts").toJSONString());
    }

    @Test
    public void understockedGoodsStopTheOrderAndCanBeRemoved() throws Exception {
        openCart("13709093005", 10001, 1);
        addAddress("孙七", "13800000005", "南山小区");
        ActivityController<ConfirmationActivity> controller = checkout();
        ConfirmationActivity screen = controller.get();
        View root = screen.getWindow().getDecorView();
        await(() -> text(root, R.id.tv_name).equals("孙七"));
        // Meanwhile more than the stock of a goods was put in the cart.
        api("addToCart?goodsId=10016&number=999&remarks=");
        controller.pause().resume();
        await(() -> text(root, R.id.tv_number).equals("共1000件商品总计:"));

        root.findViewById(R.id.btn_apy).performClick();
        // The stock is checked at the pay dialog's button: the understock dialog opens instead of
        // payment, and the screen stays open.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.img_help_delete) != null);
        Dialog understock = ShadowDialog.getLatestDialog();
        assertTrue(understock.isShowing());
        assertFalse(screen.isFinishing());
        understock.findViewById(R.id.img_help_delete).performClick();
        // Removing the short goods reloads the order with only the one 10001 left.
        await(() -> text(root, R.id.tv_number).equals("共1件商品总计:"));
        assertFalse(api("getCartList").getJSONObject("data").getJSONArray("carts").toJSONString().contains("三黄鸡"));
    }
}

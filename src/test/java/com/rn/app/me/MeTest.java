/*
 * Drives the Me tab of the main screen, and the screens its entries start, against the test
 * backend reached through AppTest's login and api calls. Each test logs in a new account, seeds
 * orders, cart lines, collections or a membership through api, and then calls openMeTab. openMeTab
 * fills the main and me fields that text, goodsRow, goodsIndex and opened all read, so it must run
 * before any of them. Every tap goes through tap, which runs the main looper after the click, so
 * posted work and fragment switches are done before the next assertion. tap, tapRight and pay are
 * static and other tests share them.
 */
package com.rn.app.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.rn.app.AppTest;
import com.rn.app.R;
import com.rn.app.home.activity.DialogWebActivity;
import com.rn.app.home.activity.MainActivity;
import com.rn.app.home.activity.PrivilegedUserActivity;
import com.rn.app.me.activity.CouponsActivity;
import com.rn.app.me.activity.DeliveryAddressActivity;
import com.rn.app.me.activity.GoodsCollectionActivity;
import com.rn.app.me.activity.MembersEnjoyActivity;
import com.rn.app.me.activity.MyOrderActivity;
import com.rn.app.me.activity.MyShareActivity;
import com.rn.app.me.activity.OnlineChatActivity;
import com.rn.app.me.activity.PaymentListActivity;
import com.rn.app.me.activity.PersonalDetailsActivity;
import com.rn.app.me.activity.PointActivity;
import com.rn.app.me.activity.SetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.ShopServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeTest extends AppTest {

    /** Taps a view and lets the main looper run what the tap posted. */
    static void tap(View view) {
        view.performClick();
        // Without this idle, work that the click posts to the main looper, such as a fragment
        // switch or a dialog, would still be pending when the caller looks for its result.
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the text button on the right of a screen's title bar. */
    static void tapRight(Activity activity) {
        // Index 2 is the title bar's third child, so this relies on the layout keeping the
        // right-hand text button in that position.
        tap(((ViewGroup) activity.findViewById(R.id.titleBarView)).getChildAt(2));
    }

    private MainActivity main;
    private View me;

    /** Opens the Me tab of the main screen and waits for getUserInfo to fill the head. */
    private void openMeTab(String nickName) {
        // setup runs the screen through create, start and resume, so its fragments are attached
        // before the tab is tapped.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.ll_fourth));
        // The tab's root view is kept in me, and every helper below searches it.
        me = main.getSupportFragmentManager().findFragmentByTag("MeFragment").getView();
        // Waiting on the name means the head has been filled from the server before any assertion
        // reads the tab.
        await(() -> nickName.equals(text(R.id.tv_name)));
    }

    private String text(int id) {
        return ((TextView) me.findViewById(id)).getText().toString();
    }

    /** Pays an order or membership through the backend's pay notice, as the payment service would. */
    static void pay(JSONObject placed) {
        // The order's prepayid, with its first two characters dropped, goes straight to markPaid
        // on the backend, so no app screen takes part in the payment.
        ShopServer.markPaid(placed.getJSONObject("data").getString("prepayid").substring(2));
    }

    @Test
    public void meTabShowsCountsAndMemberLook() {
        login("13900000101");
        // The membership is paid before the tab opens, so the crown and the expiry button checked
        // below show a paid membership.
        pay(api("rechargeMember?payMode=WECHATPAY"));
        api("collectionGoods?goodsId=10002");
        api("insertAddress?consignee=张三&mobile=13900000101&addressName=幸福小区&address=1号楼");
        api("addToCart?goodsId=10001&number=10");
        // Only this first order is paid and the one placed below stays unpaid, which gives two
        // orders in all, one awaiting payment and one awaiting receipt.
        pay(api("placeOrder?payMode=WECHATPAY"));
        api("addToCart?goodsId=10004&number=1");
        api("placeOrder?payMode=ALIPAY");

        openMeTab("用户0101");
        assertEquals("2", text(R.id.tv_all_orders));
        assertEquals("1", text(R.id.tv_dfk));
        assertEquals("1", text(R.id.tv_await));
        // No order is in refund, so the refund badge is hidden rather than showing 0.
        assertEquals(View.GONE, me.findViewById(R.id.tv_sale_refund).getVisibility());
        assertEquals("1", text(R.id.tv_collect));
        assertEquals("1", text(R.id.tv_coupons));
        assertTrue(Integer.parseInt(text(R.id.tv_point)) > 0);
        assertEquals(View.VISIBLE, me.findViewById(R.id.img_crown).getVisibility());
        // The button shows the expiry as a four-digit year, month and day followed by 到期.
        assertTrue(text(R.id.btn_dredge).matches("\\d{4}-\\d\\d-\\d\\d 到期"));
    }

    /** The goods row at index of the recommended list, scrolled into view. */
    private View goodsRow(int index) {
        RecyclerView xrv = me.findViewById(R.id.xrv);
        // The adapter holds two items ahead of the goods, so goods index i sits at adapter
        // position i + 2; index 0, for example, is position 2.
        xrv.scrollToPosition(index + 2);
        // Idling lets the scroll lay out and bind the row, and findViewHolderForAdapterPosition
        // can answer null before that happens.
        shadowOf(getMainLooper()).idle();
        return xrv.findViewHolderForAdapterPosition(index + 2).itemView;
    }

    private int goodsIndex(boolean fish) {
        RecyclerView xrv = me.findViewById(R.id.xrv);
        // The upper bound subtracts the same two leading items, so each goods row is visited once
        // and is scrolled into view in turn.
        for (int i = 0; i < xrv.getAdapter().getItemCount() - 2; i++) {
            String name = ((TextView) goodsRow(i).findViewById(R.id.tv_name)).getText().toString();
            // With fish true this returns the first name that starts with 鲜活, and with false the
            // first name that does not; either way it returns the list index, not the adapter
            // position.
            if (name.startsWith("鲜活") == fish) return i;
        }
        throw new AssertionError("no such goods");
    }

    @Test
    public void recommendedGoodsGoToCart() {
        login("13900000102");
        // Goods in the cart leave the list, which brings live fish into it.
        for (int goodsId : new int[]{10025, 10006, 10015, 10004}) {
            // Four goods at one each put a count of 4 in the cart before the tab opens.
            api("addToCart?goodsId=" + goodsId + "&number=1");
        }
        openMeTab("用户0102");
        // tv_gross is on the main screen, outside the Me tab, and it counts quantities: 4 here, 5
        // after one plain goods, then 7 after two fish.
        TextView gross = main.findViewById(R.id.tv_gross);
        // A count above two means at least one goods row has loaded after the two leading items.
        await(() -> ((RecyclerView) me.findViewById(R.id.xrv)).getAdapter().getItemCount() > 2);

        tap(goodsRow(goodsIndex(false)).findViewById(R.id.img_add_cart));
        await(() -> "5".equals(gross.getText().toString()));

        // Live fish asks for the quantity and how to prepare it.
        tap(goodsRow(goodsIndex(true)).findViewById(R.id.img_add_cart));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming before a preparation is chosen keeps the dialog open and shows a toast.
        tap(dialog.findViewById(R.id.btn_confirm));
        assertEquals("请选择处理方式", ShadowToast.getTextOfLatestToast());
        // One tap on plus raises the quantity to 2, which both the cart line and the count of 7
        // check.
        tap(dialog.findViewById(R.id.btn_plus_dlg));
        tap(dialog.findViewById(R.id.tv_slaughter_1));
        tap(dialog.findViewById(R.id.btn_confirm));
        assertFalse(dialog.isShowing());
        await(() -> "7".equals(gross.getText().toString()));
        // The name is read from the dialog after it has closed, so the cart line is matched
        // against the fish that was actually chosen.
        String fish = ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString();
        // The fish is expected at index 5, after the four seeded lines and the plain goods.
        JSONObject line = api("getCartList").getJSONObject("data").getJSONArray("carts").getJSONObject(5);
        // The chosen preparation is appended to the goods name in parentheses.
        assertEquals(fish + "(宰杀切块)", line.getString("goodsName"));
        assertEquals(2, line.getIntValue("goodsNumber"));
    }

    /** Taps an entry of the Me tab and answers the screen it opened. */
    private Intent opened(int id) {
        tap(me.findViewById(id));
        // getNextStartedActivity takes the intent off Robolectric's recorded queue, so each call
        // sees only what this tap started; it answers null when nothing started, and the caller
        // then fails when it reads the intent.
        return shadowOf(main).getNextStartedActivity();
    }

    private void assertOpens(int id, Class<?> screen) {
        assertEquals(screen.getName(), opened(id).getComponent().getClassName());
    }

    @Test
    public void meEntriesOpenTheirScreens() {
        login("13900000103");
        openMeTab("用户0103");
        // All the web entries start DialogWebActivity and differ only in the url extra.
        Intent farm = opened(R.id.riv_meadow);
        assertEquals(DialogWebActivity.class.getName(), farm.getComponent().getClassName());
        assertEquals("https://app.example/h5/farm.html", farm.getStringExtra("url"));
        assertEquals("https://app.example/h5/myshare.html", opened(R.id.riv_sharer).getStringExtra("url"));
        assertEquals("https://app.example/h5/suggestion.html", opened(R.id.tv_feedback).getStringExtra("url"));
        Intent invite = opened(R.id.tv_politeness);
        assertEquals("https://app.example/h5/invite.html", invite.getStringExtra("url"));
        // The invite intent is fed into a real DialogWebActivity, so the test checks the page it
        // loads and not only the extra it carries.
        DialogWebActivity web = Robolectric.buildActivity(DialogWebActivity.class, invite).setup().get();
        // The WebView is found as the first child of the web container rather than by its own id.
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.web)).getChildAt(0);
        assertEquals("https://app.example/h5/invite.html", shadowOf(page).getLastLoadedUrl());

        Intent chat = opened(R.id.tv_delivery_time);
        assertEquals(OnlineChatActivity.class.getName(), chat.getComponent().getClassName());
        OnlineChatActivity online = Robolectric.buildActivity(OnlineChatActivity.class, chat).setup().get();
        assertEquals("https://app.example/h5/chat.html", shadowOf((WebView) online.findViewById(R.id.webView)).getLastLoadedUrl());

        // The two arrays run in parallel: each order entry opens MyOrderActivity with the title at
        // the same index, and that title picks the starting tab.
        int[] orders = {R.id.ll_all_orders, R.id.ll_dfk, R.id.ll_await, R.id.ll_sale_refund, R.id.tv_comment};
        String[] titles = {"全部订单", "待付款", "待收货", "退款/售后", "待评价"};
        for (int i = 0; i < orders.length; i++) {
            Intent intent = opened(orders[i]);
            assertEquals(MyOrderActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(titles[i], intent.getStringExtra("title"));
        }
        Intent point = opened(R.id.ll_point);
        assertEquals(PointActivity.class.getName(), point.getComponent().getClassName());
        // Only the start of the points link is checked, because the uid that follows depends on
        // the account.
        assertTrue(point.getStringExtra("pointsLink").startsWith("https://app.example/h5/points.html?uid="));
        assertOpens(R.id.ll_me_premises, DeliveryAddressActivity.class);
        assertOpens(R.id.ll_coupons, CouponsActivity.class);
        assertOpens(R.id.ll_collect, GoodsCollectionActivity.class);
        assertOpens(R.id.ll_mx, PaymentListActivity.class);
        assertOpens(R.id.ll_my_share, MyShareActivity.class);
        assertOpens(R.id.civ_head, PersonalDetailsActivity.class);
        assertOpens(R.id.img_set, SetActivity.class);
        assertOpens(R.id.ll_dredge, PrivilegedUserActivity.class);
        assertOpens(R.id.ll_red_packet, MembersEnjoyActivity.class);
        tap(me.findViewById(R.id.tv_me_time));
        // The delivery-time entry opens no screen and shows the hours in a toast instead.
        assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("配送时间:每天 "));
        awaitAnswers();
        tap(me.findViewById(R.id.tv_phone_call));
        // The phone entry first shows a dialog, and only its call row starts the dial intent,
        // whose data is a tel: URI.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_call_phone));
        assertEquals("tel:4000000000", shadowOf(main).getNextStartedActivity().getData().toString());
    }
}

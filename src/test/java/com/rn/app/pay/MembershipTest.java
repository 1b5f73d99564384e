/*
 * Robolectric tests of the membership flows: the member-rights screen with its Friday and
 * free-food tabs, the membership page, the open-member web page and the choice of payment mode.
 * Each test logs in with its own phone number and builds a screen. It then waits with await until
 * backend answers have reached the lists or toasts, and checks rows, dialogs, started intents and
 * the cart read back through api. A user is a member only after becomeMember marks a membership
 * payment as paid on the backend, so tests that skip it run as non-members.
 */
package com.rn.app.pay;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rn.app.AppTest;
import com.rn.app.R;
import com.rn.app.alipay.AlipayActivity;
import com.rn.app.home.activity.MemberRightsActivity;
import com.rn.app.home.activity.OpenMemberActivity;
import com.rn.app.home.activity.PrivilegedUserActivity;
import com.rn.app.home.fragment.FreeFoodFragment;
import com.rn.app.home.fragment.FridayMemberFragment;
import com.rn.app.wxapi.WXPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.ShopServer;

import static android.os.Looper.getMainLooper;
import static com.rn.app.third.CartTest.row;
import static com.rn.app.third.CartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MembershipTest extends AppTest {

    /** Pays a membership for the logged-in user the way the payment provider would tell the backend. */
    private static void becomeMember() {
        // Asks the backend for a WeChat membership payment; the prepay id in its answer is the
        // handle the backend settles later.
        String prepayId = api("rechargeMember?payMode=WECHATPAY").getJSONObject("data").getString("prepayid");
        // markPaid gets the id without its first two characters, the same length as the "wx"
        // prefix that PaymentTest shows ahead of an order serial in a prepay id.
        ShopServer.markPaid(prepayId.substring(2));
    }

    /**
     * Reads tv_name from each adapter position from headers onward. The tab lists report one item
     * ahead of their goods (4 items for 3 names), so they pass 1; the plain list on the membership
     * page passes 0.
     */
    private static List<String> names(RecyclerView list, int headers) {
        List<String> names = new ArrayList<>();
        for (int i = headers; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(row(list, i), R.id.tv_name));
        }
        return names;
    }

    /**
     * Looks the tab fragment up by class among the activity's fragments and returns its xrv list;
     * a missing tab fails with an AssertionError that names the class.
     */
    private static RecyclerView list(MemberRightsActivity screen, Class<? extends Fragment> tab) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.xrv);
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** How many "become a member" dialogs are on show. */
    private static long joinDialogs() {
        // Counts only dialogs still showing that contain img_member, so dismissed dialogs kept in
        // the shadow's history and other dialogs such as the payment-mode one are left out.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.img_member) != null).count();
    }

    private static String cart() {
        // Returns the cart as JSON text, so tests can compare with "[]" for an empty cart or
        // search it for a name or price.
        return api("getCartList").getJSONObject("data").getJSONArray("carts").toJSONString();
    }

    @Test
    public void memberBenefitsAskNonMembersToBecomeMembers() {
        login("13709095001");
        MemberRightsActivity screen = Robolectric.buildActivity(MemberRightsActivity.class).setup().get();
        // Runs the main-thread work posted during setup, such as attaching the tab fragments,
        // before list() searches for them.
        shadowOf(getMainLooper()).idle();
        RecyclerView friday = list(screen, FridayMemberFragment.class);
        RecyclerView free = list(screen, FreeFoodFragment.class);
        // Each tab must reach 4 items, its leading item plus the three goods checked below, before
        // any rows are read.
        await(() -> friday.getAdapter().getItemCount() == 4 && free.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("精品五花肉", "基围虾", "砀山酥梨"), names(friday, 1));
        assertEquals(Arrays.asList("上海青", "胡萝卜", "生菜"), names(free, 1));

        // A non-member's buy tap must open the join dialog rather than add the goods.
        row(friday, 1).findViewById(R.id.tv_buy).performClick();
        await(() -> joinDialogs() == 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.img_member).performClick();
        // Tapping the dialog's image dismisses it, so no join dialog is left showing.
        assertEquals(0, joinDialogs());
        assertEquals(PrivilegedUserActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        row(free, 1).findViewById(R.id.tv_buy).performClick();
        await(() -> joinDialogs() == 1);
        // The free-food tap only opened another join dialog; nothing reached the backend's cart.
        assertEquals("[]", cart());
    }

    @Test
    public void failedFridayRefreshCanBePulledAgain() {
        // Runs without login, since a refresh of the Friday list is all that is checked.
        MemberRightsActivity screen = Robolectric.buildActivity(MemberRightsActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        XRecyclerView friday = (XRecyclerView) list(screen, FridayMemberFragment.class);
        awaitAnswers();
        // Waits for the first load, then clears the toast count so only the offline refreshes are
        // counted.
        ShadowToast.reset();
        offline(() -> {
            friday.refresh();
            // Lets the first failed answer arrive before pulling again, so the second pull starts
            // after the first has ended.
            awaitAnswers();
            friday.refresh();
        });
        // One toast per failed pull: the second pull was not swallowed after the first failed.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void membersAddFridayGoodsAndClaimFreeFoodOncePerDay() {
        login("13709095002");
        becomeMember();
        MemberRightsActivity screen = Robolectric.buildActivity(MemberRightsActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        RecyclerView friday = list(screen, FridayMemberFragment.class);
        RecyclerView free = list(screen, FreeFoodFragment.class);
        row(friday, 1).findViewById(R.id.tv_buy).performClick();
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // 12.8 is the member price; the membership page shows the same goods at a market price of
        // ¥18.8.
        assertTrue(cart().contains("精品五花肉") && cart().contains("\"goodsPrice\":12.8"));

        row(free, 1).findViewById(R.id.tv_buy).performClick();
        await(() -> "领取成功,已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(cart().contains("上海青"));
        // A second claim on the same day is refused with a toast. No join dialog appears because
        // the user is a member.
        row(free, 1).findViewById(R.id.tv_buy).performClick();
        await(() -> "今天已经领过了,明天再来吧".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, joinDialogs());
    }

    @Test
    public void membershipPageShowsTheOffersAndTellsNonMembersToJoin() {
        login("13709095003");
        PrivilegedUserActivity page = Robolectric.buildActivity(PrivilegedUserActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        await(() -> text(root, R.id.tv_name).equals("精品五花肉"));
        assertEquals("12.8", text(root, R.id.tv_price));
        assertEquals("¥18.8", text(root, R.id.tv_market_price));
        RecyclerView free = root.findViewById(R.id.rv_xsms);
        // This list has no leading item, so names starts at position 0.
        assertEquals(Arrays.asList("上海青", "胡萝卜", "生菜"), names(free, 0));
        // The open-membership button shows only for non-members; compare the GONE check for a
        // member below.
        assertEquals(View.VISIBLE, root.findViewById(R.id.img_immediately_opened).getVisibility());

        root.findViewById(R.id.img_add_cart).performClick();
        await(() -> "开通会员,享周五会员菜".equals(ShadowToast.getTextOfLatestToast()));
        row(free, 0).findViewById(R.id.img_add_cart).performClick();
        await(() -> "开通会员,天天领取免费菜".equals(ShadowToast.getTextOfLatestToast()));
        // Both taps only raised join toasts, so the cart stays empty.
        assertEquals("[]", cart());
    }

    @Test
    public void membershipPageInAWeekWithoutAFridayItemStillListsTheFreeFood() {
        // Reaches into the server's store by reflection to empty this week's Friday items.
        JSONObject data = ReflectionHelpers.getField(ReflectionHelpers.getField(server, "store"), "data");
        List<Object> memberDay = data.getJSONArray("memberDay");
        // Copies the items before clearing, since memberDay is the live list held by the store.
        List<Object> week = new ArrayList<>(memberDay);
        memberDay.clear();
        try {
            PrivilegedUserActivity page = Robolectric.buildActivity(PrivilegedUserActivity.class).setup().get();
            RecyclerView free = page.findViewById(R.id.rv_xsms);
            // The free list still fills with its 3 goods even when the Friday list is empty.
            await(() -> free.getAdapter().getItemCount() == 3);
        } finally {
            // Puts the items back even when the wait fails, so the store is left as found.
            memberDay.addAll(week);
        }
    }

    @Test
    public void openMemberPageIsBuiltOnceAndCallsItsHookWhenLoaded() {
        ActivityController<OpenMemberActivity> screen = Robolectric.buildActivity(OpenMemberActivity.class).setup();
        LinearLayout web = screen.get().findViewById(R.id.web);
        WebView page = (WebView) web.getChildAt(0);
        // No script runs until the page reports it has finished loading.
        assertNull(shadowOf(page).getLastEvaluatedJavascript());
        // Calls the client's onPageFinished by hand with the last loaded URL, as the WebView would
        // once loading ends.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals("callJS()", shadowOf(page).getLastEvaluatedJavascript());
        // back from another screen: the same page, not a second one
        screen.pause().resume();
        assertEquals(1, web.getChildCount());
    }

    @Test
    public void membersClaimFromTheMembershipPage() {
        login("13709095004");
        becomeMember();
        PrivilegedUserActivity page = Robolectric.buildActivity(PrivilegedUserActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        await(() -> text(root, R.id.tv_name).equals("精品五花肉"));
        assertEquals(View.GONE, root.findViewById(R.id.img_immediately_opened).getVisibility());
        root.findViewById(R.id.img_add_cart).performClick();
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // Position 1 of rv_xsms is the second free item, so the cart must now hold 胡萝卜, not 上海青.
        row(root.findViewById(R.id.rv_xsms), 1).findViewById(R.id.img_add_cart).performClick();
        await(() -> "领取成功,已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(cart().contains("精品五花肉") && cart().contains("胡萝卜"));
    }

    @Test
    public void buyingMembershipGoesToThePaymentChosen() {
        login("13709095005");
        PrivilegedUserActivity page = Robolectric.buildActivity(PrivilegedUserActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        await(() -> text(root, R.id.tv_name).equals("精品五花肉"));
        root.findViewById(R.id.img_immediately_opened).performClick();
        Dialog modes = ShadowDialog.getLatestDialog();
        assertTrue(modes.isShowing());
        // With no mode picked, the pay button goes to WeChat and closes the dialog.
        modes.findViewById(R.id.btn_pay).performClick();
        assertFalse(modes.isShowing());
        Intent wx = shadowOf(page).getNextStartedActivity();
        assertEquals(WXPayActivity.class.getName(), wx.getComponent().getClassName());
        // 3 is the payType the membership screens pass; PaymentTest uses the same value for
        // membership payments.
        assertEquals(3, wx.getIntExtra("payType", 0));

        root.findViewById(R.id.img_immediately_opened).performClick();
        // The same dialog instance comes back on the second open, so its views found earlier are
        // tapped again. img_zfb_cb switches the choice to Alipay.
        modes.findViewById(R.id.img_zfb_cb).performClick();
        modes.findViewById(R.id.btn_pay).performClick();
        Intent alipay = shadowOf(page).getNextStartedActivity();
        assertEquals(AlipayActivity.class.getName(), alipay.getComponent().getClassName());
        assertEquals(3, alipay.getIntExtra("payType", 0));

        // The WeChat screen asks the backend for a membership payment, which stays unpaid.
        WXPayActivity pay = Robolectric.buildActivity(WXPayActivity.class, wx).setup().get();
        // The pay screen is built from the intent recorded above and closes itself once the
        // request fails.
        await(pay::isFinishing);
        assertEquals("支付失败,请重试", ShadowToast.getTextOfLatestToast());
        JSONObject vip = api("vipOnly").getJSONObject("data");
        // userRank stays 0: the failed payment did not make the user a member.
        assertEquals(0, vip.getIntValue("userRank"));
    }
}

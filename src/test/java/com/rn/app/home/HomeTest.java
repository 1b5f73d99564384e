/*
 * Drives the home screen of MainActivity through Robolectric and checks what it shows and does:
 * the location header, the head strips, the paged goods list, the cart badge, dialogs and the
 * screens it starts. Each test first sets the location state, either services off or a place given
 * to fix. It then calls openHome and waits with awaitAnswers before reading views, because the
 * screen fills itself from server answers after setup. Positions passed to row are raw adapter
 * positions of the XRecyclerView: 0 is the refresh header, 1 the head, and goods rows start at 2,
 * with two goods to a row.
 */
package com.rn.app.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rn.app.R;
import com.rn.app.home.activity.DialogWebActivity;
import com.rn.app.home.activity.EvenMoreActivity;
import com.rn.app.home.activity.HotPotActivity;
import com.rn.app.home.activity.MainActivity;
import com.rn.app.manager.UserManager;
import com.rn.app.web.AndroidInterface_HotPotActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends HomeBase {

    /**
     * Set by openHome and shared with the helpers below, so head and badge only work after
     * openHome has run in the same test.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private XRecyclerView xrv;

    /**
     * Runs create, start and resume on a new MainActivity and keeps its list. A second call
     * replaces all three fields with the new screen.
     */
    private void openHome() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        xrv = main.findViewById(R.id.xrv);
    }

    /**
     * Position 1 of the list is the head view that holds the banner and the horizontal strips.
     */
    private View head() {
        return row(xrv, 1);
    }

    /**
     * The cart count on the tab bar, read from the activity so it reflects adds made from any
     * list.
     */
    private TextView badge() {
        return main.findViewById(R.id.tv_gross);
    }

    @Test
    public void homeLoadsByDefaultLocationAndPages() {
        // With location services off, the screen uses its default place, which is what the header
        // assertions below expect.
        locationServicesOff();
        openHome();
        awaitAnswers();
        assertEquals("示例大厦1号楼", text(main, R.id.tv_curve));
        assertTrue(text(main, R.id.tv_distance).startsWith("云龙前置仓 距您"));
        assertEquals(View.GONE, main.findViewById(R.id.ll_modify_address).getVisibility());
        View head = head();
        // The banner's first child is read as its ViewPager, so this counts banner pages, not
        // child views.
        assertEquals(3, ((ViewPager) ((Banner) head.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals(3, ((RecyclerView) head.findViewById(R.id.rv_xrzx)).getAdapter().getItemCount());
        // rv_coupon holds five category entries here; categoryTapOpensItsCategoryTab taps one of
        // them.
        assertEquals(5, ((RecyclerView) head.findViewById(R.id.rv_coupon)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) head.findViewById(R.id.rv_xsms)).getAdapter().getItemCount());
        // ten goods, two a row, after the refresh header and the head
        assertEquals(2 + 5, xrv.getAdapter().getItemCount());
        assertEquals("西红柿", text(row(xrv, 2), R.id.tv_name));
        assertEquals("散养土鸡蛋", text(row(xrv, 2), R.id.tv_name_1));

        // The second page adds ten goods as five more rows, so the count goes from 7 to 12 and
        // position 7 is the first row of page 2.
        xrv.loadMore();
        awaitAnswers();
        assertEquals(2 + 10, xrv.getAdapter().getItemCount());
        assertEquals("五常大米", text(row(xrv, 7), R.id.tv_name));
        // A pull refresh replaces the list with page 1 instead of keeping loaded pages, so the
        // count drops back to 7.
        xrv.refresh();
        awaitAnswers();
        assertEquals(2 + 5, xrv.getAdapter().getItemCount());
    }

    @Test
    public void comingBackOrANewViewShowsTheHeadAndFirstPageOnce() {
        locationServicesOff();
        openHome();
        awaitAnswers();
        xrv.loadMore();
        awaitAnswers();
        assertEquals(2 + 10, xrv.getAdapter().getItemCount());
        // back from another screen, the list starts again at page 1
        controller.pause().resume();
        awaitAnswers();
        assertEquals(2 + 5, xrv.getAdapter().getItemCount());
        // a new view of the fragment around its kept root view: still one head
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment home = fm.findFragmentByTag("HomeFragment");
        // Detaching and attaching rebuilds the fragment's view around the kept root view. The
        // count staying at 7 shows that the head and page 1 are not added twice.
        fm.beginTransaction().detach(home).commitNow();
        fm.beginTransaction().attach(home).commitNow();
        awaitAnswers();
        assertEquals(2 + 5, xrv.getAdapter().getItemCount());
    }

    @Test
    public void locationFixOutOfAreaShowsPlaceAndHint() {
        // A place outside the delivery area, given before the screen opens so the first location
        // update carries it.
        fix(34.40, 117.50, "城外的家");
        openHome();
        // The position only reaches the screen once the location service runs; awaitAnswers alone
        // would leave the default place.
        runLocationService();
        awaitAnswers();
        assertEquals("城外的家", text(main, R.id.tv_curve));
        assertEquals("超出配送范围", text(main, R.id.tv_distance));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_modify_address).getVisibility());
        // The out-of-range alert is the newest alert dialog, and its message is compared as text.
        assertEquals("您当前的收货地址不在配送范围内，请修改收货地址",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The goods list still loads its first page when the address is out of range.
        assertEquals(2 + 5, xrv.getAdapter().getItemCount());
    }

    @Test
    public void categoryTapOpensItsCategoryTab() {
        locationServicesOff();
        openHome();
        awaitAnswers();
        // Row 2 of the category strip is its third entry. Tapping it should switch to the second
        // tab and show that category's child tab, which uses the category name as its tag.
        click(row((RecyclerView) head().findViewById(R.id.rv_coupon), 2));
        awaitAnswers();
        Fragment second = main.getSupportFragmentManager().findFragmentByTag("SecondFragment");
        assertTrue(second.isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").isHidden());
        assertTrue(second.getChildFragmentManager().findFragmentByTag("禽蛋肉类").isVisible());
    }

    @Test
    public void addToCartFromHomeListShowsCountAndFlies() {
        newUser();
        locationServicesOff();
        openHome();
        awaitAnswers();
        // The list is fetched before the tap and read after it, so it holds views that the tap
        // itself adds.
        List<View> flights = flights(main);
        // img_add_cart_1 is the right-hand good of the first goods row, the one that the first
        // test reads through tv_name_1.
        click(row(xrv, 2).findViewById(R.id.img_add_cart_1));
        awaitAnswers();
        assertEquals(View.VISIBLE, badge().getVisibility());
        assertEquals("1", badge().getText().toString());
        assertEquals(1, flights.size());
        assertTrue(flights.get(0) instanceof ImageView);
        // After 700 ms of main-looper time, the flying image has finished and been taken out of
        // the layout.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(700));
        assertNull(flights.get(0).getParent());
    }

    @Test
    public void category42GoodsNeedAProcessingOption() throws Exception {
        newUser();
        locationServicesOff();
        openHome();
        awaitAnswers();
        xrv.loadMore();
        awaitAnswers();
        // Position 8 is the second row of page 2. Its left-hand good is the fish that needs a
        // processing option.
        View fish = row(xrv, 8);
        assertEquals("鲜活鲫鱼", text(fish, R.id.tv_name));
        click(fish.findViewById(R.id.img_add_cart));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("鲜活鲫鱼", text(dialog.getWindow().getDecorView(), R.id.tv_name));
        // Confirming before an option is chosen shows a toast and leaves the dialog open.
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("请选择处理方式", toast());
        assertTrue(dialog.isShowing());

        // Plus raises the quantity to 2 before the option is chosen, which is why the badge reads
        // 2 after a single confirm.
        click(dialog.findViewById(R.id.btn_plus_dlg));
        click(dialog.findViewById(R.id.tv_slaughter_1));
        click(dialog.findViewById(R.id.btn_confirm));
        awaitAnswers();
        assertFalse(dialog.isShowing());
        assertEquals("2", badge().getText().toString());
        // The chosen option appears in parentheses after the goods name of the first cart entry.
        assertEquals("鲜活鲫鱼(宰杀切块)", api("getCartList").getJSONObject("data").getJSONArray("carts")
                .getJSONObject(0).getString("goodsName"));

        // sold out: no dialog and nothing added
        xrv.loadMore();
        awaitAnswers();
        // Clears the dialog record, so the null check below proves that the sold-out tap opened no
        // dialog at all.
        ShadowDialog.reset();
        // Page 3 starts at position 12, so position 13 is its second row.
        View soldOut = row(xrv, 13);
        assertEquals("鲜活鲈鱼", text(soldOut, R.id.tv_name));
        click(soldOut.findViewById(R.id.img_add_cart));
        awaitAnswers();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("2", badge().getText().toString());
    }

    @Test
    public void seckillFromHomeStripAndMoreList() throws Exception {
        newUser();
        locationServicesOff();
        openHome();
        awaitAnswers();
        View head = head();
        // The first seckill item on the head strip goes straight into the cart, with no dialog.
        click(row((RecyclerView) head.findViewById(R.id.rv_xsms), 0).findViewById(R.id.img_add_cart));
        awaitAnswers();
        assertEquals("1", badge().getText().toString());

        click(head.findViewById(R.id.tv_even_more));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(EvenMoreActivity.class.getName(), intent.getComponent().getClassName());
        EvenMoreActivity more = Robolectric.buildActivity(EvenMoreActivity.class, intent).setup().get();
        XRecyclerView list = more.findViewById(R.id.xrv);
        // Two non-goods positions plus three seckill goods. Row 2 is the good already added from
        // the strip, and row 3 is another one.
        assertEquals(2 + 3, list.getAdapter().getItemCount());
        click(row(list, 3).findViewById(R.id.tv_buy));
        awaitAnswers();
        assertEquals("购物车加入成功", toast());
        click(row(list, 2).findViewById(R.id.tv_buy));
        awaitAnswers();
        // The repeat add is refused with the limit-one toast, so the server cart count stays at 2
        // after two successful adds.
        assertEquals("活动商品限购一件,已在购物车中", toast());
        assertEquals(2, api("cartCount").getIntValue("data"));
    }

    @Test
    public void newUserCouponsThenHomeReloads() throws Exception {
        newUser();
        locationServicesOff();
        openHome();
        awaitAnswers();
        View key = head().findViewById(R.id.img_key_get);
        click(key);
        awaitAnswers();
        assertEquals("领取成功", toast());
        // Claiming the pack gives the user three coupons on the server side.
        assertEquals(3, api("getUserCoupons").getJSONArray("data").size());
        // the reloaded page says the pack is taken: a tap asks nothing
        ShadowToast.reset();
        click(key);
        awaitAnswers();
        assertNull(toast());
    }

    @Test
    public void popupAdvertOpensItsWebPage() {
        locationServicesOff();
        openHome();
        awaitAnswers();
        Dialog popup = null;
        // Other dialogs may be open at the same time, so the popup is found by the img_web view it
        // contains.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.img_web) != null) popup = d;
        }
        assertTrue(popup.isShowing());
        click(popup.findViewById(R.id.img_web));
        // Tapping the image dismisses the popup before the web screen starts.
        assertFalse(popup.isShowing());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DialogWebActivity.class.getName(), intent.getComponent().getClassName());
        DialogWebActivity web = Robolectric.buildActivity(DialogWebActivity.class, intent).setup().get();
        assertEquals("新人福利", text(web, R.id.tv_title));
        // The WebView is the first child added to the web container, not a view from the layout.
        WebView page = (WebView) ((LinearLayout) web.findViewById(R.id.web)).getChildAt(0);
        assertEquals("https://app.example/h5/newuser.html", shadowOf(page).getLastLoadedUrl());
        // the page's hook is called once the page has loaded
        assertNull(shadowOf(page).getLastEvaluatedJavascript());
        // Robolectric's WebView loads nothing, so the page-finished callback is invoked by hand;
        // only after it is callJS() evaluated.
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://app.example/h5/newuser.html");
        assertEquals("callJS()", shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void hotPotPageWaitsForAFixAndGoesToCart() {
        newUser();
        // An in-range place whose coordinates appear again in the hot-pot page address below.
        fix(34.2061, 117.2821, "和平路小学");
        openHome();
        runLocationService();
        awaitAnswers();
        click(head().findViewById(R.id.img_hotpot));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HotPotActivity.class.getName(), intent.getComponent().getClassName());
        HotPotActivity hotPot = Robolectric.buildActivity(HotPotActivity.class, intent).setup().get();
        LinearLayout web = hotPot.findViewById(R.id.web);
        // The hot-pot screen adds no web view until it receives a location of its own.
        assertEquals(0, web.getChildCount());

        // A second run of the location service delivers that location. Idling the looper then lets
        // the screen build the web view and load the page with token, lat and lng.
        runLocationService();
        shadowOf(getMainLooper()).idle();
        WebView page = (WebView) web.getChildAt(0);
        assertEquals("https://app.example/h5/hotpot.html?token=" + UserManager.getInstance().getToken()
                + "&lat=34.2061&lng=117.2821", shadowOf(page).getLastLoadedUrl());

        ((AndroidInterface_HotPotActivity) shadowOf(page).getJavascriptInterface("android")).goToCart("1");
        shadowOf(getMainLooper()).idle();
        assertTrue(hotPot.isFinishing());
        Intent cart = shadowOf(hotPot).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), cart.getComponent().getClassName());
        // Delivers the cart intent to the existing home screen through onNewIntent instead of
        // building a new one; the cart tab ThirdFragment then becomes visible.
        controller.newIntent(cart);
        awaitAnswers();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("ThirdFragment").isVisible());
    }
}

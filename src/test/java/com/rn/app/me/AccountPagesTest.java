/*
 * Checks screens reached from the Me tab against server data set up through api: settings with its
 * web pages and logout, coupons by status, payment records by month, the points and share pages
 * with the poster download, collected goods, and messages. These lists are XRecyclerViews whose
 * position 0 is the refresh header. Item counts are therefore one more than the rows shown, and
 * the local row helper shifts indexes by one. Loading is asynchronous, so tests wait with await on
 * a condition. Several tests also check that a page that failed offline loads on the next try, or
 * that coming back reloads page 1.
 */
package com.rn.app.me;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rn.app.AppTest;
import com.rn.app.R;
import com.rn.app.config.ConfigInfo;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.home.activity.DetailsDishesActivity;
import com.rn.app.home.activity.MainActivity;
import com.rn.app.manager.UserManager;
import com.rn.app.me.activity.AboutUsActivity;
import com.rn.app.me.activity.CouponsActivity;
import com.rn.app.me.activity.GoodsCollectionActivity;
import com.rn.app.me.activity.InformationActivity;
import com.rn.app.me.activity.LoginActivity;
import com.rn.app.me.activity.MyHelpActivity;
import com.rn.app.me.activity.MyShareActivity;
import com.rn.app.me.activity.PaymentListActivity;
import com.rn.app.me.activity.PointActivity;
import com.rn.app.me.activity.PrivacyPolicyActivity;
import com.rn.app.me.activity.SetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;


import static android.os.Looper.getMainLooper;
import static com.rn.app.me.MeTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountPagesTest extends AppTest {

    /** Starts the screen the activity asked for, checking its class. */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Reads the next intent the activity started. If nothing was started, intent is null and
        // the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Builds and resumes a new activity of that class from the intent, the way the system
        // would launch it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The address the web view inside the container loaded. */
    private static String page(Activity activity, int container) {
        // The web view is the first child of the container, not a view from the layout.
        return shadowOf((WebView) ((ViewGroup) activity.findViewById(container)).getChildAt(0)).getLastLoadedUrl();
    }

    private static RecyclerView.Adapter<?> rows(View parent) {
        // Idles the main looper first so posted adapter updates are applied before the count is
        // read.
        shadowOf(getMainLooper()).idle();
        return ((RecyclerView) parent.findViewById(R.id.xrv)).getAdapter();
    }

    /** Row of an XRecyclerView list (after its refresh header), scrolled into view. */
    private static View row(View parent, int index) {
        RecyclerView xrv = parent.findViewById(R.id.xrv);
        // RecyclerView only binds laid-out positions, so the row is scrolled to and the looper
        // idled before its view holder is looked up. Index 0 maps to adapter position 1.
        xrv.scrollToPosition(index + 1);
        shadowOf(getMainLooper()).idle();
        return xrv.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsPagesAndLogout() {
        login("13900000301");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        tap(set.findViewById(R.id.ll_my_help));
        // Each settings entry starts its own screen, whose web view loads a fixed help, privacy or
        // about page.
        assertEquals("https://app.example/h5/help.html", page(follow(set, MyHelpActivity.class), R.id.web));
        tap(set.findViewById(R.id.ll_privacy_policy));
        assertEquals("https://app.example/h5/private.html", page(follow(set, PrivacyPolicyActivity.class), R.id.web));
        tap(set.findViewById(R.id.ll_about_us));
        assertEquals("https://app.example/h5/about.html", page(follow(set, AboutUsActivity.class), R.id.web));

        // btn_upload logs out: the screen closes, the login screen starts and the token is removed
        // from the UserInfo preferences.
        tap(set.findViewById(R.id.btn_upload));
        assertTrue(set.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", 0).contains("token"));

        // The Me tab no longer gets the user's data: it asks for a login instead.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.ll_fourth));
        // Waits until the Me tab asks for the login screen; peek leaves the intent in place.
        await(() -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
        View me = main.getSupportFragmentManager().findFragmentByTag("MeFragment").getView();
        // The name stays blank, which shows that no user data was loaded after logout.
        assertEquals("", text(me, R.id.tv_name));
    }

    @Test
    public void couponsByStatusInThreeTabs() {
        login("13900000302");
        // Sets up coupons, an address, a cart item and an order so that coupons exist in more than
        // one status.
        api("getNewCoupons");
        api("insertAddress?consignee=李四&mobile=13900000302&addressName=幸福小区&address=2号楼");
        api("addToCart?goodsId=10001&number=1");
        api("placeOrder?payMode=ALIPAY");

        CouponsActivity coupons = Robolectric.buildActivity(CouponsActivity.class).setup().get();
        ViewPager vp = coupons.findViewById(R.id.vp);
        // The expected number of coupons in each of the three tabs, in tab order.
        int[] counts = {3, 2, 1};
        for (int tab = 0; tab < 3; tab++) {
            vp.setCurrentItem(tab);
            // getItem returns the pager's fragment for the tab, and that fragment's view holds the
            // tab's list.
            View list = ((FragmentPagerAdapter) vp.getAdapter()).getItem(tab).getView();
            // Copied to a local so the await lambda can capture it, since a lambda needs an
            // effectively final variable.
            int count = counts[tab];
            // Plus one for the refresh header. The empty view must stay hidden when a tab has
            // rows.
            await(() -> rows(list).getItemCount() == count + 1);
            assertEquals(View.GONE, list.findViewById(R.id.rl_pj).getVisibility());
        }
    }

    @Test
    public void paymentRecordsByMonth() {
        login("13900000303");
        // The recharge answer carries the payment's prepayid, and MeTest.pay completes the payment
        // so that a record appears.
        JSONObject member = api("rechargeMember?payMode=WECHATPAY");
        MeTest.pay(member);
        PaymentListActivity records = Robolectric.buildActivity(PaymentListActivity.class).setup().get();
        View root = records.findViewById(android.R.id.content);
        // Two positions: the header and this month's one record.
        await(() -> rows(root).getItemCount() == 2);
        View row = row(root, 0);
        // The record's name is the prepayid without its first two characters.
        assertEquals(member.getJSONObject("data").getString("prepayid").substring(2), text(row, R.id.tv_name));
        assertEquals("微信支付", text(row, R.id.tv_data));
        assertEquals("¥99.0", text(row, R.id.tv_name_add));

        // A month without payments shows the empty view.
        tap(records.findViewById(R.id.tv_down));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        // Moves the picker to the first day of the same month a year ago, a month with no payments
        // for this user.
        picker.updateDate(lastYear.get(Calendar.YEAR), lastYear.get(Calendar.MONTH), 1);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> records.findViewById(R.id.rl_pj).getVisibility() == View.VISIBLE);
        // Only the header is left, and the list itself is hidden behind the empty view.
        assertEquals(1, rows(root).getItemCount());
        assertEquals(View.GONE, records.findViewById(R.id.xrv).getVisibility());
        tap(records.findViewById(R.id.tv_down));
        // Confirming the picker again as it opens brings back the month with the record.
        tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> rows(root).getItemCount() == 2);
        assertEquals(View.VISIBLE, records.findViewById(R.id.xrv).getVisibility());
    }

    @Test
    public void paymentRecordsRefreshAgainAfterAFailedRefresh() {
        login("13900000307");
        PaymentListActivity records = Robolectric.buildActivity(PaymentListActivity.class).setup().get();
        View root = records.findViewById(android.R.id.content);
        XRecyclerView xrv = root.findViewById(R.id.xrv);
        // The first load finds no records, so the empty view shows.
        await(() -> records.findViewById(R.id.rl_pj).getVisibility() == View.VISIBLE);
        // A refresh made while offline fails. The record added afterwards must still appear on the
        // next plain refresh.
        offline(xrv::refresh);
        MeTest.pay(api("rechargeMember?payMode=WECHATPAY"));
        xrv.refresh();
        await(() -> rows(root).getItemCount() == 2);
    }

    @Test
    public void pointAndSharePagesAndSavedImage() throws Exception {
        login("13900000304");
        String link = api("getUserInfo").getJSONObject("data").getString("pointsLink");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PointActivity.class).putExtra("pointsLink", link);
        PointActivity point = Robolectric.buildActivity(PointActivity.class, intent).setup().get();
        // The points page loads the link from the user info with the login token appended as a
        // parameter.
        assertEquals(link + "&token=" + UserManager.getInstance().getToken(), page(point, R.id.web));

        MyShareActivity share = Robolectric.buildActivity(MyShareActivity.class).setup().get();
        WebView web = share.findViewById(R.id.pwv);
        assertEquals("https://app.example/h5/myshare.html", shadowOf(web).getLastLoadedUrl());
        // The page hands its poster over as a download; confirming saves it.
        String poster = ServerApiConfig.BASE + "images/share/poster.png";
        // Calls the download listener by hand with the poster address, as the page would when it
        // offers its image.
        shadowOf(web).getDownloadListener().onDownloadStart(poster, "", "", "image/png", 0);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        tap(ask.findViewById(R.id.tv_confirm));
        // Without storage permission, confirming only shows the permission toast.
        assertEquals("下载失败,请授予读写权限", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // After permission is granted and storage mounted, the listener is called again and the
        // earlier dialog's confirm view is tapped again.
        shadowOf(web).getDownloadListener().onDownloadStart(poster, "", "", "image/png", 0);
        tap(ask.findViewById(R.id.tv_confirm));
        // getTextOfLatestToast returns a CharSequence that may be null, so it is turned into a
        // String before comparing.
        await(() -> "下载成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The poster is saved under PIC_PATH, named after the last part of its address.
        File saved = new File(ConfigInfo.PIC_PATH, "poster.png");
        assertTrue(saved.length() > 0);
    }

    @Test
    public void collectedGoodsListedAndUncollected() {
        login("13900000305");
        api("collectionGoods?goodsId=10001");
        // Goods are collected in the order 10001 then 10002. The list shows the newest first, so
        // goods 10002 is at row 0.
        api("collectionGoods?goodsId=10002");
        GoodsCollectionActivity collection = Robolectric.buildActivity(GoodsCollectionActivity.class).setup().get();
        View root = collection.findViewById(android.R.id.content);
        await(() -> rows(root).getItemCount() == 3);
        assertEquals("菠菜", text(row(root, 0), R.id.tv_name));
        assertEquals("上海青", text(row(root, 1), R.id.tv_name));

        tap(row(root, 0));
        Intent details = shadowOf(collection).getNextStartedActivity();
        assertEquals(DetailsDishesActivity.class.getName(), details.getComponent().getClassName());
        // Tapping a row opens the dish details with that row's goods id.
        assertEquals(10002, details.getIntExtra("goodsId", 0));

        // A long press asks for confirmation, and the positive button removes the collection. That
        // leaves one row and one entry on the server.
        row(root, 0).performLongClick();
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> rows(root).getItemCount() == 2);
        assertEquals("上海青", text(row(root, 0), R.id.tv_name));
        assertEquals(1, api("getCollectionGoods?currentPage=1").getJSONObject("data").getJSONArray("lists").size());
    }

    @Test
    public void collectedGoodsPageTwoAfterAFailureThenPageOneOnComingBackOrUncollecting() {
        login("13900000308");
        // Twelve collected goods: page 1 shows ten, giving 11 positions with the header, and page
        // 2 adds the other two, giving 13.
        for (int id = 10001; id <= 10012; id++) {
            api("collectionGoods?goodsId=" + id);
        }
        ActivityController<GoodsCollectionActivity> c = Robolectric.buildActivity(GoodsCollectionActivity.class).setup();
        View root = c.get().findViewById(android.R.id.content);
        XRecyclerView xrv = root.findViewById(R.id.xrv);
        await(() -> rows(root).getItemCount() == 11);
        // A load-more made while offline fails. The next loadMore must still fetch page 2 rather
        // than skip it.
        offline(xrv::loadMore);
        xrv.loadMore();
        await(() -> rows(root).getItemCount() == 13);
        // back from a dish's details: page 1 again, each dish once
        c.pause().resume();
        awaitAnswers();
        assertEquals(11, rows(root).getItemCount());
        xrv.loadMore();
        await(() -> rows(root).getItemCount() == 13);
        // Removing a good reloads page 1, which now holds ten of the eleven goods left.
        row(root, 0).performLongClick();
        tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        awaitAnswers();
        assertEquals(11, rows(root).getItemCount());
    }

    @Test
    public void messagesWithSendTime() {
        login("13900000306");
        // Claiming the new-user pack adds a message, so the list holds two messages after the
        // header, newest first.
        api("getNewCoupons");
        InformationActivity messages = Robolectric.buildActivity(InformationActivity.class).setup().get();
        View root = messages.findViewById(android.R.id.content);
        await(() -> rows(root).getItemCount() == 3);
        View row = row(root, 0);
        assertEquals("新人礼包", text(row, R.id.tv_title));
        assertEquals("新人优惠券已放入您的账户,下单时可用", text(row, R.id.tv_new_news));
        // The send time is shown as date plus hours and minutes, and its date part must be today.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(row, R.id.date_time).substring(0, 10));
        assertTrue(text(row, R.id.date_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("欢迎加入", text(row(root, 1), R.id.tv_title));
    }

    @Test
    public void messagesPageThatFailedLoadsOnTheNextTry() {
        login("13900000309");
        api("insertAddress?consignee=李四&mobile=13900000309&addressName=幸福小区&address=2号楼");
        // Eleven orders add eleven messages to the welcome one, twelve in all, which is more than
        // one page of ten.
        for (int i = 0; i < 11; i++) {
            api("addToCart?goodsId=10001&number=1");
            api("placeOrder?payMode=ALIPAY");
        }
        InformationActivity messages = Robolectric.buildActivity(InformationActivity.class).setup().get();
        View root = messages.findViewById(android.R.id.content);
        XRecyclerView xrv = root.findViewById(R.id.xrv);
        await(() -> rows(root).getItemCount() == 11);
        offline(xrv::loadMore);
        // The offline load-more leaves page 1 as it was.
        assertEquals(11, rows(root).getItemCount());
        xrv.loadMore();
        await(() -> rows(root).getItemCount() == 13);
        // Index 11 is the twelfth and oldest message, the welcome message.
        assertEquals("欢迎加入", text(row(root, 11), R.id.tv_title));
    }
}

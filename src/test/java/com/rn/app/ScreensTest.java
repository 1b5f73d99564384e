/*
 * Opens each remaining screen once, logged in, with the extras its callers pass, and checks that
 * it put a layout into android.R.id.content. Each table row names an activity and its extras, and
 * extras turns the pairs into a Bundle. The activity is built through setup. The main looper is
 * then idled until OkGo has no call open, plus one more pass, so the screen's first answers are
 * handled before the check.
 */
package com.rn.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.rn.app.alipay.AlipayActivity;
import com.rn.app.home.activity.ClassifyActivity;
import com.rn.app.home.activity.CommoditySearchActivity;
import com.rn.app.home.activity.DetailsDishesActivity;
import com.rn.app.home.activity.DialogWebActivity;
import com.rn.app.home.activity.EvenMoreActivity;
import com.rn.app.home.activity.HotPotActivity;
import com.rn.app.home.activity.IntegralDetailsActivity;
import com.rn.app.home.activity.MemberRightsActivity;
import com.rn.app.home.activity.NewAddressActivity;
import com.rn.app.home.activity.OpenMemberActivity;
import com.rn.app.home.activity.PrivilegedUserActivity;
import com.rn.app.home.activity.SearchAddressActivity;
import com.rn.app.home.activity.ShippingActivity;
import com.rn.app.home.bean.HomeAllInfo;
import com.rn.app.imagepreview.ImagePreviewActivity;
import com.rn.app.me.activity.AboutUsActivity;
import com.rn.app.me.activity.AppraiseActivity;
import com.rn.app.me.activity.ConfirmationActivity;
import com.rn.app.me.activity.CouponsActivity;
import com.rn.app.me.activity.DeliveryAddressActivity;
import com.rn.app.me.activity.FreshCabinetActivity;
import com.rn.app.me.activity.InformationActivity;
import com.rn.app.me.activity.InvoiceActivity;
import com.rn.app.me.activity.LeadActivity;
import com.rn.app.me.activity.MembersEnjoyActivity;
import com.rn.app.me.activity.MobileNoActivity;
import com.rn.app.me.activity.MyEndorsementActivity;
import com.rn.app.me.activity.MyHelpActivity;
import com.rn.app.me.activity.MyOrderActivity;
import com.rn.app.me.activity.MyShareActivity;
import com.rn.app.me.activity.MyShareActivityBackUp;
import com.rn.app.me.activity.NicknameActivity;
import com.rn.app.me.activity.ObligationActivity;
import com.rn.app.me.activity.OnlineChatActivity;
import com.rn.app.me.activity.OrderDetailsActivity;
import com.rn.app.me.activity.OrdersAllActivity;
import com.rn.app.me.activity.PaymentListActivity;
import com.rn.app.me.activity.PersonalDetailsActivity;
import com.rn.app.me.activity.PointActivity;
import com.rn.app.me.activity.PrivacyPolicyActivity;
import com.rn.app.me.activity.RadioPageActivity;
import com.rn.app.me.activity.SelectAddressActivity;
import com.rn.app.me.activity.SelectCouponsActivity;
import com.rn.app.me.activity.ShippingAddressActivity;
import com.rn.app.me.activity.UserAgreementActivity;
import com.rn.app.second.activity.PopupWindowsActivity;
import com.rn.app.tencentmap.activity.LocationMapActivity;
import com.rn.app.test.activity.Test1Activity;
import com.rn.app.test.activity.Test2Activity;
import com.rn.app.test.activity.Test3Activity;
import com.rn.app.test.activity.UMShareActivity;
import com.rn.app.third.activity.NotesActivity;
import com.rn.app.third.activity.ShoppingTrolleyActivity;
import com.rn.app.wxapi.WXPayActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertTrue;

/**
 * Every screen not opened by the other tests, started with the extras its callers pass.
 */
public class ScreensTest extends AppTest {

    @Test
    public void everyScreenOpensWithItsLayout() throws Exception {
        // Starts from StartTest.newProcess's state, then logs in so that screens needing a user
        // get one.
        StartTest.newProcess();
        login("13900070004");
        // The image library's start-up provider, which Robolectric leaves to the test.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.rn.app.com.squareup.picasso");
        // One page URL on the test server, used for every extra that is a link or an image
        // address.
        String web = System.getProperty("server.url") + "h5/page.html";
        ArrayList<HomeAllInfo.SeckillGoodsBean> seckill = new ArrayList<>();
        // fastjson accepts the unquoted keys and single quotes; the list is an ArrayList so it can
        // go in as a Serializable extra.
        seckill.add(JSON.parseObject("{id:1,imgPath:'images/goods/10001.png',goodsName:'上海青',goodsNumber:5,goodPrice:3.5,secPrice:1}",
                HomeAllInfo.SeckillGoodsBean.class));
        // Each row is the activity class followed by key and value pairs, and the value's Java
        // type decides how extras stores it: 1 becomes an int, 30.0 a double and a list a
        // Serializable.
        Object[][] screens = {
                {AlipayActivity.class, "orderId", 1, "payType", 2},
                {ClassifyActivity.class, "keyWords", "菠菜"},
                {CommoditySearchActivity.class},
                {DetailsDishesActivity.class, "goodsId", 10001},
                {DialogWebActivity.class, "url", web},
                {EvenMoreActivity.class, "msList", seckill},
                {HotPotActivity.class},
                {IntegralDetailsActivity.class},
                {MemberRightsActivity.class},
                {NewAddressActivity.class},
                {OpenMemberActivity.class},
                {PrivilegedUserActivity.class},
                {SearchAddressActivity.class},
                {ShippingActivity.class},
                {ImagePreviewActivity.class, "list", new ArrayList<>(Arrays.asList(web, web)), "position", 1},
                {AboutUsActivity.class},
                {AppraiseActivity.class, "orderId", 1, "agency_name", "配送员", "agency_phone", "13900000000"},
                {ConfirmationActivity.class},
                {CouponsActivity.class},
                {DeliveryAddressActivity.class},
                {FreshCabinetActivity.class},
                {InformationActivity.class},
                {InvoiceActivity.class},
                {LeadActivity.class},
                {MembersEnjoyActivity.class},
                {MobileNoActivity.class, "mobilePhone", "13900070004"},
                {MyEndorsementActivity.class},
                {MyHelpActivity.class},
                {MyOrderActivity.class, "title", "待付款"},
                {MyShareActivity.class},
                {MyShareActivityBackUp.class},
                {NicknameActivity.class, "nickName", "用户0004"},
                {ObligationActivity.class},
                {OnlineChatActivity.class},
                {OrderDetailsActivity.class, "orderId", 1},
                {OrdersAllActivity.class},
                {PaymentListActivity.class},
                {PersonalDetailsActivity.class},
                {PointActivity.class, "pointsLink", web},
                {PrivacyPolicyActivity.class},
                {RadioPageActivity.class},
                {SelectAddressActivity.class},
                {SelectCouponsActivity.class, "sumPrice", 30.0},
                {ShippingAddressActivity.class, "addressId", 0, "longitude", 117.27939, "latitude", 34.204541, "addressName", "示例大厦1号楼"},
                {UserAgreementActivity.class},
                {PopupWindowsActivity.class},
                {LocationMapActivity.class},
                {Test1Activity.class},
                {Test2Activity.class},
                {Test3Activity.class},
                {UMShareActivity.class},
                {NotesActivity.class, "notes", "不要葱"},
                {ShoppingTrolleyActivity.class},
                {WXPayActivity.class, "orderId", 1, "payMode", "WECHATPAY", "payType", 2},
        };
        // Read once, since the same dispatcher serves every screen's calls.
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        for (Object[] screen : screens) {
            // The class in column 0 is both the intent's component and the activity to build.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), (Class<?>) screen[0]).putExtras(extras(screen));
            // asSubclass throws a ClassCastException at once if a row names a class that is not an
            // activity; setup runs create, start and resume with the given intent.
            Activity activity = Robolectric.buildActivity(((Class<?>) screen[0]).asSubclass(Activity.class), intent).setup().get();
            // Waits until the screen's requests are neither running nor queued.
            await(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
            // One more idle pass handles answers posted just after the last call finished, which
            // the call count alone cannot show.
            await(() -> true);
            ViewGroup content = activity.findViewById(android.R.id.content);
            // An empty content frame means no layout was set, and naming the class in the message
            // shows which row failed.
            assertTrue(screen[0] + " has no layout", content.getChildCount() > 0);
        }
    }

    /**
     * Turns a row's pairs after column 0 into a Bundle. A row must have an even number of entries
     * after the class, or reading the last key's value goes past the end. E.g. {AlipayActivity,
     * orderId, 1, payType, 2} gives putInt orderId 1 and putInt payType 2.
     */
    private static Bundle extras(Object[] screen) {
        Bundle bundle = new Bundle();
        for (int i = 1; i < screen.length; i += 2) {
            String key = (String) screen[i];
            Object value = screen[i + 1];
            // Integer and Double values go in as int and double; any other non-String value must
            // be Serializable, or the cast fails.
            if (value instanceof Integer) bundle.putInt(key, (Integer) value);
            else if (value instanceof Double) bundle.putDouble(key, (Double) value);
            else if (value instanceof String) bundle.putString(key, (String) value);
            else bundle.putSerializable(key, (Serializable) value);
        }
        return bundle;
    }
}

/*
 * Tests the goods details screen against the backend. It covers the fields shown for a goods id,
 * the favourite toggle, sharing, adding to cart (including the option dialog some goods need), and
 * the gallery preview that saves an image. open() builds the screen with a goodsId extra and waits
 * for its requests, and HomeBase's helpers tap views, lay out rows and pages and read toasts.
 * Tests that change server state log in as a new user first, so counts start from an empty
 * account.
 */
package com.rn.app.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rn.app.R;
import com.squareup.picasso.PicassoProvider;
import com.rn.app.config.ConfigInfo;
import com.rn.app.home.activity.DetailsDishesActivity;
import com.rn.app.imagepreview.ImagePreviewActivity;
import com.rn.app.third.activity.ShoppingTrolleyActivity;
import com.umeng.socialize.ShareAction;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailsTest extends HomeBase {

    private DetailsDishesActivity open(int goodsId) {
        // goodsId is the only extra; awaitAnswers runs after setup so every field is read once the
        // screen's requests have been answered.
        Intent intent = new Intent(app(), DetailsDishesActivity.class).putExtra("goodsId", goodsId);
        DetailsDishesActivity details = Robolectric.buildActivity(DetailsDishesActivity.class, intent).setup().get();
        awaitAnswers();
        return details;
    }

    @Test
    public void detailsShowGoodsGalleryCommentAndRecommendations() {
        DetailsDishesActivity details = open(10006);
        assertEquals("西红柿", text(details, R.id.tv_title));
        assertEquals("5.8", text(details, R.id.tv_price));
        assertEquals("销量 :1500", text(details, R.id.tv_sales_volume));
        // The Banner's first child is its ViewPager, whose adapter count is the number of gallery
        // images.
        assertEquals(3, ((ViewPager) ((Banner) details.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals("李阿姨", text(details, R.id.tv_user_name));
        assertEquals("满意", text(details, R.id.tv_size));
        assertEquals("查看更多( 2 )", text(details, R.id.tv_number));
        RecyclerView recommended = details.findViewById(R.id.rv);
        // The rv list holds the recommendations, nine for goods 10006.
        assertEquals(9, recommended.getAdapter().getItemCount());
        assertFalse(((CheckBox) details.findViewById(R.id.cb_sc)).isChecked());

        // Goods 10001 has no comment, so the whole comment block is hidden.
        assertEquals(View.GONE, open(10001).findViewById(R.id.ll_userComment).getVisibility());
    }

    @Test
    public void favouriteToggles() throws Exception {
        // A fresh user has no favourites, so after each tap the server list holds exactly 1 and
        // then 0 items.
        newUser();
        DetailsDishesActivity details = open(10006);
        CheckBox favourite = details.findViewById(R.id.cb_sc);
        // click fails if the checkbox has no click listener; awaitAnswers then waits for the
        // request the tap sent.
        click(favourite);
        awaitAnswers();
        assertEquals("收藏成功", toast());
        // Read from the backend, so this checks the server state and not only the checkbox.
        assertEquals(1, api("getCollectionGoods").getJSONObject("data").getJSONArray("lists").size());
        click(favourite);
        awaitAnswers();
        assertEquals("取消收藏", toast());
        assertEquals(0, api("getCollectionGoods").getJSONObject("data").getJSONArray("lists").size());
        // A third tap saves it again, and a freshly opened screen shows it checked from the
        // server's answer.
        click(favourite);
        awaitAnswers();
        assertTrue(((CheckBox) open(10006).findViewById(R.id.cb_sc)).isChecked());
    }

    @Test
    public void shareGoesToTheShareService() {
        DetailsDishesActivity details = open(10006);
        click(details.findViewById(R.id.img_share));
        // Item 0 of the share chooser; with no success set up, the share ends as cancelled.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("分享取消", toast());
        // Only the share after this call is expected to report success.
        ShareAction.setNextShareSuccess();
        click(details.findViewById(R.id.img_share));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("分享成功", toast());
    }

    @Test
    public void addToCartFromDetailsAndRecommendationsThenOpenCart() throws Exception {
        newUser();
        DetailsDishesActivity details = open(10006);
        // Hooked before the tap, so the one flying view the add animation puts on the window is
        // caught.
        List<View> flights = flights(details);
        click(details.findViewById(R.id.btn_add_car));
        awaitAnswers();
        assertEquals("1", text(details, R.id.tv_sum_number));
        assertEquals(1, flights.size());

        RecyclerView recommended = details.findViewById(R.id.rv);
        // The name is read before the tap; that goods should be the second cart line, index 1,
        // after goods 10006.
        String name = text(row(recommended, 0), R.id.tv_name_add);
        click(row(recommended, 0).findViewById(R.id.img_add_cart));
        awaitAnswers();
        assertEquals("2", text(details, R.id.tv_sum_number));
        assertEquals(name, api("getCartList").getJSONObject("data").getJSONArray("carts")
                .getJSONObject(1).getString("goodsName"));

        // live fish: an option first
        DetailsDishesActivity fish = open(10017);
        click(fish.findViewById(R.id.btn_add_car));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming with no handling option chosen keeps the dialog up and toasts 请选择处理方式.
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("请选择处理方式", toast());
        // After tv_slaughter, confirming adds the fish and closes the dialog; the total reaches 3
        // because the same user's cart carries over from the first screen.
        click(dialog.findViewById(R.id.tv_slaughter));
        click(dialog.findViewById(R.id.btn_confirm));
        awaitAnswers();
        assertFalse(dialog.isShowing());
        assertEquals("3", text(fish, R.id.tv_sum_number));

        click(fish.findViewById(R.id.img_cart));
        assertEquals(ShoppingTrolleyActivity.class.getName(),
                shadowOf(fish).getNextStartedActivity().getComponent().getClassName());
    }

    private static void longPress(View view) {
        // Down, then virtual time 200 ms past the long-press timeout so the pending long-press
        // check fires, then up with the same down time to end the gesture; 100,100 lies inside the
        // laid-out view.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        view.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void galleryPreviewSwipesAndSavesAnImage() {
        DetailsDishesActivity details = open(10006);
        ViewPager gallery = (ViewPager) ((Banner) details.findViewById(R.id.banner)).getChildAt(0);
        // Tapping the first gallery page starts the preview, with the image URLs in the list
        // extra.
        click(page(gallery, 0));
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), intent.getComponent().getClassName());
        ArrayList<String> images = intent.getStringArrayListExtra("list");
        assertEquals(3, images.size());

        // Saving the image needs storage permission and mounted storage.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the image library's start-up provider, which Robolectric leaves to the test
        Robolectric.setupContentProvider(PicassoProvider.class, "com.rn.app.com.squareup.picasso");
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        // The counter shows the position plus one over the image count.
        assertEquals("1/3", text(preview, R.id.tv_number));
        ViewPager pager = preview.findViewById(R.id.vp);
        // No smooth scroll, so the page change and counter update apply at once.
        pager.setCurrentItem(2, false);
        assertEquals("3/3", text(preview, R.id.tv_number));

        // Long-pressing page 2's photo view opens the menu dialog.
        longPress(page(pager, 2).findViewById(R.id.pv));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        android.support.v7.widget.RecyclerView items = dialog.getRecyclerView();
        // The menu list has no size until measured; a 1080 square layout creates a view holder for
        // its first item.
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 1080);
        // Item 0 of the menu is the save action.
        click(items.findViewHolderForLayoutPosition(0).itemView);
        awaitAnswers();
        // The saved file is named after the URL's last path segment, under PIC_PATH; .../a/b.jpg
        // becomes PIC_PATH/b.jpg.
        String file = images.get(2).substring(images.get(2).lastIndexOf('/') + 1);
        assertTrue(new File(ConfigInfo.PIC_PATH, file).length() > 0);
        assertEquals("保存成功,路径:" + ConfigInfo.PIC_PATH, toast());
    }
}

/*
 * Robolectric tests of MainActivity's category tab: the strip of categories, the popup grid, and a
 * linked list whose right side groups goods by sub-category with an end line per group. They also
 * cover sorting by sales and price and adding to the cart. The tab is a fragment tagged
 * "SecondFragment" whose child fragments each hold one category's page. page() finds the shown
 * one, goods() binds every adapter position so rows off screen are read too, and row() returns
 * laid-out rows for tapping.
 */
package com.rn.app.second;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rn.app.AppTest;
import com.rn.app.R;
import com.rn.app.home.activity.DetailsDishesActivity;
import com.rn.app.home.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 2000dp-high screen keeps every goods row laid out, since row() searches only the list's child
 * views.
 */
@Config(qualifiers = "h2000dp")
public class CategoryTest extends AppTest {
    /**
     * Set by openCategoryTab, or directly by tests that reach the tab another way.
     */
    private MainActivity main;
    private Fragment second;

    /** Logs in, opens the category tab and waits for the first category's goods. */
    private void openCategoryTab(String phone) {
        login(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ll_coupons is the bottom-bar entry that opens the category tab.
        main.findViewById(R.id.ll_coupons).performClick();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("SecondFragment") != null);
        second = main.getSupportFragmentManager().findFragmentByTag("SecondFragment");
        // Waits until a page is shown and its right list has rows, i.e. the first category's goods
        // have arrived.
        await(() -> page() != null && !goods().isEmpty());
    }

    /** The goods page on show. */
    private View page() {
        // Pages of earlier categories stay in the child manager, so the shown page is the one not
        // hidden that has a view.
        for (Fragment f : second.getChildFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getView() != null) return f.getView();
        }
        return null;
    }

    /** Every row of the right list: goods names, and each group's end line. */
    private List<String> goods() {
        ViewGroup linkage = page().findViewById(R.id.linkage);
        // The right list is the first child of the linkage's second child; a change in that layout
        // breaks this cast.
        RecyclerView rv = (RecyclerView) ((ViewGroup) linkage.getChildAt(1)).getChildAt(0);
        RecyclerView.Adapter adapter = rv.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creates and binds a fresh holder per position instead of reading child views, so
            // goods below the visible area are listed too; a row with neither view adds nothing.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView name = holder.itemView.findViewById(R.id.tv_name);
            TextView footer = holder.itemView.findViewById(R.id.secondary_footer);
            if (name != null) rows.add(name.getText().toString());
            if (footer != null) rows.add(footer.getText().toString());
        }
        return rows;
    }

    /** The laid-out row of a goods item in the right list. */
    private View row(String name) {
        ViewGroup linkage = page().findViewById(R.id.linkage);
        RecyclerView rv = (RecyclerView) ((ViewGroup) linkage.getChildAt(1)).getChildAt(0);
        // Only rows laid out now are searched; a missing name fails with the name in the message.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(R.id.tv_name);
            if (tv != null && tv.getText().toString().equals(name)) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    private static String cartLines() {
        return api("getCartList").getJSONObject("data").getJSONArray("carts").toJSONString();
    }

    @Test
    public void categoriesFillStripAndPopupAndFirstCategoryShowsItsGoods() {
        openCategoryTab("13709091001");
        RecyclerView strip = second.getView().findViewById(R.id.rv_top);
        assertEquals(5, strip.getAdapter().getItemCount());
        assertEquals("地产蔬菜", ((TextView) strip.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Thirteen rows: three groups, each closed by its end line.
        assertEquals(Arrays.asList("上海青", "菠菜", "生菜", "叶菜已经到底了~", "土豆", "胡萝卜", "西红柿", "山药", "根茎已经到底了~",
                "香菇", "金针菇", "火锅食材套餐", "菌菇已经到底了~"), goods());
        // tv_all shows the name of the page's first group.
        assertEquals("叶菜", ((TextView) page().findViewById(R.id.tv_all)).getText().toString());
        row("菠菜").findViewById(R.id.ll_detail).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsDishesActivity.class.getName(), details.getComponent().getClassName());
        // 10002 is the goodsId of 菠菜, the tapped row.
        assertEquals(10002, details.getExtras().getInt("goodsId"));

        // A category picked in the popup (after its refresh row) shows its own page and closes the popup.
        RecyclerView grid = popup.getContentView().findViewById(R.id.xrv_popup);
        // Child 0 is the refresh row and child 1 the first category, so child 2 picks the second
        // category, matching strip position 1 below.
        grid.getChildAt(2).performClick();
        await(() -> goods().contains("砀山酥梨"));
        assertFalse(popup.isShowing());
        assertEquals(Arrays.asList("砀山酥梨", "红富士苹果", "时令水果已经到底了~", "智利车厘子", "泰国山竹", "进口水果已经到底了~"), goods());
        // civ_show marks the selected strip item; only one is visible at a time.
        assertEquals(View.VISIBLE, strip.getChildAt(1).findViewById(R.id.civ_show).getVisibility());
        assertEquals(View.INVISIBLE, strip.getChildAt(0).findViewById(R.id.civ_show).getVisibility());

        // The strip switches back to the first page, kept from before; the arrow opens the popup again.
        strip.getChildAt(0).performClick();
        await(() -> goods().contains("上海青"));
        second.getView().findViewById(R.id.iv_pupup).performClick();
        assertTrue(popup.isShowing());
    }

    @Test
    public void categoryPickedOnHomeOpensItsPageWithoutThePopup() {
        login("13709091004");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // What a tap in the home page's category grid calls.
        main.switchToSecondFragment(3, "禽蛋肉类");
        await(() -> main.getSupportFragmentManager().findFragmentByTag("SecondFragment") != null);
        second = main.getSupportFragmentManager().findFragmentByTag("SecondFragment");
        await(() -> page() != null && !goods().isEmpty());
        assertEquals(Arrays.asList("精品五花肉", "猪里脊", "猪肉已经到底了~", "散养土鸡蛋", "三黄鸡", "禽蛋已经到底了~"), goods());
        RecyclerView strip = second.getView().findViewById(R.id.rv_top);
        // Strip position 2 is marked as selected, and the popup that a normal tab open shows stays
        // closed.
        assertEquals(View.VISIBLE, strip.getChildAt(2).findViewById(R.id.civ_show).getVisibility());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup == null || !popup.isShowing());
    }

    @Test
    public void categoryPickedOnHomeWhileTheTabStillLoadsOpensThatCategory() {
        login("13709091005");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab's view is made at once; its category list answers only when the main thread runs again.
        main.findViewById(R.id.ll_coupons).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        second = main.getSupportFragmentManager().findFragmentByTag("SecondFragment");
        // An empty strip proves the category list has not arrived when the switch below is called.
        assertEquals(0, ((RecyclerView) second.getView().findViewById(R.id.rv_top)).getAdapter().getItemCount());

        main.switchToSecondFragment(3, "禽蛋肉类");
        await(() -> page() != null && !goods().isEmpty());
        // The chosen category is applied once the list arrives, rather than the first one.
        assertEquals(Arrays.asList("精品五花肉", "猪里脊", "猪肉已经到底了~", "散养土鸡蛋", "三黄鸡", "禽蛋已经到底了~"), goods());
    }

    @Test
    public void salesAndPriceTapsSortEachGroup() {
        openCategoryTab("13709091002");
        page().findViewById(R.id.tv_sales).performClick();
        await(() -> goods().indexOf("西红柿") < goods().indexOf("土豆"));
        // Positions 4 to 7 are the second group's goods: positions 0 to 2 are the first group and
        // 3 its end line. Each group is sorted on its own.
        assertEquals(Arrays.asList("西红柿", "土豆", "胡萝卜", "山药"), goods().subList(4, 8));

        page().findViewById(R.id.tv_price).performClick();
        await(() -> goods().indexOf("胡萝卜") < goods().indexOf("土豆"));
        // The first price tap orders each group one way; the second tap below gives the exact
        // reverse, e.g. 胡萝卜, 土豆, 西红柿, 山药 becomes 山药, 西红柿, 土豆, 胡萝卜.
        assertEquals(Arrays.asList("上海青", "生菜", "菠菜", "叶菜已经到底了~", "胡萝卜", "土豆", "西红柿", "山药"), goods().subList(0, 8));

        page().findViewById(R.id.tv_price).performClick();
        await(() -> goods().indexOf("山药") < goods().indexOf("西红柿"));
        assertEquals(Arrays.asList("菠菜", "生菜", "上海青", "叶菜已经到底了~", "山药", "西红柿", "土豆", "胡萝卜"), goods().subList(0, 8));
    }

    @Test
    public void cartIconAddsOneAtOnceAndFishGoesThroughTheDialog() {
        openCategoryTab("13709091003");
        TextView badge = main.getTv_gross();
        row("菠菜").findViewById(R.id.iv_shopping_trolley).performClick();
        // The badge shows the cart total and becomes visible after the first add.
        await(() -> "1".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE);
        assertTrue(cartLines().contains("菠菜"));

        // Fresh fish (category 42): the dialog asks for a quantity and a processing option.
        RecyclerView strip = second.getView().findViewById(R.id.rv_top);
        // Strip position 3 is the fresh fish category.
        strip.getChildAt(3).performClick();
        await(() -> goods().contains("鲜活鲫鱼"));
        row("鲜活鲫鱼").findViewById(R.id.iv_shopping_trolley).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("鲜活鲫鱼", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        dialog.findViewById(R.id.btn_plus_dlg).performClick();
        assertEquals("2", ((TextView) dialog.findViewById(R.id.tv_number_dlg)).getText().toString());
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Confirming with no processing option chosen only raises a toast and keeps the dialog
        // open.
        assertEquals("请选择处理方式", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        TextView option = dialog.findViewById(R.id.tv_slaughter);
        option.performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());
        // The badge goes from 1 to 3: the spinach plus the two fish picked in the dialog.
        await(() -> "3".equals(badge.getText().toString()));
        // The cart line's name carries the chosen option's text in parentheses.
        assertTrue(cartLines().contains("鲜活鲫鱼(" + option.getText() + ")"));

        // Sold-out fish: no dialog, nothing added.
        int dialogs = ShadowDialog.getShownDialogs().size();
        row("鲜活鲈鱼").findViewById(R.id.iv_shopping_trolley).performClick();
        // Tapping the sold-out fish shows no further dialog.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}

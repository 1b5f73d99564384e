/*
 * Checks the goods search screen and the results screen. Typing a word or picking a hot word
 * starts ClassifyActivity with the word as keyWords, and typed words are kept in a history list.
 * The results can be sorted, filtered by price and brand, paged, and switched between grid and
 * list. History outlives each CommoditySearchActivity, so every call to openSearch or history
 * builds a fresh screen that reads what earlier screens saved. Positions are raw adapter
 * positions: 0 is the refresh header, and the history list ends with one extra row that clears it.
 */
package com.rn.app.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rn.app.R;
import com.rn.app.home.activity.ClassifyActivity;
import com.rn.app.home.activity.CommoditySearchActivity;
import com.rn.app.home.activity.MainActivity;

import org.junit.Test;

import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends HomeBase {

    private CommoditySearchActivity openSearch() {
        return Robolectric.buildActivity(CommoditySearchActivity.class).setup().get();
    }

    /** Types the words and presses the keyboard's search key; the screen it opens, if any. */
    private Intent search(CommoditySearchActivity screen, String words) {
        EditText edit = screen.findViewById(R.id.edit_text);
        // Focus is set on the field and recorded on the activity's shadow before the search key is
        // sent.
        edit.requestFocus();
        shadowOf(screen).setCurrentFocus(edit);
        edit.setText(words);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Null when nothing was started, which is how an empty search is detected.
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Opens a new search screen on every call, so it shows the history as saved rather than as
     * held by an earlier screen.
     */
    private XRecyclerView history() {
        return openSearch().findViewById(R.id.xrv_search_history);
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_name)).getText().toString();
    }

    /**
     * Opens the results screen directly with the keyWords extra that the search screen would pass,
     * then waits for its first page.
     */
    private ClassifyActivity openResults(String words) {
        Intent intent = new Intent(app(), ClassifyActivity.class).putExtra("keyWords", words);
        ClassifyActivity results = Robolectric.buildActivity(ClassifyActivity.class, intent).setup().get();
        awaitAnswers();
        return results;
    }

    private static int count(ClassifyActivity results) {
        // Subtracts only the refresh header. Positions 1 to count are the goods, which is why last
        // reads position count.
        return ((XRecyclerView) results.findViewById(R.id.xrv)).getAdapter().getItemCount() - 1;
    }

    private static String first(ClassifyActivity results) {
        return name(results.findViewById(R.id.xrv), 1);
    }

    private static String last(ClassifyActivity results) {
        return name(results.findViewById(R.id.xrv), count(results));
    }

    @Test
    public void searchOpensResultsForTypedOrHotWords() {
        CommoditySearchActivity screen = openSearch();
        // spaces cannot be typed, and an empty search stays here
        assertNull(search(screen, " "));
        assertFalse(screen.isFinishing());
        Intent intent = search(screen, "鱼");
        assertEquals(ClassifyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("鱼", intent.getStringExtra("keyWords"));
        // A search that starts the results screen also closes the search screen.
        assertTrue(screen.isFinishing());

        screen = openSearch();
        XRecyclerView hot = screen.findViewById(R.id.xrv_search_hot);
        // Position 1 is the first hot word.
        click(row(hot, 1));
        assertEquals("禽蛋肉类", shadowOf(screen).getNextStartedActivity().getStringExtra("keyWords"));
        // hot words are not kept
        assertEquals(1 + 1 + 1, history().getAdapter().getItemCount());
    }

    @Test
    public void searchHistoryNewestFirstDeleteOneClearAllTenShown() {
        // Each search uses a new screen, because search closes the screen it ran on.
        search(openSearch(), "鱼");
        search(openSearch(), "虾");
        search(openSearch(), "鱼");
        CommoditySearchActivity screen = openSearch();
        XRecyclerView history = screen.findViewById(R.id.xrv_search_history);
        // The repeated word is kept once and moved to the top, so two entries sit between the
        // header and the clear row.
        assertEquals(1 + 2 + 1, history.getAdapter().getItemCount());
        assertEquals("鱼", name(history, 1));
        assertEquals("虾", name(history, 2));

        // Deleting an entry removes only that row, on the same screen.
        click(row(history, 1).findViewById(R.id.iv_delete));
        assertEquals(1 + 1 + 1, history.getAdapter().getItemCount());
        assertEquals("虾", name(history, 1));
        click(row(history, 1));
        assertEquals("虾", shadowOf(screen).getNextStartedActivity().getStringExtra("keyWords"));

        history = history();
        // With one entry left, position 2 is the clear row. Afterwards only the header remains,
        // both here and on a newly opened screen.
        click(row(history, 2));
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals(1, history().getAdapter().getItemCount());

        // Twelve searches exceed what is shown: only the ten newest appear, with the last word
        // first.
        for (int i = 1; i <= 12; i++) {
            search(openSearch(), "词" + i);
        }
        history = history();
        assertEquals(1 + 10 + 1, history.getAdapter().getItemCount());
        assertEquals("词12", name(history, 1));
    }

    @Test
    public void resultsSortBySalesAndPriceAndSwitchGridAndList() {
        ClassifyActivity results = openResults("蔬菜");
        assertEquals("蔬菜", ((TextView) results.findViewById(R.id.tv_editext)).getText().toString());
        assertEquals(10, count(results));
        // tv_type_2 sorts the results by sales.
        click(results.findViewById(R.id.tv_type_2));
        awaitAnswers();
        assertEquals("西红柿", first(results));
        assertEquals("火锅食材套餐", last(results));
        // The first tap on ll_type_3 sorts by price one way and the second tap reverses it, so
        // first and last swap.
        click(results.findViewById(R.id.ll_type_3));
        awaitAnswers();
        assertEquals("火锅食材套餐", first(results));
        assertEquals("金针菇", last(results));
        click(results.findViewById(R.id.ll_type_3));
        awaitAnswers();
        assertEquals("金针菇", first(results));
        assertEquals("火锅食材套餐", last(results));

        XRecyclerView xrv = results.findViewById(R.id.xrv);
        // The results start as a two-column grid.
        assertEquals(2, ((GridLayoutManager) xrv.getLayoutManager()).getSpanCount());
        // img_transform switches to a single-column list and back, keeping the sort order.
        click(results.findViewById(R.id.img_transform));
        assertFalse(xrv.getLayoutManager() instanceof GridLayoutManager);
        assertEquals("金针菇", first(results));
        click(results.findViewById(R.id.img_transform));
        assertEquals(2, ((GridLayoutManager) xrv.getLayoutManager()).getSpanCount());
    }

    @Test
    public void priceRangeAndBrandFilter() {
        ClassifyActivity results = openResults("蔬菜");
        click(results.findViewById(R.id.ll_type_4));
        Dialog filter = ShadowDialog.getLatestDialog();
        assertTrue(filter.isShowing());
        // One header plus five brands.
        XRecyclerView brands = filter.findViewById(R.id.xrv3);
        assertEquals(1 + 5, brands.getAdapter().getItemCount());
        EditText min = filter.findViewById(R.id.et_min);
        EditText max = filter.findViewById(R.id.et_max);

        min.setText("3");
        max.setText("6");
        // Confirming closes the dialog and reloads page 1 with prices from 3 to 6, which leaves
        // five of the ten goods.
        click(filter.findViewById(R.id.confirm_btn));
        awaitAnswers();
        assertFalse(filter.isShowing());
        assertEquals(5, count(results));
        // a blank field is no bound on that side
        max.setText("");
        // The fields found above are reused without reopening the dialog, so their text carries
        // over. Minimum 6 with no maximum leaves three goods.
        min.setText("6");
        click(filter.findViewById(R.id.confirm_btn));
        awaitAnswers();
        assertEquals(3, count(results));

        // Picking the second brand together with the range 3 to 6 narrows the results to one good.
        click(row(brands, 2));
        min.setText("3");
        max.setText("6");
        click(filter.findViewById(R.id.confirm_btn));
        awaitAnswers();
        assertEquals(1, count(results));
        assertEquals("生菜", first(results));

        // a range with nothing in it shows the empty view
        min.setText("100");
        click(filter.findViewById(R.id.confirm_btn));
        awaitAnswers();
        assertEquals(0, count(results));
        // rl_pj is the empty view, shown when a reload returns no goods.
        assertEquals(View.VISIBLE, results.findViewById(R.id.rl_pj).getVisibility());

        // Reset clears the fields and the brand choice, reloads all ten goods and hides the empty
        // view again.
        click(filter.findViewById(R.id.reset_btn));
        awaitAnswers();
        assertEquals("", min.getText().toString());
        assertEquals(10, count(results));
        assertEquals(View.GONE, results.findViewById(R.id.rl_pj).getVisibility());
    }

    @Test
    public void resetAfterLoadingMoreShowsTheFirstPageAgain() {
        // An empty keyword lists all goods in pages of ten, so one loadMore gives 20.
        ClassifyActivity results = openResults("");
        ((XRecyclerView) results.findViewById(R.id.xrv)).loadMore();
        awaitAnswers();
        assertEquals(20, count(results));
        click(results.findViewById(R.id.ll_type_4));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.reset_btn));
        awaitAnswers();
        // Resetting from the filter dialog reloads page 1 instead of keeping the loaded second
        // page.
        assertEquals(10, count(results));
    }

    @Test
    public void addToCartFromResultsWithOptionForFish() throws Exception {
        newUser();
        locationServicesOff();
        // The home screen is opened first so its cart badge exists and is updated by adds made on
        // the results screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitAnswers();
        TextView badge = main.findViewById(R.id.tv_gross);
        ClassifyActivity results = openResults("鱼");
        // Fetched before the adds, so the flying view of the confirmed add is recorded.
        List<View> flights = flights(results);
        XRecyclerView xrv = results.findViewById(R.id.xrv);
        assertEquals("鲜活鲫鱼", first(results));
        click(row(xrv, 1).findViewById(R.id.img_add_cart));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("请选择处理方式", toast());
        // tv_slaughter_no picks the no-processing option, which is enough for confirm to go
        // through.
        click(dialog.findViewById(R.id.tv_slaughter_no));
        click(dialog.findViewById(R.id.btn_confirm));
        awaitAnswers();
        assertFalse(dialog.isShowing());
        assertEquals("1", badge.getText().toString());
        assertEquals(1, flights.size());

        // The last position holds a good that goes straight into the cart, with no option dialog.
        String oil = name(xrv, count(results));
        assertEquals("金龙鱼调和油", oil);
        click(row(xrv, count(results)).findViewById(R.id.img_add_cart));
        awaitAnswers();
        assertEquals("2", badge.getText().toString());
        // The fish added first is still the first cart entry, with the chosen option in
        // parentheses.
        assertEquals("鲜活鲫鱼(不宰杀)", api("getCartList").getJSONObject("data").getJSONArray("carts")
                .getJSONObject(0).getString("goodsName"));
    }
}

/*
 * Robolectric tests of the cart tab in MainActivity and of the cart screen opened from a goods'
 * details page, checked against the backend that AppTest's api and login calls reach. Each test
 * logs in with a phone number of its own and fills the cart through api calls before any screen
 * starts, so the tab's first load already shows those lines. cartTab does this setup, and
 * CheckoutTest reuses it along with the view helpers text, row, lines and line. Assertions read
 * both what the views show and what getCartList returns, so every change is checked on screen and
 * on the server.
 */
package com.rn.app.third;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rn.app.AppTest;
import com.rn.app.R;
import com.rn.app.home.activity.DetailsDishesActivity;
import com.rn.app.home.activity.MainActivity;
import com.rn.app.third.activity.ShoppingTrolleyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CartTest extends AppTest {
    /**
     * Set by openCart; cart is the root view of the fragment tagged ThirdFragment as it was when
     * openCart ran.
     */
    private MainActivity main;
    private View cart;

    private void openCart(String phone, int... goods) {
        main = cartTab(phone, goods);
        cart = main.getSupportFragmentManager().findFragmentByTag("ThirdFragment").getView();
    }

    /** Logs in with the goods (goodsId, number pairs) in the cart, opens the cart tab and waits for the lines. */
    static MainActivity cartTab(String phone, int... goods) {
        login(phone);
        // goods is read in pairs, so 10001, 1, 10004, 3 adds one of 10001 and three of 10004; an
        // odd count makes goods[i + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < goods.length; i += 2) {
            api("addToCart?goodsId=" + goods[i] + "&number=" + goods[i + 1] + "&remarks=");
        }
        // Granted at an earlier start, so MainActivity asks for nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup() runs the activity through create, start, resume and visible, so the bottom
        // buttons exist before the tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_orders).performClick();
        // The fragment is added by the tap, so it is waited for instead of being looked up at
        // once.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("ThirdFragment") != null);
        Fragment third = main.getSupportFragmentManager().findFragmentByTag("ThirdFragment");
        // Both conditions are needed: the view exists before the cart answer fills the list. A
        // cart with no lines never meets this, so cartTab suits only tests that start with goods.
        await(() -> third.getView() != null && !lines(third.getView()).isEmpty());
        // The tab loads the cart twice; the later answer comes in before the first tap.
        awaitAnswers();
        return main;
    }

    /**
     * A root without that id gives a NullPointerException, and a view that is not a TextView gives
     * a ClassCastException.
     */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row of an adapter position (headers included), scrolled into view once the list has it. */
    public static View row(RecyclerView list, int position) {
        // Waiting on the item count first keeps the scroll below from asking for a position the
        // adapter does not have yet.
        await(() -> list.getAdapter().getItemCount() > position);
        // Asked again until it holds: rows that grow when their images arrive move the list back.
        await(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int image(View root, int id) {
        // The check icons are told apart by the R.mipmap id their drawable was created from.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The cart lines on screen as "name number price". */
    static List<String> lines(View root) {
        // Only children attached to rv are read, so lines off screen are left out, and the order
        // is the on-screen order. The price is per item: three 土豆 read "土豆 3 4.90", not 14.70.
        RecyclerView rv = root.findViewById(R.id.rv);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            lines.add(text(row, R.id.tv_name) + " " + text(row, R.id.tv_number) + " " + text(row, R.id.tv_price));
        }
        return lines;
    }

    /**
     * Returns the first on-screen line whose tv_name equals name exactly. If none matches, the
     * AssertionError names the line, so the test fails at the lookup and not later.
     */
    static View line(View root, String name) {
        RecyclerView rv = root.findViewById(R.id.rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (text(rv.getChildAt(i), R.id.tv_name).equals(name)) return rv.getChildAt(i);
        }
        throw new AssertionError("no line " + name);
    }

    private static String backendLines() {
        // The whole carts array as one string is "[]" when empty, and tests search it for a name
        // or for "goodsNumber":4.
        return api("getCartList").getJSONObject("data").getJSONArray("carts").toJSONString();
    }

    @Test
    public void cartTabShowsLinesTotalsAndFreeDeliveryHint() {
        openCart("13709092001", 10001, 1, 10004, 3);
        assertEquals(Arrays.asList("上海青 1 3.50", "土豆 3 4.90"), lines(cart));
        // 1 × 3.50 + 3 × 4.90 = 3.50 + 14.70 = 18.20. This is below 25, so the hint still asks for
        // more. Both 结算(4) and the main tab's badge count items (1 + 3), not lines.
        assertEquals(" ¥18.20", text(cart, R.id.tv_money));
        assertEquals("(满25元免配送费)", text(cart, R.id.tv_free_delivery));
        assertEquals("结算(4)", text(cart, R.id.tv_yhjsc_buy));
        assertEquals("4", main.getTv_gross().getText().toString());
        // icon_cart_pitch marks a selected line, as the selection test shows, and every line
        // starts selected.
        assertEquals(R.mipmap.icon_cart_pitch, image(cart, R.id.img_all));
        // rl_pj is the empty-cart block and ll_shallot the free shallot offer; neither shows for
        // these goods.
        assertEquals(View.GONE, cart.findViewById(R.id.rl_pj).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.ll_shallot).getVisibility());

        // A recommended goods (after the refresh row and the cart head) goes into the cart.
        View recommended = row(cart.findViewById(R.id.xrv), 2);
        // The expected line is built from the row itself, so the test holds whichever goods are
        // recommended.
        String line = text(recommended, R.id.tv_name) + " 1 " + text(recommended, R.id.tv_price);
        recommended.findViewById(R.id.img_add_cart).performClick();
        await(() -> lines(cart).size() == 3);
        assertTrue(lines(cart).contains(line));
    }

    @Test
    public void cartViewMadeAgainKeepsOneHeadAboveTheRecommendedGoods() {
        openCart("13709092099", 10001, 1);
        Fragment third = main.getSupportFragmentManager().findFragmentByTag("ThirdFragment");
        RecyclerView xrv = cart.findViewById(R.id.xrv);
        // Counted before the fragment's view is taken down and made again. An equal count
        // afterwards shows that no second cart head was added above the recommended goods.
        int rows = xrv.getAdapter().getItemCount();
        main.getSupportFragmentManager().beginTransaction().detach(third).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(third).commitNow();
        awaitAnswers();

        assertEquals(rows, xrv.getAdapter().getItemCount());
        // Position 2 must still be the first recommended goods, and the tap must still open its
        // details.
        row(xrv, 2).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsDishesActivity.class.getName(), details.getComponent().getClassName());
    }

    @Test
    public void plusAndMinusChangeTheQuantityAndTheTotals() {
        openCart("13709092002", 10001, 1, 10004, 3);
        line(cart, "土豆").findViewById(R.id.img_plus).performClick();
        await(() -> lines(cart).contains("土豆 4 4.90"));
        // The second tap is made only after this answer arrives, so it starts from the settled
        // quantity.
        awaitAnswers();
        // 3.50 + 4 × 4.90 = 23.10.
        assertEquals(" ¥23.10", text(cart, R.id.tv_money));
        line(cart, "土豆").findViewById(R.id.img_plus).performClick();
        await(() -> lines(cart).contains("土豆 5 4.90"));
        // 3.50 + 5 × 4.90 = 28.00. This reaches 25, so delivery turns free, and checkout counts 1
        // + 5 = 6.
        assertEquals(" ¥28.00", text(cart, R.id.tv_money));
        assertEquals("(已免配送费)", text(cart, R.id.tv_free_delivery));
        assertEquals("结算(6)", text(cart, R.id.tv_yhjsc_buy));
        awaitAnswers();

        line(cart, "土豆").findViewById(R.id.img_subtract).performClick();
        await(() -> lines(cart).contains("土豆 4 4.90"));
        // Back to 23.10, under 25 again. The badge shows 5 items, and the backend holds 4 of 土豆,
        // so the change reached the server.
        assertEquals(" ¥23.10", text(cart, R.id.tv_money));
        assertEquals("(满25元免配送费)", text(cart, R.id.tv_free_delivery));
        assertEquals("5", main.getTv_gross().getText().toString());
        assertTrue(backendLines().contains("\"goodsNumber\":4"));
    }

    @Test
    public void minusAtOneAsksBeforeDeletingAndLongPressDeletesToo() {
        openCart("13709092003", 10001, 1, 10004, 3);
        // Minus at quantity 1 never goes to 0; it brings up a delete prompt instead.
        line(cart, "上海青").findViewById(R.id.img_subtract).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.tv_cancel).performClick();
        assertFalse(ask.isShowing());
        // Runs what the cancel posted before the backend is read, so a delete that was sent anyway
        // would show up.
        shadowOf(getMainLooper()).idle();
        assertTrue(backendLines().contains("上海青"));

        line(cart, "上海青").findViewById(R.id.img_subtract).performClick();
        // The cart shows the same Dialog object again, so ask can be reused without another
        // lookup.
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.tv_delete).performClick();
        await(() -> lines(cart).size() == 1);
        assertEquals(Arrays.asList("土豆 3 4.90"), lines(cart));
        assertFalse(backendLines().contains("上海青"));

        // A long press asks through the same dialog. Deleting the last line shows rl_pj and leaves
        // the backend cart "[]".
        line(cart, "土豆").performLongClick();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.tv_delete).performClick();
        await(() -> lines(cart).isEmpty());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.rl_pj).getVisibility());
        assertEquals("[]", backendLines());
    }

    @Test
    public void selectingLinesOrAllMovesTheTotals() {
        openCart("13709092004", 10001, 1, 10004, 3);
        line(cart, "上海青").findViewById(R.id.img_check).performClick();
        await(() -> text(cart, R.id.tv_yhjsc_buy).equals("结算(3)"));
        // Unselecting 上海青 takes off 1 × 3.50, so 18.20 − 3.50 = 14.70 over 3 items.
        // icon_cart_choose marks unselected lines, and the all button shows it as soon as any line
        // is off.
        assertEquals(" ¥14.70", text(cart, R.id.tv_money));
        assertEquals(R.mipmap.icon_cart_choose, image(line(cart, "上海青"), R.id.img_check));
        assertEquals(R.mipmap.icon_cart_pitch, image(line(cart, "土豆"), R.id.img_check));
        assertEquals(R.mipmap.icon_cart_choose, image(cart, R.id.img_all));

        // Not all selected: the all button selects every line.
        cart.findViewById(R.id.img_all).performClick();
        await(() -> text(cart, R.id.tv_yhjsc_buy).equals("结算(4)"));
        assertEquals(" ¥18.20", text(cart, R.id.tv_money));
        assertEquals(R.mipmap.icon_cart_pitch, image(cart, R.id.img_all));

        // All selected: it clears every line.
        cart.findViewById(R.id.img_all).performClick();
        await(() -> text(cart, R.id.tv_yhjsc_buy).equals("结算(0)"));
        assertEquals(" ¥0.00", text(cart, R.id.tv_money));
        assertEquals(R.mipmap.icon_cart_choose, image(line(cart, "土豆"), R.id.img_check));
        // With nothing selected, the main tab's badge is hidden rather than showing 0.
        assertEquals(View.GONE, main.getTv_gross().getVisibility());
    }

    @Test
    public void emptyingTheCartThenGoShoppingOpensHome() {
        openCart("13709092005", 10001, 1, 10004, 3);
        // tv_right empties the whole cart after a delete prompt.
        cart.findViewById(R.id.tv_right).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.tv_delete).performClick();
        await(() -> lines(cart).isEmpty());
        assertEquals("[]", backendLines());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.rl_pj).getVisibility());
        assertEquals("结算(0)", text(cart, R.id.tv_yhjsc_buy));

        // An empty cart offers nothing to empty.
        cart.findViewById(R.id.tv_right).performClick();
        // The latest dialog is still ask and it is hidden, which proves no prompt came up.
        assertTrue(ShadowDialog.getLatestDialog() == ask && !ask.isShowing());

        cart.findViewById(R.id.tv_go_shopping).performClick();
        // Lets the fragment switch run before the hidden states are read.
        shadowOf(getMainLooper()).idle();
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").isHidden());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("ThirdFragment").isHidden());
    }

    @Test
    public void understockedGoodsDialogRemovesThem() {
        // 999 of 10016 is more than its stock, so the cart load brings up the understock dialog
        // over the tab.
        openCart("13709092006", 10001, 1, 10016, 999);
        // The home page's advert may answer after the cart and show over it.
        Dialog understock = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.img_help_delete) != null).findFirst().get();
        RecyclerView names = understock.findViewById(R.id.xrv_dialog);
        assertEquals("三黄鸡", text(names.getChildAt(1), R.id.tv_name));
        // img_help_delete closes the dialog and removes the short goods from the cart, leaving
        // only 上海青.
        understock.findViewById(R.id.img_help_delete).performClick();
        assertFalse(understock.isShowing());
        await(() -> lines(cart).size() == 1);
        assertEquals(Arrays.asList("上海青 1 3.50"), lines(cart));
        assertFalse(backendLines().contains("三黄鸡"));
    }

    @Test
    public void freeShallotIsAddedOrDeclined() {
        // Two of 10010 (红富士苹果 at 16.80 each) bring the free shallot offer. Accepting it adds 小葱 as
        // a line at 0.00 and hides the offer.
        openCart("13709092007", 10010, 2);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_shallot).getVisibility());
        assertEquals("小葱", text(cart, R.id.tv_warn));
        cart.findViewById(R.id.img_need).performClick();
        await(() -> lines(cart).size() == 2);
        assertTrue(lines(cart).contains("小葱 1 0.00"));
        assertEquals(View.GONE, cart.findViewById(R.id.ll_shallot).getVisibility());

        // Without the gift in the cart it is offered again; declined, it stays away.
        line(cart, "小葱").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        await(() -> cart.findViewById(R.id.ll_shallot).getVisibility() == View.VISIBLE);
        // Declining hides the offer at once; the backend's giveLittleShallot is then awaited until
        // it reads 0.
        cart.findViewById(R.id.img_no_need).performClick();
        assertEquals(View.GONE, cart.findViewById(R.id.ll_shallot).getVisibility());
        await(() -> api("getCartList").getJSONObject("data").getIntValue("giveLittleShallot") == 0);
        assertEquals(Arrays.asList("红富士苹果 2 16.80"), lines(cart));
    }

    @Test
    public void shareButtonOpensTheBoardAndReportsTheShare() {
        openCart("13709092009", 10001, 1);
        ImageView share = cart.findViewById(R.id.img_immediately);
        // The share image is filled in after the cart loads, so its drawable is waited for.
        await(() -> share.getDrawable() != null);
        assertEquals(View.VISIBLE, share.getVisibility());
        assertEquals(0, api("getCartList").getJSONObject("data").getIntValue("shareStatusFlag"));
        // One tap both opens the share board, an AlertDialog, and moves shareStatusFlag from 0 to
        // 1 on the backend; item 0 of the board ends in the 分享取消 toast.
        share.performClick();
        ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        await(() -> api("getCartList").getJSONObject("data").getIntValue("shareStatusFlag") == 1);
        board.clickOnItem(0);
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cartScreenFromGoodsDetailsWorksLikeTheTab() {
        login("13709092010");
        api("addToCart?goodsId=10001&number=1&remarks=");
        // The cart icon on DetailsDishesActivity starts ShoppingTrolleyActivity. That screen is
        // built from the intent that was sent, so any extras carry over.
        Intent details = new Intent(RuntimeEnvironment.getApplication(), DetailsDishesActivity.class).putExtra("goodsId", 10001);
        DetailsDishesActivity detailsActivity = Robolectric.buildActivity(DetailsDishesActivity.class, details).setup().get();
        detailsActivity.findViewById(R.id.img_cart).performClick();
        Intent next = shadowOf(detailsActivity).getNextStartedActivity();
        assertEquals(ShoppingTrolleyActivity.class.getName(), next.getComponent().getClassName());
        ShoppingTrolleyActivity screen = Robolectric.buildActivity(ShoppingTrolleyActivity.class, next).setup().get();
        View root = screen.getWindow().getDecorView();
        await(() -> !lines(root).isEmpty());
        assertEquals(Arrays.asList("上海青 1 3.50"), lines(root));
        assertEquals(" ¥3.50", text(root, R.id.tv_money));
        assertEquals("结算(1)", text(root, R.id.tv_yhjsc_buy));

        root.findViewById(R.id.img_all).performClick();
        await(() -> text(root, R.id.tv_yhjsc_buy).equals("结算(0)"));
        // Idling between the all-button taps lets each change settle before the next tap.
        shadowOf(getMainLooper()).idle();
        root.findViewById(R.id.img_all).performClick();
        await(() -> text(root, R.id.tv_yhjsc_buy).equals("结算(1)"));
        shadowOf(getMainLooper()).idle();
        root.findViewById(R.id.img_immediately).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        await(() -> api("getCartList").getJSONObject("data").getIntValue("shareStatusFlag") == 1);

        // Plus and then minus bring 上海青 back to 1, and a second minus at 1 asks before deleting,
        // just as on the tab.
        line(root, "上海青").findViewById(R.id.img_plus).performClick();
        await(() -> lines(root).contains("上海青 2 3.50"));
        line(root, "上海青").findViewById(R.id.img_subtract).performClick();
        await(() -> lines(root).contains("上海青 1 3.50"));
        line(root, "上海青").findViewById(R.id.img_subtract).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.tv_delete).performClick();
        await(() -> lines(root).isEmpty());
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_pj).getVisibility());

        // Unlike the tab, go shopping here starts MainActivity and finishes this screen.
        root.findViewById(R.id.tv_go_shopping).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}

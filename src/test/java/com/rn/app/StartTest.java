/*
 * Tests the start-up path and the main screen: routing from the splash screen, the HelloActivity
 * countdown, the debugClass override, tab switching with the cart badge, and exiting with a double
 * back press. Before each test, newProcess clears the static state a real restart would lose and
 * runs Application.onCreate again. Each test therefore starts from saved preferences and backend
 * data only. splash() is the shared step: it builds SplashActivity, runs 1100 ms of looper time
 * and takes the start it recorded.
 */
package com.rn.app;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lzy.okgo.OkGo;
import com.rn.app.base.BaseActivity;
import com.rn.app.config.ConfigInfo;
import com.rn.app.home.activity.MainActivity;
import com.rn.app.home.fragment.HomeFragment;
import com.rn.app.manager.UserManager;
import com.rn.app.me.activity.HelloActivity;
import com.rn.app.me.activity.LeadActivity;
import com.rn.app.me.activity.SplashActivity;
import com.rn.app.me.fragment.MeFragment;
import com.rn.app.second.fragment.SecondFragment;
import com.rn.app.test.activity.Test1Activity;
import com.rn.app.third.fragment.ThirdFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    /**
     * Runs before every test, so the cached preferences, logged-in user and EventBus subscribers
     * of an earlier test in the same JVM do not carry over.
     */
    @Before
    public void freshProcess() throws Exception {
        newProcess();
    }

    /** What a new process starts with: nothing in memory, the App started again from what is saved. */
    static void newProcess() throws ReflectiveOperationException {
        // All three fields are static, so set(null, null) empties them; a renamed field makes
        // getDeclaredField throw NoSuchFieldException before any test runs.
        for (Field field : new Field[]{BaseActivity.class.getDeclaredField("sp"),
                UserManager.class.getDeclaredField("user"), EventBus.class.getDeclaredField("defaultInstance")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
        // Clearing the static currentActivity leaves nothing pointing at an activity from an
        // earlier test.
        BaseActivity.currentActivity = null;
        // The OkGo singleton's common headers would otherwise still carry values set during an
        // earlier login and send them on every request.
        OkGo.getInstance().getCommonHeaders().headersMap.clear();
        // Runs start-up again on the same Application instance, after the clearing above, so
        // whatever it sets up from saved data is set up anew.
        RuntimeEnvironment.getApplication().onCreate();
    }

    private Intent splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The intent is consumed from the record, so two calls to splash() in one test see two
        // separate starts.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashOpensLeadOnFirstRunThenMain() {
        // No newProcess runs between these two calls, so whatever the first run saves decides that
        // the second goes to MainActivity instead of LeadActivity.
        assertEquals(LeadActivity.class.getName(), splash().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), splash().getComponent().getClassName());
    }

    @Test
    public void helloCountdownOpensMainOnceSplashHasShownTheLead() throws Exception {
        // A splash run first marks the lead as shown. newProcess then makes HelloActivity read
        // that from saved state instead of from memory.
        splash();
        newProcess();
        HelloActivity hello = Robolectric.buildActivity(HelloActivity.class).setup().get();
        Button go = hello.findViewById(R.id.go);
        await(() -> shadowOf(hello).peekNextStartedActivity() != null);
        // By the time the start is recorded the countdown button already reads "0 跳过", so the
        // hand-off comes after the count reaches zero.
        assertEquals("0 跳过", go.getText().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(hello).getNextStartedActivity().getComponent().getClassName());
        // HelloActivity finishes itself after starting MainActivity.
        assertTrue(hello.isFinishing());
    }

    @Test
    public void helloLeftWithBackOpensNothingAfterTheCountdown() throws Exception {
        ActivityController<HelloActivity> controller = Robolectric.buildActivity(HelloActivity.class).setup();
        // Back, then a full teardown. A countdown still running would start a screen later, so the
        // loop below waits past it.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // About 4.5 s of wall-clock time, idling the looper every 50 ms, so a countdown driven by
        // real time would have fired before the assert.
        for (long end = System.currentTimeMillis() + 4500; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(getMainLooper()).idle();
        }
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void debugClassOpensThatScreenInsteadOfTheNormalFlow() {
        // debugClass is static and outlives the test, so the finally block puts the empty value
        // back whatever happens.
        ConfigInfo.debugClass = Test1Activity.class.getName();
        try {
            // Only create() runs; the splash is expected to finish itself and start the debug
            // screen from onCreate.
            ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
            SplashActivity splash = controller.get();
            assertTrue(splash.isFinishing());
            controller.destroy();
            // The start is read after destroy, which leaves the shadow's record of started
            // activities in place.
            assertEquals(Test1Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ConfigInfo.debugClass = "";
        }
    }

    @Test
    public void mainTabsSwitchOnTapBadgeShowsCartCountSecondBackExits() throws Exception {
        // Three of goods 10001 go into this user's cart on the backend before MainActivity opens,
        // so the badge has a count to load.
        login("13900070001");
        addToCart(10001, 3);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TextView badge = main.findViewById(R.id.tv_gross);
        // The badge turns visible once the cart answer arrives, so the test waits for that and not
        // a fixed time.
        await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());

        assertEquals(HomeFragment.class, shownFragment(main));
        // The three arrays run in step: tapping tabs[i] should show fragments[i] and turn
        // labels[i] color_37b721. The order visits the other three tabs and ends back on the
        // first.
        int[] tabs = {R.id.ll_coupons, R.id.ll_orders, R.id.ll_fourth, R.id.ll_first};
        Class<?>[] fragments = {SecondFragment.class, ThirdFragment.class, MeFragment.class, HomeFragment.class};
        int[] labels = {R.id.tv_coupons, R.id.tv_orders, R.id.tv_fourth, R.id.tv_first};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Fragment transactions commit through posted work, so the looper is idled before the
            // shown tab is checked.
            shadowOf(getMainLooper()).idle();
            assertEquals(fragments[i], shownFragment(main));
            assertEquals(main.getResources().getColor(R.color.color_37b721),
                    ((TextView) main.findViewById(labels[i])).getCurrentTextColor());
        }

        // HotPotActivity's "code" 22 reaches the running MainActivity (singleTask) through onNewIntent.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("code", 22));
        // Idles so the tab switch that onNewIntent triggers commits before it is checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(ThirdFragment.class, shownFragment(main));

        // Two presses with no time between them: the first only toasts and keeps the screen, and
        // the second finishes it.
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    /**
     * Each tab fragment is looked up by a tag equal to its simple class name, and a hidden one
     * counts as not shown. Returns null when no tab is shown and fails if two are shown.
     */
    private static Class<?> shownFragment(MainActivity main) {
        Class<?> shown = null;
        for (Class<?> tab : new Class<?>[]{HomeFragment.class, SecondFragment.class, ThirdFragment.class, MeFragment.class}) {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(tab.getSimpleName());
            if (f != null && !f.isHidden()) {
                assertNull("one tab shown", shown);
                shown = tab;
            }
        }
        return shown;
    }

    private static void back(MainActivity main) {
        // Down and up are both sent, so a handler that acts on either one sees a full press.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Puts goods in the logged-in user's cart on the backend. */
    static void addToCart(int goodsId, int number) throws IOException {
        // The path is appended straight to server.url, so that property must end with a slash;
        // goodsId and number go in the query string.
        URL url = new URL(System.getProperty("server.url") + "api/addToCart?goodsId=" + goodsId + "&number=" + number);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        // The token comes from the logged-in user, so login must run before this.
        c.setRequestProperty("token", UserManager.getInstance().getToken());
        // getResponseCode sends the request; any status other than 200 fails the test.
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }
}

/*
 * Tests the login session across restarts, session expiry and error replies, plus the forced-kill
 * restart path, each test starting from StartTest.newProcess. Sessions are created with login and
 * checked through UserManager, the saved UserInfo preferences, the screens started and the toasts
 * shown.
 */
package com.rn.app;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rn.app.base.AppStatusConstant;
import com.rn.app.base.AppStatusManager;
import com.rn.app.home.activity.MainActivity;
import com.rn.app.manager.UserManager;
import com.rn.app.me.activity.GoodsCollectionActivity;
import com.rn.app.me.activity.HelloActivity;
import com.rn.app.me.activity.LoginActivity;
import com.rn.app.me.activity.SetActivity;
import com.rn.app.me.fragment.MeFragment;
import com.rn.app.utils.OkGoUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SessionTest extends AppTest {

    @Before
    public void freshProcess() throws Exception {
        // Runs after AppTest's reset, since JUnit runs superclass @Before methods first.
        StartTest.newProcess();
    }

    @Test
    public void loginIsReadAgainAtNextStartAndItsTokenGoesWithRequests() throws Exception {
        login("13900070002");
        // Puts two of goods 10002 in the server-side cart, which the badge must later show.
        StartTest.addToCart(10002, 2);

        // The next start: a new process with nothing in memory, only what the login saved.
        StartTest.newProcess();

        assertTrue(UserManager.getInstance().isLogin());
        // The badge can read 2 only if MainActivity's request carried the token restored from
        // storage.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = main.findViewById(R.id.tv_gross);
        await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void code201OpensLoginOnceAndClearsTheSavedLogin() {
        login("13900070003");
        GoodsCollectionActivity collection = Robolectric.buildActivity(GoodsCollectionActivity.class).setup().get();
        awaitAnswers();
        // The server has dropped the session; two requests are on their way when the answers come.
        OkGoUtil.addHeader("token", "expired");
        XRecyclerView xrv = collection.findViewById(R.id.xrv);
        // refresh and loadMore each send a request, so two 201 answers arrive.
        xrv.refresh();
        xrv.loadMore();
        awaitAnswers();

        // Both answers together start LoginActivity exactly once, so the next poll of started
        // activities is empty.
        assertEquals(LoginActivity.class.getName(), shadowOf(collection).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(collection).getNextStartedActivity());
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("", UserManager.getInstance().getToken());
        // The saved login is gone from storage as well, so the next start is logged out.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", 0).contains("token"));
    }

    @Test
    public void replyWithoutCodeOrMessageIsReportedAsAnError() {
        SetActivity activity = Robolectric.buildActivity(SetActivity.class).setup().get();
        // An empty object and a code with no message are both treated as bad replies.
        for (JSONObject reply : new JSONObject[]{new JSONObject(), JSON.parseObject("{\"code\":500}")}) {
            assertTrue(activity.onResult(reply));
            assertEquals("系统繁忙中,请稍后再试!", ShadowToast.getTextOfLatestToast());
            // Reset so that the fragment's toast is checked on its own.
            ShadowToast.reset();
            // A fragment that was never attached still handles the reply.
            assertTrue(new MeFragment().onResult(reply));
            assertEquals("系统繁忙中,请稍后再试!", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void forcedKillRestartsThroughMainThenHello() {
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_FORCE_KILLED);
        // The system brings back the screen that was on top, in a new process.
        SetActivity restored = Robolectric.buildActivity(SetActivity.class).create().get();
        // create alone is enough, because the restore path starts MainActivity from there.
        Intent restart = shadowOf(restored).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // getIntExtra returns the default 0 if the extra is missing, so the check fails without
        // it.
        assertEquals(AppStatusConstant.ACTION_RESTART_APP, restart.getIntExtra(AppStatusConstant.KEY_HOME_ACTION, 0));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).create().get();
        assertEquals(HelloActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Creating HelloActivity sets the status back to normal.
        Robolectric.buildActivity(HelloActivity.class).create();
        assertEquals(AppStatusConstant.STATUS_NORMAL, AppStatusManager.getInstance().getAppStatus());

        // A MainActivity still running (singleTask) gets the restart in onNewIntent.
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class).setup();
        // newIntent delivers the restart to the instance that is already running.
        running.newIntent(restart);
        assertEquals(HelloActivity.class.getName(), shadowOf(running.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(running.get().isFinishing());
    }
}

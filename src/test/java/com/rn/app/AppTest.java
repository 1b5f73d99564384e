/*
 * Base for the Robolectric tests: it starts the ShopServer once, resets app statics before each
 * test and drains network answers after each test. Test steps trigger the app's OkGo requests and
 * then call await or awaitAnswers, which idle the main looper so the answers posted back to it get
 * handled. offline swaps in a failing client for one step, api calls the server directly, and
 * login walks through LoginActivity.
 */
package com.rn.app;

import android.Manifest;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.rn.app.base.AppStatusManager;
import com.rn.app.base.BaseActivity;
import com.rn.app.base.BaseFragment;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.manager.UserManager;
import com.rn.app.me.activity.LoginActivity;
import com.rn.app.utils.OkGoUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Timer;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import backend.ShopServer;
import butterknife.internal.DebouncingOnClickListener;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend replacement once, points the app at it and waits for the answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started only while still null, so later calls reuse the same server and URL.
        if (server == null) {
            server = ShopServer.start(0);
            // The URL uses the port reported by getPort, since 0 is passed to start.
            System.setProperty("server.url", "http://127.0.0.1:" + server.getPort() + "/");
        }
    }

    /** A running app with nobody logged in: the statics that outlive a test are set back. */
    @Before
    public void appRunning() {
        AppStatusManager.getInstance().setAppStatus(2);
        ReflectionHelpers.setStaticField(BaseActivity.class, "sp", null);
        ReflectionHelpers.setStaticField(BaseFragment.class, "sp", null);
        // EventBus.getDefault builds a fresh bus when this is null, so subscribers left over from
        // the previous test's screens are dropped.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // ButterKnife turns taps back on through a post that the next test's looper no longer holds.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The utility library keeps the first test's application: dial through the current one.
        Utils.init(RuntimeEnvironment.getApplication());
        // No screen from the previous test stays the current one.
        BaseActivity.currentActivity = null;
        UserManager.getInstance().clear();
        // Overwrites the token header that an earlier login added to the app's requests.
        OkGoUtil.addHeader("token", "");
    }

    /** Lets the requests still under way answer, so that nothing reaches the next test. */
    @After
    public void answersHandled() {
        awaitAnswers();
    }

    /** Idles until no request is open and its answer has been handled, also the requests those answers make. */
    protected static void awaitAnswers() {
        // OkGo's dispatcher counts the app's calls that are still running or waiting.
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        int[] quiet = {0};
        // Requires three idle-and-check passes in a row with no open call, because an answer
        // handled on the main looper can start the next request. E.g. counts 1,0,0,1,0,0,0 give
        // quiet 0,1,2,0,1,2,3 and stop there. The one-element array lets the lambda change the
        // counter.
        await(() -> (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 ? ++quiet[0] : (quiet[0] = 0)) >= 3);
    }

    /** Runs the step with the app's requests failing as without a network, until their answers are handled. */
    protected static void offline(Runnable step) {
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // newBuilder keeps the original dispatcher, so awaitAnswers still sees these calls; the
        // added interceptor fails each call with an IOException before it goes out.
        ReflectionHelpers.setField(OkGo.getInstance(), "okHttpClient", client.newBuilder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        try {
            step.run();
            awaitAnswers();
        } finally {
            // Restored in finally, so a failing step or a timeout still leaves the real client for
            // the next test.
            ReflectionHelpers.setField(OkGo.getInstance(), "okHttpClient", client);
        }
    }

    /** Idles the main looper until the condition holds, while the answers arrive. */
    protected static void await(BooleanSupplier condition) {
        // The ten-second limit counts from the first pass.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling comes first so answers already posted are handled before the condition is
            // read; a condition met on the last pass still wins over the timeout.
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // The pause lets OkHttp's threads finish their calls and post the answers.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** One call to the backend as the logged-in user, e.g. api("addToCart?goodsId=10001&number=1"). */
    protected static JSONObject api(String pathAndQuery) {
        // Sends an empty POST body with the token UserManager currently holds, so it acts as the
        // logged-in user only after login.
        Request request = new Request.Builder().url(ServerApiConfig.BASE + "api/" + pathAndQuery)
                .header("token", UserManager.getInstance().getToken()).post(RequestBody.create(new byte[0])).build();
        // A separate OkHttpClient runs the call synchronously, outside OkGo's dispatcher and
        // client. awaitAnswers therefore does not wait for it, and offline does not fail it. The
        // response is closed once the body has been read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        } catch (IOException e) {
            // Wrapped so that callers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }

    /** Logs in through LoginActivity with the SMS code the backend sent. */
    protected static void login(String phone) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // setup takes the screen through create, start and resume, so its views can be clicked.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(phone);
        login.findViewById(R.id.phone_acquire).performClick();
        // The code request is answered asynchronously, and the server records the code under the
        // phone number.
        await(() -> ShopServer.sentCode(phone) != null);
        ((EditText) login.findViewById(R.id.et_security_code)).setText(ShopServer.sentCode(phone));
        login.findViewById(R.id.tv_login).performClick();
        // The login counts once UserManager reports it; afterwards the screen's Timer is cancelled
        // so its thread stops with the test.
        await(() -> UserManager.getInstance().isLogin());
        ((Timer) ReflectionHelpers.getField(login, "timer")).cancel();
    }
}

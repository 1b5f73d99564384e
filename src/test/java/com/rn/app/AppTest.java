package com.rn.app;

import android.Manifest;
import android.widget.CheckBox;
import android.widget.EditText;

import com.rn.app.base.AppStatusManager;
import com.rn.app.manager.UserManager;
import com.rn.app.me.activity.LoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.ShopServer;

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
        if (server == null) {
            server = ShopServer.start(0);
            System.setProperty("server.url", "http://127.0.0.1:" + server.getPort() + "/");
        }
    }

    @Before
    public void appRunning() {
        AppStatusManager.getInstance().setAppStatus(2);
    }

    /** Idles the main looper until the condition holds, while the answers arrive. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Logs in through LoginActivity with the SMS code the backend sent. */
    protected static void login(String phone) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(phone);
        login.findViewById(R.id.phone_acquire).performClick();
        await(() -> ShopServer.sentCode(phone) != null);
        ((EditText) login.findViewById(R.id.et_security_code)).setText(ShopServer.sentCode(phone));
        login.findViewById(R.id.tv_login).performClick();
        await(() -> UserManager.getInstance().isLogin());
    }
}

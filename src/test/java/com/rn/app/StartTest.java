package com.rn.app;

import android.content.Intent;

import com.rn.app.home.activity.MainActivity;
import com.rn.app.me.activity.LeadActivity;
import com.rn.app.me.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    private Intent splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashOpensLeadOnFirstRunThenMain() {
        assertEquals(LeadActivity.class.getName(), splash().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), splash().getComponent().getClassName());
    }
}

/*
 * Drives the app from its launcher screen to MainActivity under Robolectric and prints every
 * visible non-empty text on that screen. A GPS fix is planted first. Each screen's recorded
 * activity start is then built by hand until MainActivity is reached. Recorded service starts are
 * created and started after that, and the main looper runs in time slices before the view tree is
 * printed.
 */
package com.rn.app;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rn.app.home.activity.MainActivity;
import com.rn.app.me.activity.LeadActivity;
import com.rn.app.me.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start, not a test: the backend replacement, then the launcher screen walked into
 * MainActivity, whose visible text is printed.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // Seeds the shadow LocationManager with a last-known GPS fix timestamped now, so a screen
        // that asks for the last known location gets a recent one instead of none.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(34.204541);
        fix.setLongitude(117.27939);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Robolectric only records startActivity calls, so the loop builds each next screen itself
        // from the recorded intent, one hop at a time.
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        while (!(screen instanceof MainActivity)) {
            // 1100 ms of virtual looper time lets work posted up to that far ahead run; if the
            // hand-off has not run yet, no start is recorded and the next line fails on a null
            // intent.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
            if (screen instanceof LeadActivity) {
                // On LeadActivity the walk only moves on once tv_experience is tapped, which is
                // meant to record the next start.
                screen.findViewById(R.id.tv_experience).performClick();
            }
            // getNextStartedActivity takes the intent out of the record, so each start is followed
            // exactly once.
            Intent next = shadowOf(screen).getNextStartedActivity();
            System.out.println("[start] " + screen.getClass().getSimpleName() + " -> " + next.getComponent().getShortClassName());
            // The class is loaded by name from the recorded component and built with that intent,
            // so extras the previous screen set reach the new one.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        Intent service;
        // Drains recorded service starts in order, giving each onCreate and then onStartCommand
        // with flags 0 and startId 1; a service started by one of these is picked up by the same
        // loop.
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
                    .create().startCommand(0, 1);
        }
        // Twenty rounds of 100 ms looper time plus 100 ms real sleep, about two seconds of each,
        // let work on other threads finish and have what it posts back run.
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        print(screen.getWindow().getDecorView());
    }

    /**
     * Depth-first walk of the view tree; isShown needs the view and every ancestor visible, so
     * text in hidden tabs is skipped, and Buttons print too since they extend TextView.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Static helpers for the screen tests. They provide taps that drain the main looper, a record of
 * views added to a window, a login as a fresh user, planted location fixes, and a manual run of
 * the recorded LocationService. They also measure and lay out list rows and pager pages on
 * request, so view holders and page positions exist when read.
 */
package com.rn.app.home;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rn.app.AppTest;
import com.rn.app.tencentmap.service.LocationService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the home, search, details and shipping tests share: a fresh event bus and screen record, the device's location,
 * the location service the screens start, rows of a list, and a look at the backend.
 */
public abstract class HomeBase extends AppTest {

    /**
     * Phone numbers handed out so far in this JVM, shared by all subclasses, so each newUser call
     * gets the next one.
     */
    private static int phones = 0;

    /** A tap, then what it posted. */
    protected static void click(View view) {
        // performClick returns false when no listener is set, so a tap on a view that does nothing
        // fails here; the idle runs what the listener posted.
        assertTrue(view.performClick());
        shadowOf(getMainLooper()).idle();
    }

    /** The views that fly over the screen from now on (the add-to-cart animation adds one to the window). */
    protected static List<View> flights(Activity screen) {
        final List<View> added = new ArrayList<>();
        ((ViewGroup) screen.getWindow().getDecorView()).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                added.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // The list fills as views are added; callers read its size after the action.
        return added;
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs in as a new user, so the cart, coupons and addresses start empty. */
    protected static void newUser() {
        // Four zero-padded digits follow 1376600, so the first call logs in 13766000001; past 9999
        // the number gains a digit.
        login("1376600" + String.format("%04d", ++phones));
    }

    /** The device's last known fix, as the location stand-in reads it. */
    protected static void fix(double lat, double lng, String name) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        Bundle extras = new Bundle();
        extras.putString("name", name);
        extras.putString("city", "徐州市");
        // A place name and city travel in the fix's extras Bundle alongside the coordinates.
        l.setExtras(extras);
        // Replaces the last GPS fix, timed now so a check on the fix's age accepts it.
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    /**
     * Both providers off, so no fix can come from either.
     */
    protected static void locationServicesOff() {
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    }

    private static LocationManager locationManager() {
        return (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Runs the LocationService the screens have started (Robolectric only records startService). */
    protected static void runLocationService() {
        // Drains every recorded service start, keeping the last LocationService one and dropping
        // the rest.
        Intent intent, started = null;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(LocationService.class.getName())) {
                started = intent;
            }
        }
        assertTrue("LocationService not started", started != null);
        // Only onCreate runs, not onStartCommand, so the service does only what its creation does.
        Robolectric.buildService(LocationService.class, started).create();
    }

    /** The row at a layout position (list headers counted), laid out on a phone-sized screen. */
    protected static View row(RecyclerView rv, int position) {
        // Scrolling first puts the row among those bound during layout; measuring 1080 by 1920 and
        // laying out creates its view holder, which is null otherwise.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForLayoutPosition(position).itemView;
    }

    /** The page of a pager at a position, laid out on a phone-sized screen. */
    protected static View page(ViewPager pager, int position) {
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1080);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages sit side by side, each as wide as the pager, so page n starts at n times the
            // width: 2160 for page 2 at 1080. Only pages the pager keeps as children can be found.
            if (pager.getChildAt(i).getLeft() == position * pager.getWidth()) return pager.getChildAt(i);
        }
        throw new AssertionError("page " + position + " not shown");
    }

    protected static String text(View parent, int id) {
        // Throws ClassCastException if the view is not a TextView and NullPointerException if
        // there is none with that id.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        // Searches the activity's whole window.
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String toast() {
        // The latest toast in this test, which comes from an earlier action if the last one showed
        // none.
        return ShadowToast.getTextOfLatestToast();
    }

}

/*
 * Checks the address picker ShippingActivity. Once destroyed, it must stop receiving location
 * events. A place picked in it, from nearby places or from a search, becomes the home header and
 * is used for the delivery-range check instead of the phone's position.
 */
package com.rn.app.home;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rn.app.R;
import com.rn.app.home.activity.MainActivity;
import com.rn.app.home.activity.ShippingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShippingTest extends HomeBase {

    @Test
    public void closedScreenNoLongerTakesLocationEvents() {
        ActivityController<ShippingActivity> screen = Robolectric.buildActivity(ShippingActivity.class).setup();
        awaitAnswers();
        screen.pause().stop().destroy();
        // Registration with the default EventBus must end by destroy; otherwise the closed screen
        // would still get location events.
        assertFalse(EventBus.getDefault().isRegistered(screen.get()));
    }

    @Test
    public void pickedPlaceBecomesTheHomeHeader() throws Exception {
        newUser();
        // Saves one address, so the picker's head shows a single saved entry.
        api("insertAddress?consignee=" + URLEncoder.encode("张三", "UTF-8") + "&mobile=13900001111&addressName="
                + URLEncoder.encode("和平小区", "UTF-8") + "&lat=34.2032&lng=117.2765");
        fix(34.2061, 117.2821, "和平路小学");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Running the location service delivers the given position, and the header then names that
        // place.
        runLocationService();
        awaitAnswers();
        MainActivity main = home.get();
        assertEquals("和平路小学", text(main, R.id.tv_curve));

        click(main.findViewById(R.id.tv_curve));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ShippingActivity.class.getName(), intent.getComponent().getClassName());
        ShippingActivity shipping = Robolectric.buildActivity(ShippingActivity.class, intent).setup().get();
        runLocationService();
        awaitAnswers();
        XRecyclerView nearby = shipping.findViewById(R.id.xrv);
        // Position 1 is the head, holding the saved addresses and the current place. Nearby places
        // follow from position 2, starting with the current place itself.
        View head = row(nearby, 1);
        RecyclerView saved = head.findViewById(R.id.rv);
        assertEquals(1, saved.getAdapter().getItemCount());
        assertEquals("和平路小学", text(head, R.id.tv_address));
        assertTrue(nearby.getAdapter().getItemCount() > 2 + 1);
        assertEquals("和平路小学", text(row(nearby, 2), R.id.tv_title));

        ((EditText) shipping.findViewById(R.id.et_search)).setText("广场");
        awaitAnswers();
        XRecyclerView found = shipping.findViewById(R.id.dialog_xrv);
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(1 + 2, found.getAdapter().getItemCount());
        assertEquals("云龙万达广场", text(row(found, 1), R.id.tv_title));
        click(row(found, 1));
        awaitAnswers();
        assertTrue(shipping.isFinishing());

        // Pausing and resuming makes the home screen read the picked place, which replaces the
        // located place in the header.
        home.pause().resume();
        awaitAnswers();
        assertEquals("云龙万达广场", text(main, R.id.tv_curve));

        // the chosen place is in range, wherever the phone is
        fix(34.40, 117.50, "城外的家");
        // A new home screen with an out-of-area position still checks range against the picked
        // place. So the distance text names the store and the modify-address bar stays hidden.
        MainActivity away = Robolectric.buildActivity(MainActivity.class).setup().get();
        runLocationService();
        awaitAnswers();
        assertTrue(text(away, R.id.tv_distance).startsWith("云龙"));
        assertEquals(View.GONE, away.findViewById(R.id.ll_modify_address).getVisibility());
    }
}

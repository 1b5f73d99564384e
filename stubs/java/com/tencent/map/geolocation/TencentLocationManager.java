// Stand-in for the Tencent location SDK's TencentLocationManager (com.tencent.map.geolocation): the served SDK
// cannot deliver a fix under Robolectric. This one answers from Android's LocationManager: every request interval
// it hands the newest last known location of the enabled providers (a test sets one through
// ShadowLocationManager) to the listener on the main thread; no fix, no call.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class TencentLocationManager {
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private TencentLocationManager(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static TencentLocationManager getInstance(Context context) {
        return new TencentLocationManager(context);
    }

    public int requestLocationUpdates(final TencentLocationRequest request, final TencentLocationListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Location last = null;
                for (String provider : locationManager.getProviders(true)) {
                    Location location = locationManager.getLastKnownLocation(provider);
                    if (location != null && (last == null || location.getTime() > last.getTime())) {
                        last = location;
                    }
                }
                if (last != null) {
                    listener.onLocationChanged(new TencentLocation(last), TencentLocation.ERROR_OK, "OK");
                }
                handler.postDelayed(this, request.getInterval());
            }
        });
        // Always 0 (registered), where the SDK returns a failure code when it cannot start.
        return 0;
    }

    /**
     * Ignores the listener and drops all of this manager's pending callbacks; the SDK removes only
     * that listener.
     */
    public void removeUpdates(TencentLocationListener listener) {
        handler.removeCallbacksAndMessages(null);
    }
}

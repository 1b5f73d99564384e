/*
 * Runs periodic location requests: onCreate registers this service as the listener,
 * onLocationChanged stores and broadcasts each good fix, and onDestroy unregisters it. The latest
 * fix is kept in a static field, so callers can read it without a reference to the service.
 */
package com.rn.app.tencentmap.service;

import com.rn.app.base.BaseService;
import com.rn.app.tencentmap.event.LocationEvent;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks for a location fix every 3 s while started. Each fix is kept as the last one and posted as a
 * LocationEvent.
 */
public class LocationService extends BaseService implements TencentLocationListener {
    /**
     * Static so that getTencentLocation works from anywhere. It is null until the first fix with
     * ERROR_OK arrives, and nothing here clears it, so it still holds the last fix after the
     * service stops.
     */
    private static TencentLocation tencentLocation;
    private TencentLocationManager locationManager;

    public static TencentLocation getTencentLocation() {
        return tencentLocation;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = TencentLocationManager.getInstance(this);
        locationManager.requestLocationUpdates(TencentLocationRequest.create().setInterval(3000), this);
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // Failed fixes are dropped, so neither the stored location nor any subscriber ever sees
        // them.
        if (error != TencentLocation.ERROR_OK) return;
        tencentLocation = location;
        EventBus.getDefault().post(new LocationEvent(location));
    }

    @Override
    public void onDestroy() {
        // Updates are removed before super.onDestroy, so this listener gets no more fixes once the
        // service is gone.
        locationManager.removeUpdates(this);
        super.onDestroy();
    }
}

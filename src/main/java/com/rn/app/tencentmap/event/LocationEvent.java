/*
 * Wraps one TencentLocation for posting as an event; the constructor sets it once, it is only read
 * afterwards, and nothing checks it for null.
 */
package com.rn.app.tencentmap.event;

import com.tencent.map.geolocation.TencentLocation;

/**
 * Posted by LocationService on every location fix.
 */
public class LocationEvent {
    private TencentLocation tencentLocation;

    public LocationEvent(TencentLocation tencentLocation) {
        this.tencentLocation = tencentLocation;
    }

    public TencentLocation getTencentLocation() {
        return tencentLocation;
    }
}

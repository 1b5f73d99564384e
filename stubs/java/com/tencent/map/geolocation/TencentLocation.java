// Stand-in for the Tencent location SDK's TencentLocation (com.tencent.map.geolocation): one fix taken from
// Android's LocationManager. Name, city and street are not known to the device: they are read from the fix's
// extras ("name", "city", "street"), null when absent.
package com.tencent.map.geolocation;

import android.location.Location;

public class TencentLocation {
    public static final int ERROR_OK = 0;

    private final Location location;

    TencentLocation(Location location) {
        this.location = location;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public float getAccuracy() {
        return location.getAccuracy();
    }

    public float getBearing() {
        return location.getBearing();
    }

    public String getProvider() {
        return location.getProvider();
    }

    public String getName() {
        return getExtra("name");
    }

    public String getCity() {
        return getExtra("city");
    }

    public String getStreet() {
        return getExtra("street");
    }

    private String getExtra(String key) {
        return location.getExtras() == null ? null : location.getExtras().getString(key);
    }
}

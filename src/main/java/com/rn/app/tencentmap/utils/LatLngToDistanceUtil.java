/*
 * Computes the great-circle distance with the haversine formula on a sphere of radius EARTH_RADIUS
 * metres.
 */
package com.rn.app.tencentmap.utils;

/**
 * Distance between two points on the earth.
 */
public class LatLngToDistanceUtil {
    private static final double EARTH_RADIUS = 6378137;

    /**
     * 两点间的距离,单位米
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        // Example: two points one degree of latitude apart on the same meridian give a = 0.017453
        // rad and b = 0, so the result is 6378137 × 0.017453 ≈ 111319 m.
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
    }
}

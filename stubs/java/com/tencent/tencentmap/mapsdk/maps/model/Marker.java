// Stand-in for the Tencent map SDK's Marker (com.tencent.tencentmap.mapsdk.maps.model): nothing is drawn, the
// marker keeps its position and rotation.
package com.tencent.tencentmap.mapsdk.maps.model;

public class Marker {
    private LatLng position;
    private float rotation;

    public Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
}

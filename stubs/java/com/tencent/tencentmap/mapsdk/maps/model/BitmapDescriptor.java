// Stand-in for the Tencent map SDK's BitmapDescriptor (com.tencent.tencentmap.mapsdk.maps.model): a marker icon,
// never drawn here.
package com.tencent.tencentmap.mapsdk.maps.model;

public class BitmapDescriptor {
}

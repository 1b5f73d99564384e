// Stand-in for the Tencent map SDK's MapView (com.tencent.tencentmap.mapsdk.maps): the renderer needs native
// libraries and is not rebuilt, so this is a plain FrameLayout holding a TencentMap that keeps what the app sets.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final TencentMap map = new TencentMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TencentMap getMap() {
        return map;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}

/*
 * Connects TencentMapFragment to its layout: the constructor fills the fragment's map_view field
 * from source, and unbind clears it; unbind may run only once.
 */
package com.rn.app.tencentmap.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class TencentMapFragment_ViewBinding implements Unbinder {
    private TencentMapFragment target;

    public TencentMapFragment_ViewBinding(TencentMapFragment target, View source) {
        this.target = target;

        // Throws, with 'map_view' named in the message, if source has no view with this id or that
        // view is not a MapView.
        target.map_view = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'map_view'", MapView.class);
    }

    @Override
    public void unbind() {
        TencentMapFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.map_view = null;
    }
}

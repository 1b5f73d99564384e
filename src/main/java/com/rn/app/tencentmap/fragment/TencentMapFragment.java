/*
 * Hosts a Tencent MapView that shows the delivery position as a single marker. onCreateView
 * inflates the layout, binds map_view and takes its TencentMap, so setDeliverMarker and
 * moveLocation may be called only after the view exists. Each lifecycle callback is forwarded to
 * map_view so the map SDK can start, pause, stop and release its rendering.
 */
package com.rn.app.tencentmap.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rn.app.R;
import com.rn.app.base.BaseFragment;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

/**
 * The map on the order details page: one marker for the delivery position.
 */
public class TencentMapFragment extends BaseFragment {
    @BindView(R.id.map_view)
    MapView map_view;
    /**
     * Taken from map_view in onCreateView and reused for every marker and camera call.
     */
    private TencentMap tencentMap;
    /**
     * Created on the first setDeliverMarker call and reused after that.
     */
    private Marker deliverMarker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_tencent_map, container, false);
        ButterKnife.bind(this, rootView);
        tencentMap = map_view.getMap();
        return rootView;
    }

    //配送位置标注
    public void setDeliverMarker(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        // Only the first call adds a marker. For example, setDeliverMarker(30.5, 114.3) creates
        // it, and a later call with 30.6, 114.4 only moves it, so the map never shows two markers.
        if (deliverMarker == null) {
            deliverMarker = tencentMap.addMarker(new MarkerOptions(latLng));
        }
        deliverMarker.setPosition(latLng);
    }

    //移动到指定位置
    public void moveLocation(double latitude, double longitude, float zoom) {
        // moveCamera jumps without animation; a larger zoom value shows the map closer.
        tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
    }

    @Override
    public void onStart() {
        map_view.onStart();
        super.onStart();
    }

    @Override
    public void onResume() {
        map_view.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        map_view.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        map_view.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The map is released when the view is destroyed rather than in onDestroy, matching
        // onCreateView, where it was created.
        map_view.onDestroy();
        super.onDestroyView();
    }
}

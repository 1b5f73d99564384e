/*
 * Lets the user pick a place on a Tencent map and returns it to the screen that started this
 * activity. onCreate binds the views, registers for location events and starts LocationService.
 * The first LocationEvent feeds the map's location layer and requests a reverse geocode, and every
 * event moves the position marker. When a drag of the map settles, the map center is
 * reverse-geocoded into a list of nearby POIs, while typing in the search box fetches keyword hits
 * instead; both lists are sorted by distance from the service's last fix and their first row is
 * preselected. The shared isClick flag lets a camera move made in code skip the next reverse
 * geocode, and tapping a row writes the POI and its address parts into the result intent and
 * finishes.
 */
package com.rn.app.tencentmap.activity;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.tencentmap.adapter.LocationMapActivityAdapter;
import com.rn.app.tencentmap.bean.AddressGeoBean;
import com.rn.app.tencentmap.event.LocationEvent;
import com.rn.app.tencentmap.service.LocationService;
import com.rn.app.tencentmap.utils.LatLngToDistanceUtil;
import com.rn.app.config.ServerApiConfig;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationMapActivity extends BaseActivity {

    @BindView(R.id.map_view)
    MapView map_view;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    private TencentMap tencentMap;
    /**
     * Latest fix from a LocationEvent. It is null until the first event, and both the locate
     * button and the search region check for that.
     */
    private TencentLocation currentLocation;
    /**
     * Created on the first fix and only moved after that, so the map shows a single position
     * marker.
     */
    private Marker marker;
    /**
     * Set by the first LocationEvent so that the location layer is fed and the first reverse
     * geocode is requested only once.
     */
    protected boolean isFirstLocation = false;
    /**
     * Set just before a camera move made in code, so the next onCameraChangeFinished skips its
     * reverse geocode. That callback clears it every time, so one set skips exactly one settle.
     */
    protected boolean isClick = false;
    /**
     * Handed over by the map in activate and cleared in deactivate. Only the first fix is pushed
     * through it.
     */
    LocationSource.OnLocationChangedListener locationChangedListener;
    LocationSource locationSource;
    private LocationMapActivityAdapter adapter;
    @BindView(R.id.et_search)
    EditText et_search;

    String address;
    String title;
    /**
     * Built on first use and reused for every later reverse-geocode request.
     */
    StringCallback addresCallBack;
    /**
     * Last parsed reverse-geocode result. It becomes null on an empty, unparsable, non-zero-status
     * or result-less response, and item clicks read the administrative address parts from it.
     */
    AddressGeoBean addressGeoBean;
    StringCallback searchCallBack;
    /**
     * Sent as page_index in reverse-geocode requests. It is only ever set to 1, on each settled
     * camera move that was not flagged.
     */
    private int pageIndex=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_map);
        // Binding must come before any use of map_view, xrv or et_search below.
        ButterKnife.bind(this);
        initSystemBar(R.color.color_80c956,false);
        // The subscriber is registered before the service starts, so a fix posted right after
        // start can reach onReciveLocation.
        EventBus.getDefault().register(this);
        startService(new Intent(this, LocationService.class));
        initXRecyclerView(xrv);
        init();
        initMap();
    }

    private void init() {
        adapter = new LocationMapActivityAdapter(context);
        xrv.setAdapter(adapter);
        // With refresh and load-more off, the list changes only through the two request callbacks.
        xrv.setPullRefreshEnabled(false);
        xrv.setLoadingMoreEnabled(false);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The reported position is one above the adapter index, so a reported 1 selects
                // the adapter's first item.
                position--;
                // Every selection flag is cleared so that only the tapped row ends up selected.
                for (AddressGeoBean.PoisBean poisBean:adapter.getList()){
                    poisBean.setSelect(false);
                }
                AddressGeoBean.PoisBean poisBean = adapter.getItem(position);
                poisBean.setSelect(true);
                adapter.notifyDataSetChanged();
                // Keeps the camera move below from starting a reverse geocode that would clear the
                // list.
                isClick = true;
                moveLocation(poisBean.getLocation().getLat(), poisBean.getLocation().getLng());
                title = poisBean.getTitle();
                address = poisBean.getAddress();
                // Province, city and district come from the last reverse-geocode result, not from
                // the tapped POI. That holds even when the list came from a keyword search; without
                // such a result they are left out.
                AddressGeoBean.AddressComponentBean address_component=addressGeoBean==null?new AddressGeoBean.AddressComponentBean():addressGeoBean.getAddress_component();
                // With no reverse-geocode result this is null, so town and street stay empty
                // strings; province, city and district then come from a fresh, empty component.
                AddressGeoBean.AddressReferenceBean address_reference =addressGeoBean==null?null:addressGeoBean.getAddress_reference();
                String province=address_component.getProvince();
                String city=address_component.getCity();
                String district=address_component.getDistrict();
                String town="";
                String steet="";
                if (address_reference!=null&&address_reference.getTown()!=null&&!StringUtils.isEmpty(address_reference.getTown().getTitle())){
                     town=address_reference.getTown().getTitle();
                }
                if (address_reference!=null&&address_reference.getStreet()!=null&&!StringUtils.isEmpty(address_reference.getStreet().getTitle())){
                     steet=address_reference.getStreet().getTitle();
                }


                // The launching intent is reused as the result data, so any extras it already
                // carried go back too. Alongside them go the POI address as text, the address
                // parts and the whole POI.
                Intent intent = getIntent();
                intent.putExtra("text", address);
                intent.putExtra("province",province);
                intent.putExtra("city",city);
                intent.putExtra("district",district);
                intent.putExtra("town",town);
                intent.putExtra("steet",steet);
                intent.putExtra("PoisBean",poisBean);
                // The caller receives result code 2, and finish returns to it straight away.
                setResult(2,intent);
                finish();
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final String searchKeyWord = s.toString().trim();
                // Blank or whitespace-only text sends no request, so emptying the box keeps the
                // current list. Any other change starts a new search.
                if (StringUtils.isEmpty(searchKeyWord)) return;
                searchAddress(searchKeyWord);
            }
        });
    }

    @OnClick({R.id.img_return,R.id.iv_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.iv_location:
                // Ignored until the first fix has arrived.
                if (currentLocation == null) break;
                moveLocation(currentLocation.getLatitude(), currentLocation.getLongitude());
                break;
        }
    }

    //移动到制定位置
    public void moveLocation(double latitude,double longitude){
        // Does nothing before initMap has fetched the map.
        if (tencentMap==null) return;
        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
    }


    private void initMap() {

        tencentMap = map_view.getMap();
        //         创建检测模式的定位图层。
        tencentMap.setMyLocationEnabled(true);
        // The map calls activate when the location layer turns on and passes the listener that
        // onReciveLocation later uses for the first fix.
        locationSource = new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener onLocationChangedListener) {
                locationChangedListener = onLocationChangedListener;
            }

            @Override
            public void deactivate() {
                locationChangedListener = null;
            }
        };
        tencentMap.setLocationSource(locationSource);
        tencentMap.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {

            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {
                LogUtil.e("com.zym.map.tencent", String.format("结束,isClick-->%b，initStatus-->%b", isClick, isFirstLocation));
                LatLng target = cameraPosition.target;
                // Only moves not flagged by isClick reverse-geocode the new center, and they
                // restart paging at 1.
                if (!isClick) {
                    pageIndex=1;
                    getAddress(target.getLatitude(),target.getLongitude());
                }
                isClick = false;
            }

            @Override
            public void onCameraChange(CameraPosition arg0) {
            }
        });
    }

    /**
     * Reverse-geocodes a point with POIs included, and the response replaces the list.
     */
    private void getAddress(double lat,double lng){
        if (addresCallBack==null){
            addresCallBack=new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String json=response.body();
                    // The list is cleared before parsing, so every failure path below leaves it
                    // empty.
                    adapter.clear();
                    if (TextUtils.isEmpty(json)){
                        addressGeoBean=null;
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    JSONObject jsonObject=JSON.parseObject(json);
                    if (jsonObject==null){
                        addressGeoBean=null;
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // Any non-zero status counts as a failure.
                    if (jsonObject.getIntValue("status")!=0){
                        addressGeoBean=null;
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    JSONObject result=jsonObject.getJSONObject("result");
                    if (result==null){
                        addressGeoBean=null;
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // Only the result object is mapped onto AddressGeoBean.
                    addressGeoBean=JSON.parseObject(result.toJSONString(),AddressGeoBean.class);
                    List<AddressGeoBean.PoisBean> poisBeans=addressGeoBean.getPois();
                    // Distances are measured from the service's last fix, not from the map center.
                    // Without a fix the server's order is kept.
                    TencentLocation tencentLocation=LocationService.getTencentLocation();
                    if (tencentLocation!=null){
                        for (AddressGeoBean.PoisBean poisBean:poisBeans){
                            poisBean.setCustomDistance(LatLngToDistanceUtil.getDistance(tencentLocation.getLatitude(),tencentLocation.getLongitude(),poisBean.getLocation().getLat(),poisBean.getLocation().getLng()));
                        }
                        // Sorts nearest first. Returning the sign of the difference avoids casting
                        // a fractional double to int, which would turn a 0.4 m gap into 0 and
                        // treat the two as equal.
                        Collections.sort(poisBeans, new Comparator<AddressGeoBean.PoisBean>() {
                            @Override
                            public int compare(AddressGeoBean.PoisBean poisBean, AddressGeoBean.PoisBean t1) {
                                double difference = poisBean.getCustomDistance() - t1.getCustomDistance();
                                if (difference > 0) {
                                    return 1;
                                } else if (difference < 0) {
                                    return -1;
                                } else {
                                    return 0;
                                }
                            }
                        });
                    }
                    LogUtil.e(tag,poisBeans.toString());
                    if (ListUtil.isEmpty(poisBeans)){
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // The first row is the nearest one when a fix exists, and it is shown as
                    // selected.
                    poisBeans.get(0).setSelect(true);
                    adapter.addDataList(poisBeans);
                    adapter.notifyDataSetChanged();

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        StringBuilder url=new StringBuilder();
        url.append(ServerApiConfig.BASE + "ws/geocoder/v1/");
        // With this locale %f writes a dot decimal separator and six places, so 34.2, 117.18
        // becomes location=34.200000,117.180000.
        url.append(String.format(Locale.CHINESE,"?location=%f,%f",lat,lng));
        url.append("&get_poi=1");
        // With pageIndex 1 this adds poi_options=radius=5000;page_size=20;page_index=1;policy=2.
        url.append(String.format(Locale.CANADA,"&poi_options=radius=5000;page_size=%d;page_index=%d;policy=2",20,pageIndex));
        url.append(String.format(Locale.CANADA,"&key=%s", "YOUR_TENCENT_MAP_KEY", "TencentMapSDK"));
        OkGo.<String>get(url.toString())
                .tag(this)
                .execute(addresCallBack);
    }

    /**
     * Runs a keyword search. The hits replace the list and the camera moves to the first one.
     */
    private void searchAddress(String key){
        if (searchCallBack==null){
            searchCallBack=new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String json=response.body();
                    // The list is cleared first, so a failed response leaves it empty.
                    adapter.clear();
                    if (TextUtils.isEmpty(json)){
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    JSONObject jsonObject=JSON.parseObject(json);
                    if (jsonObject==null){
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    if (jsonObject.getIntValue("status")!=0){
                        adapter.notifyDataSetChanged();
                        return;
                    }

                    // The hits are read straight from the data array as PoisBean, and
                    // addressGeoBean keeps whatever the last reverse geocode left there.
                    List<AddressGeoBean.PoisBean> list=JSON.parseArray(jsonObject.getString("data"),AddressGeoBean.PoisBean.class);

                    if (ListUtil.isEmpty(list)){
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    TencentLocation tencentLocation=LocationService.getTencentLocation();
                    if (tencentLocation!=null){
                        for (AddressGeoBean.PoisBean poisBean:list){
                            poisBean.setCustomDistance(LatLngToDistanceUtil.getDistance(tencentLocation.getLatitude(),tencentLocation.getLongitude(),poisBean.getLocation().getLat(),poisBean.getLocation().getLng()));
                        }
                        Collections.sort(list, new Comparator<AddressGeoBean.PoisBean>() {
                            @Override
                            public int compare(AddressGeoBean.PoisBean poisBean, AddressGeoBean.PoisBean t1) {
                                double difference = poisBean.getCustomDistance() - t1.getCustomDistance();
                                if (difference > 0) {
                                    return 1;
                                } else if (difference < 0) {
                                    return -1;
                                } else {
                                    return 0;
                                }
                            }
                        });
                    }
                    // After sorting, this is the nearest hit when a fix exists, and otherwise the
                    // server's first.
                    list.get(0).setSelect(true);
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                    // Each response moves the camera to its first hit. Setting isClick keeps that
                    // move from replacing the search results.
                    isClick = true;
                    moveLocation(list.get(0).getLocation().getLat(),list.get(0).getLocation().getLng());
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        StringBuilder url=new StringBuilder();
        url.append(ServerApiConfig.BASE + "ws/place/v1/search?");
        // Fall back to a default region while the current city is unknown
        if (currentLocation==null || StringUtil.isEmpty(currentLocation.getCity())){
            url.append("boundary=region(徐州市,0)");
        }else {
            // The city name is URL-encoded because it can hold non-ASCII text.
            url.append("boundary=region("+Uri.encode(currentLocation.getCity())+",111)");
        }
        // Encoding keeps characters such as & or spaces in the keyword from breaking the query;
        // "a&b" goes out as a%26b.
        url.append("&keyword="+Uri.encode(key));
        // Only the first page of 20 hits is asked for, ordered by distance on the server and
        // sorted again on the device when a fix exists.
        url.append("&page_size=20");
        url.append("&page_index=1");
        url.append("&orderby=_distance");
        url.append("&key=YOUR_TENCENT_MAP_KEY");
        LogUtil.e(tag,"url="+url.toString());
        OkGo.<String>get(url.toString())
                .tag(this)
                .execute(searchCallBack);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciveLocation(LocationEvent locationEvent) {
        currentLocation = locationEvent.getTencentLocation();
        if (!isFirstLocation) {
            isFirstLocation = true;
            // The fix is copied into an android Location because the map's listener takes that
            // type. Provider, coordinates, accuracy and bearing carry over.
            Location location = new Location(currentLocation.getProvider());
            location.setLatitude(currentLocation.getLatitude()); // 维度
            location.setLongitude(currentLocation.getLongitude()); // 经度
            location.setAccuracy(currentLocation.getAccuracy()); // 精度
            location.setBearing(currentLocation.getBearing());
            locationChangedListener.onLocationChanged(location);
            // After that single push the location layer is switched off, so later fixes only move
            // the marker drawn in showThisLocation.
            tencentMap.setMyLocationEnabled(false);
            // Fills the list for the user's own position before any drag.
            getAddress(currentLocation.getLatitude(),currentLocation.getLongitude());
        }
        showThisLocation(currentLocation);
    }

    private void showThisLocation(TencentLocation location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

        if (marker == null) {
            // The 0.5, 0.5 anchor centers the icon on the point, so rotating it by bearing turns
            // it about the fix itself.
            marker = tencentMap.addMarker(new MarkerOptions(latLng)   //标注的位置
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_initial_coord))
                    .anchor(0.5f, 0.5f));
        }
        // Position and rotation are set on every call, including right after the marker is
        // created.
        marker.setPosition(latLng);
        marker.setRotation(location.getBearing());
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching the activity while the map is torn down.
        // The service started in onCreate is stopped alongside.
        EventBus.getDefault().unregister(this);
        stopService(new Intent(this, LocationService.class));
        map_view.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        // The MapView needs each lifecycle call forwarded, and each of these forwards it before
        // calling super.
        map_view.onStart();
        super.onStart();
    }

    @Override
    protected void onResume() {
        map_view.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        map_view.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        map_view.onStop();
        super.onStop();
    }
}

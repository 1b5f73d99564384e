/*
 * Lets the user choose an address, from saved addresses or from nearby and searched places, and
 * posts it to the server as the default. onCreate sets up the lists, the header and the EventBus
 * registration, then starts LocationService. The first LocationEvent stores the coordinates and
 * fetches nearby places by reverse geocoding. onResume reloads the saved addresses into the
 * header's nested list. Typing runs a keyword search into dialog_xrv, with results sorted by
 * distance. Every row tap writes addressName, latitude, longitude and addressId, then upData posts
 * those shared fields and finishes the activity on success.
 */
package com.rn.app.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.home.adapter.ReceiverAdapter;
import com.rn.app.home.adapter.ShippingAdapter;
import com.rn.app.manager.UserManager;
import com.rn.app.me.activity.ShippingAddressActivity;
import com.rn.app.me.bean.DeliveryAddressInfo;
import com.rn.app.tencentmap.adapter.ShippingMapAdapter;
import com.rn.app.tencentmap.bean.AddressGeoBean;
import com.rn.app.tencentmap.event.LocationEvent;
import com.rn.app.tencentmap.service.LocationService;
import com.rn.app.tencentmap.utils.LatLngToDistanceUtil;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.StringUtil;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShippingActivity extends BaseActivity {
  @BindView(R.id.et_search)
  EditText et_search;
  @BindView(R.id.xrv)
  XRecyclerView xrv;
  @BindView(R.id.dialog_xrv)
  XRecyclerView dialog_xrv;
  @BindView(R.id.view_show)
  ImageView view_show;
  /**
   * Set to true whenever a non-empty search runs. No other code shown here reads it.
   */
  protected boolean isClick = false;

  private TencentMap tencentMap;
  private View headView;
  ShippingAdapter adapter;
  AddressGeoBean addressGeoBean;

  private LayoutInflater inflater;
  RelativeLayout rl_pj;
  TextView tv_address;
  ImageView img_site;
  ReceiverAdapter itemAdapter;
  RecyclerView rv;

  /**
   * Sent as page_index in getAddress. No code shown here changes it from 1.
   */
  private int pageIndex = 1;

  /**
   * Stays true only until the first location event. That event triggers getAddress, and every
   * later event stops the location service instead.
   */
  boolean isFirstLocatioSuccess = true;
  String addressName;
  int addressId;
  /**
   * Hold either the latest location fix or the coordinates of the last tapped row, whichever came
   * last. getAddress, upData and the img_btn intent all read these values.
   */
  double latitude, longitude;
  ShippingMapAdapter mapAdapter;

  private TencentLocation currentLocation;

  /**
   * Each request's callback is created lazily on first use and reused by every later request of
   * the same kind.
   */
  StringCallback stringCallBack;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_shipping);
    initSystemBar(R.color.color_ffffff,true);
    ButterKnife.bind(this);
    // Needed for onReciveLocation to receive events. The matching unregister is in onDestroy.
    EventBus.getDefault().register(this);
    initXRecyclerView(xrv);
    initXRecyclerView(dialog_xrv);
    // init must run before initHeadView, which inflates with the inflater set here. initHeadView
    // in turn creates itemAdapter, which getData fills from onResume.
    init();
    initHeadView();
    context.startService(new Intent(context,LocationService.class));
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, so returning from ShippingAddressActivity refreshes the saved
    // addresses.
    getData();
  }

  public void init() {
    inflater = LayoutInflater.from(context);
    adapter = new ShippingAdapter(this);
    xrv.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // Subtracts 2 to skip the two leading rows of xrv: its own header and headView, added in
        // initHeadView.
        final AddressGeoBean.PoisBean poi = adapter.getItem(position-2);
        addressName = poi.getTitle();
        latitude = poi.getLocation().getLat();
        longitude = poi.getLocation().getLng();
        // Zero marks a tapped place. A saved address sends its real id instead.
        addressId = 0;
        upData();
      }
    });
    xrv.setPullRefreshEnabled(false);
    xrv.setLoadingMoreEnabled(false);

    mapAdapter = new ShippingMapAdapter(this);
    dialog_xrv.setAdapter(mapAdapter);
    mapAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // dialog_xrv has no added header, so only one leading row is skipped.
        final AddressGeoBean.PoisBean poi = mapAdapter.getItem(position-1);
        addressName = poi.getTitle();
        latitude = poi.getLocation().getLat();
        longitude = poi.getLocation().getLng();
        addressId = 0;
        upData();
      }
    });
    dialog_xrv.setPullRefreshEnabled(false);
    dialog_xrv.setLoadingMoreEnabled(false);
    et_search.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        final String key = s.toString().trim();
        // Clearing the field only hides the results. Rows from the last search stay in mapAdapter.
        if (StringUtils.isEmpty(key)) {
          dialog_xrv.setVisibility(View.GONE);
          return;
        }
        dialog_xrv.setVisibility(View.VISIBLE);
        isClick = true;
        // Every non-empty edit starts a new request, one per keystroke.
        searchAddress(key);
      }
    });
  }




  private void initCoupon(View view) {
    rv = view.findViewById(R.id.rv);
    initXRecyclerView(rv);
    // The nested list cannot scroll on its own, so it sits inside the header and scrolls together
    // with the outer xrv.
    LinearLayoutManager lm = new LinearLayoutManager(context) {
      @Override public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
                                      int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
      }

      @Override public boolean canScrollVertically() {
        return false;
      }
    };
    lm.setOrientation(RecyclerView.VERTICAL);
    rv.setLayoutManager(lm);
    rv.setHasFixedSize(true);
    itemAdapter = new ReceiverAdapter(context);
    rv.setAdapter(itemAdapter);
    itemAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // rv has no header rows, so the position indexes itemAdapter directly.
        final DeliveryAddressInfo info = itemAdapter.getItem(position);
        addressName = info.getAddressName();
        latitude = info.getLatitude();
        longitude = info.getLongitude();
        addressId = info.getAddressId();
        upData();
      }
    });
  }

  private void initHeadView() {
    View.OnClickListener onClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        switch (v.getId()) {
          case R.id.img_site:
            // Re-geocodes the current latitude and longitude. After a row tap, these are that
            // row's coordinates rather than the device's.
            getAddress();
            ToastUtils.show("已刷新");
            break;
        }
      }
    };
    // Inflated without a parent, so explicit full-width, wrap-height list params are set below.
    headView = inflater.inflate(R.layout.layout_select_add_head, null);
    rl_pj = headView.findViewById(R.id.rl_pj);
    tv_address = headView.findViewById(R.id.tv_address);
    img_site = headView.findViewById(R.id.img_site);
    img_site.setOnClickListener(onClickListener);
    headView.setLayoutParams(
        new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
    initCoupon(headView);
    xrv.addHeaderView(headView);
  }


  private void getData() {
    if (stringCallBack == null) {
      stringCallBack = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          xrv.autoComplete(1);
          JSONObject jsonObject = JSON.parseObject(response.body());
          // If onResult returns true, the existing rows are left untouched.
          if (onResult(jsonObject)) {
            return;
          }
          final String content = jsonObject.getJSONArray("data").toString();
          // Clearing first makes each resume replace the saved-address rows instead of appending
          // duplicates.
          itemAdapter.clear();
          List<DeliveryAddressInfo> addresses =
              JSON.parseArray(content, DeliveryAddressInfo.class);
          itemAdapter.addDataList(addresses);
          itemAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(Response<String> response) {
          super.onError(response);
          ToastUtils.show(R.string.net_fail);
        }
      };
    }
    OkGo.<String>post(ServerApiConfig.getAddress).tag(this).execute(stringCallBack);
  }

  @OnClick({ R.id.img_left, R.id.et_search, R.id.view_show, R.id.img_btn })
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.img_left:
        finish();
        break;
      case R.id.view_show:
        view_show.setVisibility(View.GONE);
        break;
      case R.id.et_search:
        // Tapping the search field shows view_show, and tapping view_show hides it again.
        view_show.setVisibility(View.VISIBLE);
        break;
      case R.id.img_btn:
        // Passes addressId 0 with the current coordinates. addressName is still null if nothing
        // has been tapped yet.
        Intent intent = new Intent(context, ShippingAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("addressId", 0);
        bundle.putDouble("longitude", longitude);
        bundle.putDouble("latitude", latitude);
        bundle.putString("addressName", addressName);
        intent.putExtras(bundle);
        startActivity(intent);
        break;
    }
  }

  /**
   * Delivered on the main thread, so getAddress and the UI updates run there.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onReciveLocation(LocationEvent event) {
    currentLocation = event.getTencentLocation();
    latitude = currentLocation.getLatitude();
    longitude = currentLocation.getLongitude();
    if (isFirstLocatioSuccess) {
      getAddress();
      isFirstLocatioSuccess = false;
    } else {
      context.stopService(new Intent(context, LocationService.class));
    }
  }


  StringCallback addresCallBack;

  private void getAddress() {
    if (addresCallBack == null) {
      addresCallBack = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          final String jsonStr = response.body();
          // Each failure path below sets addressGeoBean to null and refreshes without clearing the
          // adapter, so earlier rows stay visible.
          if (TextUtils.isEmpty(jsonStr)) {
            addressGeoBean = null;
            adapter.notifyDataSetChanged();
            return;
          }
          final JSONObject jsonObject = JSON.parseObject(jsonStr);


          if (jsonObject == null) {
            addressGeoBean = null;
            adapter.notifyDataSetChanged();
            return;
          }
          if (jsonObject.getIntValue("status") != 0) {
            addressGeoBean = null;
            adapter.notifyDataSetChanged();
            return;
          }
          JSONObject result = jsonObject.getJSONObject("result");
          if (result == null) {
            addressGeoBean = null;
            adapter.notifyDataSetChanged();
            return;
          }
          addressGeoBean = JSON.parseObject(result.toJSONString(), AddressGeoBean.class);
          adapter.clear();
          List<AddressGeoBean.PoisBean> pois = addressGeoBean.getPois();


          // The first place's title becomes the header's current address, and that place is also
          // marked selected.
          if (!ListUtil.isEmpty(pois)) {
            String address = pois.get(0).getTitle();
            tv_address.setText(address);
          }

          if (ListUtil.isEmpty(pois)) {
            adapter.notifyDataSetChanged();
            return;
          }
          pois.get(0).setSelect(true);
          adapter.addDataList(pois);
          adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(Response<String> response) {
          super.onError(response);
        }
      };
    }

    String requestUrl = ServerApiConfig.BASE + "ws/geocoder/v1/";
    //添加location网络访问参数：
    StringBuilder params = new StringBuilder();
    // %f gives six decimals with a '.' separator. For example, 34.2 and 117.18 become
    // "?location=34.200000,117.180000".
    params.append(String.format(Locale.CHINESE, "?location=%f,%f", latitude, longitude));
    //添加页码pageindex ,每页下标从1开始,返回周边的POI列表参数：
    params.append("&get_poi=1");
    int pageSize = 20;
    // With pageSize 20 and pageIndex 1, this appends
    // "&poi_options=radius=5000;page_size=20;page_index=1;policy=2".
    params.append(String.format(Locale.CANADA, "&poi_options=radius=5000;page_size=%d;page_index=%d;policy=2",
        pageSize, pageIndex));
    //添加 使用的腾讯地图key参数：
    final String myKey = "YOUR_TENCENT_MAP_KEY";
    final String sk = "TencentMapSDK";
    params.append(String.format(Locale.CANADA, "&key=%s", myKey, sk));
    // The query string is concatenated by hand. The coordinates and key add no characters that
    // need encoding.
    requestUrl += params.toString();
    OkGo.<String>get(requestUrl).tag(this).execute(addresCallBack);
  }


  StringCallback searchCallBack;

  private void searchAddress(final String keyword) {
    if (searchCallBack == null) {
      searchCallBack = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          String jsonStr = response.body();
          // Clears the list before any check, so every failure path below leaves dialog_xrv empty.
          mapAdapter.clear();
          if (TextUtils.isEmpty(jsonStr)) {
            mapAdapter.notifyDataSetChanged();
            return;
          }
          JSONObject jsonObject = JSON.parseObject(jsonStr);
          if (jsonObject == null) {
            mapAdapter.notifyDataSetChanged();
            return;
          }
          if (jsonObject.getIntValue("status") != 0) {
            mapAdapter.notifyDataSetChanged();
            return;
          }
          List<AddressGeoBean.PoisBean> pois =
              JSON.parseArray(jsonObject.getString("data"), AddressGeoBean.PoisBean.class);
          if (ListUtil.isEmpty(pois)) {
            mapAdapter.notifyDataSetChanged();
            return;
          }
          // Distances are measured from LocationService's stored fix, not from currentLocation. If
          // that fix is null, the server's order is kept.
          final TencentLocation tencentLocation = LocationService.getTencentLocation();
          if (tencentLocation != null){
            for (AddressGeoBean.PoisBean bean:pois){
              final double distance = LatLngToDistanceUtil.getDistance(tencentLocation.getLatitude(), tencentLocation.getLongitude(), bean.getLocation().getLat(), bean.getLocation().getLng());
              bean.setCustomDistance(distance);

            }
            Collections.sort(pois, new Comparator<AddressGeoBean.PoisBean>() {
              @Override
              public int compare(AddressGeoBean.PoisBean pb1, AddressGeoBean.PoisBean pb2) {
                // Compares by the sign of the difference instead of casting it to int, so small
                // gaps still order correctly. For example, 0.4 − 0.1 = 0.3 returns 1, where an int
                // cast would give 0.
                double value = pb1.getCustomDistance() - pb2.getCustomDistance();
                if (value > 0) {
                  return 1;
                } else if (value < 0) {
                  return -1;
                } else {
                  return 0;
                }
              }
            });
          }
          // The first row, the nearest when distances were computed, is marked selected, and the
          // map camera moves to it.
          pois.get(0).setSelect(true);
          mapAdapter.addDataList(pois);
          mapAdapter.notifyDataSetChanged();
          moveLocation(pois.get(0).getLocation().getLat(), pois.get(0).getLocation().getLng());
        }

        @Override
        public void onError(Response<String> response) {
          super.onError(response);
        }
      };
    }

    StringBuilder requestUrl = new StringBuilder().append(ServerApiConfig.BASE + "ws/place/v1/search?");
    // Without a fix or a city name, a fixed city is used with 0. Otherwise the fix's city is used
    // with 111.
    if (currentLocation == null || StringUtil.isEmpty(currentLocation.getCity())) {
      requestUrl.append("boundary=region(" + "徐州市" + ",0)");
    }else {
      requestUrl.append("boundary=region(" + currentLocation.getCity() + ",111)");
    }
    // Encoded because the keyword may hold spaces or non-ASCII text. For example, "a b" becomes
    // "a%20b".
    requestUrl.append("&keyword=" + Uri.encode(keyword));
    requestUrl.append("&page_size=20");
    requestUrl.append("&page_index=1");
    requestUrl.append("&orderby=_distance");
    final String myKey = "YOUR_TENCENT_MAP_KEY";
    requestUrl.append("&key=" + myKey);
    OkGo.<String>get(requestUrl.toString()).tag(this).execute(searchCallBack);
  }

  public void moveLocation(double lat, double lng) {
    // Without a map instance the camera move is skipped.
    if (tencentMap == null) {
      return;
    }
    tencentMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, lng)));
  }


  StringCallback setCallBack;

  private void upData() {
    if (setCallBack == null) {
      setCallBack = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          JSONObject jsonObject = JSON.parseObject(response.body());
          if (onResult(jsonObject)) {
            return;
          }
          finish();
        }

        @Override
        public void onError(Response<String> response) {
          super.onError(response);
          ToastUtils.show(R.string.net_fail);
        }
      };
    }

    HttpParams params = new HttpParams();
    params.put("addressName", addressName);
    // The latitude is sent under the key "dimensionality".
    params.put("dimensionality", latitude);
    params.put("longitude", longitude);
    params.put("addressId", addressId);
    params.put("userId", UserManager.getInstance().getUserId());
    // On success the activity finishes. If onResult returns true, it stays open.
    OkGo.<String>post(ServerApiConfig.setDefaultAddress).tag(this).params(params).execute(setCallBack);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    // Stops the service even when a second location fix never arrived.
    context.stopService(new Intent(context,LocationService.class));
  }
}

/*
 * Lists the user's delivery addresses fetched from the server and lets the user set one as
 * default, edit it, delete it, or add a new one. The list is fetched again in onResume, on
 * pull-to-refresh, and after a successful default or delete request. Tapping any row copies its
 * id, coordinates and name into shared fields. The default and delete requests and the edit and
 * new-address intents later read those fields. An empty result hides the list and shows the rl_pj
 * placeholder instead.
 */
package com.rn.app.me.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.me.adapter.DeliveryAddressAdapter;
import com.rn.app.me.bean.DeliveryAddressInfo;
import com.rn.app.view.TitleBarView;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;

import java.util.List;

public class DeliveryAddressActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;

    /**
     * Built once in initDialog and only shown or dismissed after that; confirming deletes
     * whichever address was tapped last.
     */
    Dialog dialog;

    DeliveryAddressAdapter adapter;
    /**
     * Each callback is created on first use and then reused for every later request of its kind.
     */
    StringCallback stringCallBack;
    StringCallback deleteCallBack;
    StringCallback defaultCallBack;

    /**
     * Hold the last tapped row's values. Until a row is tapped they keep Java defaults: 0, 0.0 and
     * null.
     */
    int addressId;
    double longitude,latitude;
    String addressName;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_address);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_80c956, false);
        initXRecyclerView(xrv);
        init();
        initDialog();

    }

    /**
     * Fetching here refreshes the list on first launch and again after returning from
     * ShippingAddressActivity, so edits made there appear.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    public void init(){

        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        adapter = new DeliveryAddressAdapter(this);
        xrv.setAdapter(adapter);

        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int count) {

                // The row's values are stored before the switch so every branch, and the delete
                // dialog shown later, works on this row.
                DeliveryAddressInfo info = adapter.getItem(position);
                addressId = info.getAddressId();
                longitude =info.getLongitude();
                latitude = info.getLatitude();
                addressName = info.getAddressName();

                switch (view.getId()){

                    case R.id.img_select:
                            // The request is sent and the activity finishes at once, without
                            // waiting for the response.
                            getDefaultData();
                            finish();
                        break;

                    case R.id.ll_amend:

                        // The extras carry the tapped row's id, coordinates and name so the next
                        // screen can edit that address.
                        Intent intent = new Intent(context, ShippingAddressActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("addressId",addressId);
                        bundle.putDouble("longitude",longitude);
                        bundle.putDouble("latitude",latitude);
                        bundle.putString("addressName",addressName);
                        intent.putExtras(bundle);
                        startActivity(intent);

                        break;

                    case R.id.ll_delete:
                        // Deletion is deferred: the request is sent only when tv_delete in the
                        // dialog is tapped.
                        dialog.show();
                        break;
                }

            }
        });

        XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //刷新触发
                getData();

            }

            @Override
            public void onLoadMore() {
                //加载触发

            }
        };
        xrv.setLoadingListener(listener);
        // The whole list comes back in one request, so load-more is turned off and onLoadMore
        // stays empty.
        xrv.setLoadingMoreEnabled(false);

    }

    @OnClick({R.id.btn_new_address})
    public void onClick(View view){

        int id = view.getId();
        if(id ==R.id.btn_new_address){
            Intent intent = new Intent(context, ShippingAddressActivity.class);
            Bundle bundle = new Bundle();
            // An addressId of 0 marks a new address. The coordinates and name are left over from
            // the last tapped row, or are 0.0 and null if none was tapped.
            bundle.putInt("addressId",0);
            bundle.putDouble("longitude",longitude);
            bundle.putDouble("latitude",latitude);
            bundle.putString("addressName",addressName);
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }


    private void getData() {

        if (stringCallBack == null) {
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Called before parsing, so the refresh state is ended even when onResult
                    // makes the handler return early.
                    xrv.autoComplete(1);
                    JSONObject object = JSON.parseObject(response.body());
                    // When onResult returns true, the handler stops and the current list stays as
                    // it is.
                    if (onResult(object)) return;

                    // The server's "data" array is turned back into text and then parsed into
                    // DeliveryAddressInfo beans.
                    String data = object.getJSONArray("data").toString();
                    // Cleared first so the new response replaces the list instead of being added
                    // after the old rows.
                    adapter.clear();
                    List<DeliveryAddressInfo> list = JSON.parseArray(data, DeliveryAddressInfo.class);
                    // ListUtil.isEmpty decides between the list and the rl_pj placeholder; the
                    // adapter is still filled and notified either way.
                    if(ListUtil.isEmpty(list)){
                        xrv.setVisibility(View.GONE);
                        rl_pj.setVisibility(View.VISIBLE);
                    }else{
                        xrv.setVisibility(View.VISIBLE);
                        rl_pj.setVisibility(View.GONE);
                    }

                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }

        // Tagged with this activity so OkGo can find the request by tag.
        PostRequest request = OkGo.post(ServerApiConfig.getAddress)
                .tag(this);

        request.execute(stringCallBack);

    }

    private void getDefaultData(){

        if(defaultCallBack==null){

            defaultCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) return;
                    ToastUtils.show("默认地址修改成功");
                    // On success the list is fetched again so the new default shows up.
                    getData();

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }

        // addressId travels as a query parameter in the URL, not in the POST body.
        PostRequest request = OkGo.post(ServerApiConfig.updateAddress+"?addressId="+addressId)
                .tag(this);

        request.execute(defaultCallBack);

    }


    private void initDialog(){

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()){

                    // The delete request is sent before the dialog closes and uses the addressId
                    // stored by the last row tap.
                    case R.id.tv_delete:
                            getDeleteData();
                            dialog.dismiss();
                        break;

                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                }
            }
        };

        View view = getLayoutInflater().inflate(R.layout.layout_delete_dialog, null);
        TextView tv_delete = view.findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(listener);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(listener);

        // The dialog width is 80% of the screen, cut down to an int. For example, a 1080 px screen
        // gives 864 px, and 1081 px gives 864.8, which becomes 864.
        dialog = new Dialog(context, R.style.dialog_date_non_transparent_close_true);
        dialog.setContentView(view);
        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
        wlp.width = (int) (ScreenUtils.getScreenWidth() * 0.80);
        wlp.y = 0;
        wlp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(wlp);

    }

    private void getDeleteData(){

        if(deleteCallBack==null){

            deleteCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) return;
                    ToastUtils.show("删除成功");
                    // Refreshing after a successful delete removes the row, or shows the
                    // placeholder if no addresses are left.
                    getData();

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }

        // Same pattern as the default request: the id is in the query string and the shared
        // callback handles the response.
        PostRequest request = OkGo.post(ServerApiConfig.delAddress+"?addressId="+addressId)
                .tag(this);

        request.execute(deleteCallBack);

    }

}

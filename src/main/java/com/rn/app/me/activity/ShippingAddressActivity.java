/*
 * Form for creating or editing a shipping address: consignee name, an 11-character phone, a place
 * picked on a map and shown in tv_dz, and a free-text detail. init reads addressId, the place
 * title and the coordinates from the launching extras. A nonzero addressId makes onCreate fetch
 * the saved record and fill the text fields. Tapping tv_dz runs location-service and permission
 * checks before opening LocationMapActivity, whose result replaces the title and coordinates.
 * Saving validates the form and posts the fields with addressId, closing the screen on success;
 * isUploading blocks repeat posts in the meantime.
 */
package com.rn.app.me.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.tencentmap.activity.LocationMapActivity;
import com.rn.app.tencentmap.bean.AddressGeoBean;
import com.rn.app.utils.DlgUtils;
import com.rn.app.utils.EditTextHint;
import com.rn.app.utils.PermissionHelper;
import com.satsna.titlebar.view.TitleBarView;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;

import pub.devrel.easypermissions.EasyPermissions;

public class ShippingAddressActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_del)
    EditText et_del;
    @BindView(R.id.et_det)
    EditText et_det;
    @BindView(R.id.tv_dz)
    TextView tv_dz;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;



    boolean isUploading=false;

    /**
     * Zero when the extras carry none; a nonzero id makes onCreate load the saved address.
     */
    int addressId;
    /**
     * Place name and coordinates sent on save. They come first from the extras (empty and 0.0 by
     * default), then are replaced by a map pick.
     */
    String title;
    double lat,lng;

    /**
     * Save and load callbacks, each built on first use and reused after that.
     */
    StringCallback stringCallBack,displayCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_80c956, false);
        EditTextHint.setEditTextInhibitInputSpace(et_name);
        EditTextHint.setEditTextInhibitInputSpace(et_del);
        EditTextHint.setEditTextInhibitInputSpace(et_det);
        init();
        // Must follow init, which is what sets addressId from the extras.
        if(0!=addressId)
        {
            getDisplayData();

        }
    }

    public void init() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        lat = extras.getDouble("latitude",0.0);
         lng = extras.getDouble("longitude",0.0);
         addressId = extras.getInt("addressId",0);
         title = extras.getString("addressName","");


        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 2. Request 2 is what checkLocationPermission uses, and any other
        // outcome leaves the previous place untouched.
        if (requestCode==2&&resultCode==2)
        {
            String province = data.getStringExtra("province");
            String city = data.getStringExtra("city");
            String district = data.getStringExtra("district");
            String town = data.getStringExtra("town");
            String steet = data.getStringExtra("steet");
            AddressGeoBean.PoisBean poisBean =(AddressGeoBean.PoisBean) data.getSerializableExtra("PoisBean");
            title = poisBean.getTitle();
            lat = poisBean.getLocation().getLat();
            lng = poisBean.getLocation().getLng();
            // Filling tv_dz is what lets checkData pass its address check.
            tv_dz.setText(title);
        }
    }


    private void getDisplayData() {
        if (displayCallBack == null) {
            displayCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String resp = response.body();
                    LogUtil.e(tag, "===回显resp=====" + resp);
                    JSONObject result = JSON.parseObject(resp);
                    // On a true result the form is left as it was.
                    if (onResult(result)) return;
                    // Only the text fields are filled. title, lat and lng keep the values from the
                    // launch extras, and a save sends those unless a new place is picked.
                    JSONObject data = result.getJSONObject("data");
                    String consignee = data.getString("consignee");
                    et_name.setText(consignee);
                    String mobile = data.getString("mobile");
                    et_del.setText(mobile);
                    String addressName = data.getString("addressName");
                    tv_dz.setText(addressName);
                    String address = data.getString("address");
                    et_det.setText(address);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        // addressId travels in the query string, e.g. ?addressId=15.
        OkGo.<String>post(ServerApiConfig.getAddressDetail + "?addressId=" + addressId).tag(this)
                .execute(displayCallBack);

    }


    @OnClick({R.id.tv_dz, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dz:

               // Opens the map picker only when the location service is on and the permission is
               // not denied.
               checkLocationPermission();

                break;
            case R.id.btn_save:

                upData();
                break;
        }
    }

    private void upData() {
        // isUploading blocks a second submit while one is in flight. It is set after posting and
        // reset when the answer or an error comes back; success finishes the screen.
        if(isUploading)return;
        // Built before validation so the same instance serves every later save.
        if (stringCallBack == null) {
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String resp = response.body();
                    LogUtil.e(tag, "=======提交地址resp=======" + resp);
                    JSONObject result = JSON.parseObject(resp);
                    // Reset before the result check so a rejected save can be retried.
                    isUploading=false;
                    if (onResult(result)) return;
                    ToastUtils.show("保存成功");
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isUploading=false;
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }

        // A failed check returns before isUploading is set, so the user can correct the form and
        // resubmit.
        if(!checkData())return;

        HttpParams params = new HttpParams();
        params.put("address", et_det.getText().toString());
        params.put("consignee", et_name.getText().toString());
        params.put("mobile", et_del.getText().toString());
        // Sent as is, so it is 0 when the screen was opened without an id.
        params.put("addressId",addressId);
        params.put("addressName",title);
        params.put("lat",lat);
        params.put("lng",lng);

        OkGo.<String>post(ServerApiConfig.insertAddress).tag(this)
                .params(params)
                .execute(stringCallBack);

        // This query-style string is only logged; the request sends the values as params.
        LogUtil.e(tag,"=====url地址保存====="+ServerApiConfig.insertAddress + "&address=" +  et_det.getText().toString() + "&consignee="+  et_name.getText().toString()+
                "&mobile="+  et_del.getText().toString()+"&addressId="+addressId+"&addressName="+title+"&lat="+lat+"&lng="+lng);
        isUploading=true;
    }

    /**
     * Checks run in order and stop at the first failure, which gets its own toast; true means
     * every field passed.
     */
    public boolean checkData() {

        String name = et_name.getText().toString();
        String del = et_del.getText().toString();
        String detail = et_det.getText().toString();

        if(StringUtil.isEmpty(name))
        {
            ToastUtils.show("请输入收货人姓名");
            return false;
        }
        if(StringUtil.isEmpty(del))
        {
            ToastUtils.show("手机号不能为空");
            return false;
        }

        // Only the length is checked: any 11-character entry passes, and a 10-character one is
        // rejected.
        if(del.length() != 11)
        {
            ToastUtils.show("请输入正确的手机号");
            return false;
        }
        String dzText = tv_dz.getText().toString();
        if(StringUtil.isEmpty(dzText))
        {
            ToastUtils.show("请点击选择地址");
            return false;
        }
        // Catches a detail of exactly two spaces; anything else goes on to the emptiness check
        // below.
        if (detail==null||"  ".equals(detail))
        {
            ToastUtils.show("请输入详细地址");
            return false;
        }
        if(StringUtil.isEmpty(detail))
        {
            ToastUtils.show("请输入详细地址");
            return false;
        }

        return true;
    }

    /**
     * Returns true only when fine-location permission is granted and the GPS provider is on. Each
     * failing case shows its own dialog and returns false.
     */
    public boolean gpsPermission(){
        boolean flag;
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (!EasyPermissions.hasPermissions(context, perms)) {
            flag = false;
            DlgUtils.showLocIgnoredDialog(this);
        }else{
            LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
            if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                DlgUtils.showLocServiceDialog(this);
                flag=  false;
            }else {
                flag = true;

            }
        }
        return  flag;
    }



    public void checkLocationPermission() {
        boolean locServiceEnable = PermissionHelper.isLocServiceEnable(this);
        //1）是否系统定位服务开启
        if (!locServiceEnable) {
            DlgUtils.showLocServiceDialog(this);
        } else {
            //2）系统定位开启后判断应用是否有开启定位权限
            int opFG = PermissionHelper.checkOp(this, 2, "android:fine_location");
            // If either op check reports 1, the settings dialog shows. Otherwise the map picker
            // opens with request code 2, the one onActivityResult accepts.
            int opCG = PermissionHelper.checkOp(this, 1, "android:fine_location");
            //1:禁用，2：启用
            if (1 == opFG || 1 == opCG)
                //禁用，弹窗来跳到系统app设置界面开启相关权限
                DlgUtils.showLocIgnoredDialog(this);
            else {
                //启用，获取定位；
                startActivityForResult(new Intent(this, LocationMapActivity.class), 2);
            }
        }

    }
}

/*
 * Shows the order-confirmation screen: it loads the cart items, delivery time slots, address and
 * prices from the order-confirm endpoint. It lets the user pick an address, a coupon, a delivery
 * time and a note, then places the order for WeChat Pay or Alipay. getData fills shared fields
 * (ucId, tomorrow, addressId, addressFlg, remarks, sumPrice, endPrice), and the order-placing
 * requests later send these back, so a load must succeed before paying means anything. onCreate
 * builds the adapters in init before the dialogs that attach them, and onResume reloads the data
 * each time the screen comes back to the front. A failed order that lists short-stock goods opens
 * a dialog; closing it deletes the cart on the server and reloads.
 */
package com.rn.app.me.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.rn.app.R;
import com.rn.app.alipay.AlipayActivity;
import com.rn.app.base.BaseActivity;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.event.ConfirmationActivityFinishEvent;
import com.rn.app.manager.UserManager;
import com.rn.app.me.adapter.ConfirmationAdapter;
import com.rn.app.me.adapter.DialogTimeAdapter;
import com.rn.app.me.bean.OrderDetailsInfo;
import com.rn.app.third.activity.NotesActivity;
import com.rn.app.third.adapter.DianeAdapter;
import com.rn.app.view.TitleBarView;
import com.rn.app.wxapi.WXPayActivity;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单
 */

public class ConfirmationActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    /**
     * List of the cart items, filled by ConfirmationAdapter from the "carts" array; its layout
     * manager refuses vertical scrolling.
     */
    @BindView(R.id.xrv)
    RecyclerView xrv;
    /**
     * Shows the order note returned from NotesActivity.
     */
    @BindView(R.id.tv_text)
    TextView tv_text;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_address)
    TextView tv_address;
    /**
     * Shown with the address details when addressFlg is non-zero; rl_Info is shown instead when
     * there is no address.
     */
    @BindView(R.id.rl_Info_1)
    RelativeLayout rl_Info_1;
    @BindView(R.id.rl_Info)
    RelativeLayout rl_Info;

    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_free_delivery)
    TextView tv_free_delivery;
    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.btn_apy)
    TextView btn_apy;

    /**
     * Starts as "" so that NotesActivity and the "orderRemarks" order parameter get an empty
     * string, not null, until a note comes back.
     */
    String notes="";

    /**
     * 0 means the slot list is for today and any other value means tomorrow; set by getData and
     * used to prefix the chosen slot label.
     */
    int tomorrow;
    /**
     * Read from the "address" object in getData and sent as "addressId" when placing an order; it
     * is only updated when addressFlg is non-zero.
     */
    int addressId;
    /**
     * Coupon id, sent to both the confirm and the place-order endpoints; set from the coupon
     * screen's result and then overwritten by the server's answer.
     */
    int ucId;
    /**
     * 0 means the user has no delivery address, which makes the pay button show a toast instead of
     * the pay dialog.
     */
    int addressFlg;
    /**
     * Goods total from the last load, handed to the coupon screen.
     */
    double sumPrice;
    /**
     * Amount payable from the last load, shown in the summary, the bottom bar and the pay dialog.
     */
    double endPrice;

    @BindView(R.id.tv_coupon_value)
    TextView tv_coupon_value;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_amount)
    TextView tv_amount;

    @BindView(R.id.tv_derate)
    TextView tv_derate;
    @BindView(R.id.ll_derate)
    LinearLayout ll_derate;
    @BindView(R.id.vi_xian)
    View vi_xian;
    @BindView(R.id.tv_actual_amount)
    TextView tv_actual_amount;


    @BindView(R.id.tv_select_time)
    TextView tv_select_time;

    /**
     * Text of the chosen delivery slot, sent as "remarks" when placing an order; every successful
     * getData resets it to the first slot.
     */
    String remarks;
    ConfirmationAdapter adapter;
    DialogTimeAdapter dAdapter;
    /**
     * Lists the names of goods the server reports as over stock when an order fails.
     */
    DianeAdapter dialogAdapter;

    /**
     * Each callback is created on first use and then reused for every later request of the same
     * kind.
     */
    private StringCallback signCallBack;
    private StringCallback alipaySignCallBack;
    StringCallback stockCallBack;
    StringCallback stringCallBack;

    /**
     * These dialogs and the views kept from them are built once in onCreate and reused for the
     * life of the activity.
     */
    Dialog timeDialog;
    Dialog modeDialog;
    Dialog understockDialog;
    TextView tv_time_quantum;
    XRecyclerView xrv_dialog ;
    ImageView img_wx_cb;
    ImageView img_zfb_cb;
    TextView tv_money;

    /**
     * Stays 0 until the user taps the Alipay checkmark, so WeChat Pay is the default.
     */
    int payment = 0;//支付方式 0:微信 1:支付宝

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);
        // Binding has to come before init, which uses titleBarView and xrv.
        ButterKnife.bind(this);
        initSystemBar(R.color.color_80c956,false);

        // init creates dAdapter and dialogAdapter, which getTimeDialog and initUnderstockDialog
        // attach to their lists; calling them before init would attach null adapters.
        init();
        // These assign tv_money and tv_time_quantum, which getData's success handler writes to;
        // onResume runs after onCreate, so the views exist before the first load.
        getModeDialog();
        getTimeDialog();
        initUnderstockDialog();

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also refreshes the address after returning from DeliveryAddressActivity,
        // because request code 2 has no branch in onActivityResult. Android delivers
        // onActivityResult before onResume, so a coupon's ucId is already set when this request
        // builds its URL.
        getData();
    }

    /**
     * 接收到关闭确认订单页面的通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfirmationActivityFinishEvent(ConfirmationActivityFinishEvent event) {
        // Lets another screen close this one by posting the event; delivery happens on the main
        // thread.
        finish();
    }

    public void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Vertical scrolling is refused, so the item list does not scroll on its own; the
        // onMeasure override only delegates to the default.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }

            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv.setLayoutManager(linearLayoutManager);
        xrv.setHasFixedSize(true);
        adapter = new ConfirmationAdapter(this);
        xrv.setAdapter(adapter);

        dAdapter = new DialogTimeAdapter(this);
        dAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position is shifted down by one before lookup. Position 1 picks entry
                // 0, the first slot, which is shown with no day prefix. Position 3 picks entry 2,
                // shown as "今天 " plus the slot when tomorrow is 0, or "明天 " plus the slot when
                // tomorrow is 1.
                int index =position -1 ;
                remarks = dAdapter.getItem(index);
                if(index==0){
                    //选择配送时间尽快送达,时间为优先不显示几时
                    tv_select_time.setText(remarks);
                }
                if(index!=0&&tomorrow==0){
                    //选择配送时间非尽快送达,当前为今天
                    tv_select_time.setText("今天 "+remarks);
                }
                if(index!=0&&tomorrow==1){
                    //选择配送时间非尽快送达,当前为明天
                    tv_select_time.setText("明天 "+remarks);
                }
                // The dialog closes after any pick; remarks keeps the picked slot for the order
                // request.
                timeDialog.dismiss();
            }
        });
        dialogAdapter =new DianeAdapter(context);
    }



    /**
     * Results from the screens launched here come back to onActivityResult by request code: 1 for
     * a coupon, 2 for an address and 3 for a note.
     */
    @OnClick({R.id.ll_select_time, R.id.ll_select_coupons,R.id.btn_apy,R.id.ll_select_address,R.id.ll_remark})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_address:
                startActivityForResult(new Intent(ConfirmationActivity.this, DeliveryAddressActivity.class), 2);
                break;
            case R.id.ll_select_coupons:
                Intent intent = new Intent(ConfirmationActivity.this, SelectCouponsActivity.class);
                Bundle bundle=new Bundle();
                // Hands the goods total from the last load to the coupon screen.
                bundle.putDouble("sumPrice",sumPrice);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_select_time:
                timeDialog.show();
                break;
            case R.id.ll_remark:
                Intent intent1 = new Intent(ConfirmationActivity.this, NotesActivity.class);
                Bundle bundle1=new Bundle();
                bundle1.putString("notes",notes);
                intent1.putExtras(bundle1);
                startActivityForResult(intent1, 3);
                break;
            case R.id.btn_apy:
                // The order is not placed here: once both the address and the time checks pass,
                // the pay dialog opens, and its pay button calls pay().
                if (addressFlg == 0) {
                    ToastUtils.show("配送地址不能为空~~");
                    return;
                }
                if(StringUtil.isEmpty(tv_select_time.getText().toString())) {
                    ToastUtils.show("配送时间不能为空~~");
                    return;
                }
                modeDialog.show();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 1, so backing out of the coupon screen
        // leaves ucId unchanged. A missing "ucId" extra yields 0. The reload re-prices the order
        // with the new coupon id.
        if (requestCode == 1 && resultCode == 1) {
            ucId = data.getIntExtra("ucId", 0);
            LogUtil.e(context,"======ucId======"+ucId);
            getData();
        }

        // Only result code 3 carries a note in the "etext" extra; the note feeds both the label
        // and the "orderRemarks" parameter.
        if (requestCode == 3 && resultCode == 3) {
            notes = data.getStringExtra("etext");
            LogUtil.e(tag,"===========备注返回值=========1"+notes);
            tv_text.setText(notes);
        }
    }


    public void getData() {
        // The handler is built once, so repeated loads from onResume, from the coupon result and
        // from the stock reset all share it.
        if (stringCallBack == null) {
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult returns true, the rest of the response is ignored and the
                    // screen keeps its previous values.
                    if (onResult(json)) return;
                    JSONObject data = json.getJSONObject("data");

                    // The server's ucId replaces the local one, so the next request and the order
                    // use whatever coupon the response names.
                    ucId = data.getIntValue("ucId");
                    tomorrow = data.getIntValue("tomorrow");

                    // Both branches do the same work and differ only in the label and the JSON
                    // key; the first slot is preselected and shown without a day prefix.
                    if(tomorrow == 0){//今天的配送时间段
                        tv_time_quantum.setText("今天");
                        JSONArray timeZooms = data.getJSONArray("timeZooms");
                        remarks = timeZooms.getString(0);
                        tv_select_time.setText(remarks);//默认选中尽快送达
                        String timeZoomsJson = timeZooms.toString();
                        // Clearing first keeps a reload from appending the slots a second time.
                        dAdapter.clear();
                        List<String> quickInfoList=JSON.parseArray(timeZoomsJson, String.class);
                        dAdapter.addDataList(quickInfoList);
                        dAdapter.notifyDataSetChanged();

                    }else{//明天的配送时间段
                        tv_time_quantum.setText("明天");
                        JSONArray timeZooms = data.getJSONArray("timeZoomsTomorrow");
                        remarks = timeZooms.getString(0);
                        tv_select_time.setText(remarks);//默认选中尽快送达

                        String timeZoomsJson=timeZooms.toString();
                        dAdapter.clear();
                        List<String> quickInfoList=JSON.parseArray(timeZoomsJson, String.class);
                        dAdapter.addDataList(quickInfoList);
                        dAdapter.notifyDataSetChanged();
                    }

                        // With addressFlg 0 only the empty-address row is shown. Otherwise name,
                        // phone and address are filled, with addressName and address joined with
                        // no separator, and addressId is remembered for the order.
                        addressFlg = data.getIntValue("addressFlg");
                        JSONObject address = data.getJSONObject("address");
                        if (addressFlg == 0) {
                            rl_Info.setVisibility(View.VISIBLE);
                            rl_Info_1.setVisibility(View.GONE);
                        } else {
                            rl_Info_1.setVisibility(View.VISIBLE);
                            rl_Info.setVisibility(View.GONE);

                            String userNmame = address.getString("consignee");
                            tv_name.setText(userNmame);

                            String mobile = address.getString("mobile");
                            tv_mobile.setText(mobile);

                            String addressName =address.getString("addressName");
                            String addressDetail = address.getString("address");
                            tv_address.setText(addressName+addressDetail);
                            addressId = address.getIntValue("addressId");
                        }

                    // The carts array is turned back into text and parsed into OrderDetailsInfo
                    // items; clearing first replaces the old items rather than adding to them.
                    String cartsJson = data.getJSONArray("carts").toString();
                    adapter.clear();
                    List<OrderDetailsInfo> orderInfoList = JSON.parseArray(cartsJson, OrderDetailsInfo.class);
                    adapter.addDataList(orderInfoList);
                    adapter.notifyDataSetChanged();

                    int count = data.getIntValue("count");
                    // For example, a count of 3 renders as "共3件商品总计:".
                    tv_number.setText("共" + count + "件商品总计:");

                    sumPrice= data.getDoubleValue("sumPrice");
                    tv_price.setText("¥ " + sumPrice);


                    // A flag of 1 marks delivery as already free; any other value shows the hint
                    // about the 25 yuan threshold.
                    int priceManFlg = data.getIntValue("priceManFlg");
                    if (priceManFlg == 1) {
                        tv_free_delivery.setText("(已免配送费)");
                    } else {
                        tv_free_delivery.setText("(满25元免配送费)");
                    }


                    // A positive discount gets a minus sign: 5.0 renders as "¥ -5.0", while 0
                    // renders as "¥ 0.0".
                    double discountPrice = data.getDoubleValue("discountPrice");
                    if (discountPrice > 0) {
                        tv_coupon_value.setText("¥ -" + discountPrice);
                    } else {
                        tv_coupon_value.setText("¥ " + discountPrice);
                    }

                    double shippingFee = data.getDoubleValue("shippingFee");
                    tv_freight.setText("¥ " + shippingFee);

                    endPrice = data.getDoubleValue("endPrice");
                    tv_amount.setText("¥ " + endPrice);
                    tv_actual_amount.setText(" ¥ " + endPrice);
                    // The pay dialog gets the bare number from Double's string form: 23.5 shows
                    // "23.5" and 25 shows "25.0".
                    tv_money.setText("" + endPrice);

                    // A positive specialMoney shows both the reduction row and its divider line;
                    // zero or a negative value hides both.
                    double specialMoney = data.getDoubleValue("specialMoney");
                    if (specialMoney > 0) {
                        ll_derate.setVisibility(View.VISIBLE);
                        vi_xian.setVisibility(View.VISIBLE);
                        tv_derate.setText("¥ -" + specialMoney);
                    } else {
                        ll_derate.setVisibility(View.GONE);
                        vi_xian.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        // ucId travels in the query string; on the first load it is 0 unless a coupon result
        // arrived first.
        String url = ServerApiConfig.orderConfirm + "?ucId=" + ucId;
        LogUtil.e(tag, "======获取提交订单信息=====" + url);
        OkGo.<String>post(url)
                .tag(this)
                .execute(stringCallBack);
    }

    /**
     * Builds the bottom sheet of delivery slots backed by dAdapter; this listener only closes it,
     * while slot picks go to the listener set in init.
     */
    private void getTimeDialog() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.img_finish:
                        timeDialog.dismiss();
                        break;
                }
            }
        };
        View view = this.getLayoutInflater().inflate(R.layout.layout_time_dialog, null);
        // This local variable hides the field of the same name, so the field keeps the short-stock
        // dialog's list instead.
        XRecyclerView xrv_dialog = view.findViewById(R.id.dialog_xrv);
        initXRecyclerView(xrv_dialog);
        tv_time_quantum = view.findViewById(R.id.tv_time_quantum);

        xrv_dialog.setAdapter(dAdapter);
        // Paging and pull-to-refresh are turned off because the whole slot list arrives in one
        // response.
        xrv_dialog.setLoadingMoreEnabled(false);
        xrv_dialog.setPullRefreshEnabled(false);
        ImageView img_finish = view.findViewById(R.id.img_finish);
        img_finish.setOnClickListener(listener);

        timeDialog = new Dialog(context,
                R.style.dialog_transparent);
        timeDialog.setContentView(view);
        // The window is pinned to the bottom edge at full screen width.
        WindowManager.LayoutParams layoutParams = timeDialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.y = 0;
        timeDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Builds the payment dialog: the two checkmarks switch payment between 0 and 1, and the pay
     * button closes the dialog and calls pay().
     */
    private void getModeDialog() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.img_finish:
                        modeDialog.dismiss();
                        break;
                    case R.id.btn_pay:
                        modeDialog.dismiss();
                        ConfirmationActivity.this.pay();
                        break;
                    case R.id.img_wx_cb:
                        // The icons are swapped as a pair so that only one option ever shows as
                        // checked.
                        img_wx_cb.setImageResource(R.mipmap.img_checked);
                        img_zfb_cb.setImageResource(R.mipmap.img_checked_no);
                        payment = 0;
                        break;
                    case R.id.img_zfb_cb:
                        img_wx_cb.setImageResource(R.mipmap.img_checked_no);
                        img_zfb_cb.setImageResource(R.mipmap.img_checked);
                        payment = 1;
                        break;
                }
            }
        };
        View view = this.getLayoutInflater().inflate(R.layout.layout_pay_dialog, null);

        // Kept as a field so getData can write the payable amount into the dialog.
        tv_money = view.findViewById(R.id.tv_money);

        img_wx_cb = view.findViewById(R.id.img_wx_cb);
        img_wx_cb.setOnClickListener(listener);

        img_zfb_cb = view.findViewById(R.id.img_zfb_cb);
        img_zfb_cb.setOnClickListener(listener);

        Button btn_pay = view.findViewById(R.id.btn_pay);
        btn_pay.setOnClickListener(listener);

        ImageView img_finish = view.findViewById(R.id.img_finish);
        img_finish.setOnClickListener(listener);

        modeDialog = new Dialog(context,
                R.style.dialog_date_non_transparent_close_true);
        modeDialog.setContentView(view);
        WindowManager.LayoutParams layoutParams = modeDialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.y = 0;
        modeDialog.getWindow().setAttributes(layoutParams);
    }


    /**
     * A user who is not logged in is sent to LoginActivity; a payment value other than 0 or 1
     * places no order.
     */
    private void pay() {
        if (UserManager.getInstance().isLogin()) {
            if (payment == 0) {
                getSignDataWX();
            }
            if (payment == 1) {
                getSignDataAlipay();
            }
        } else {
            startActivity(LoginActivity.class);
        }
    }


    /**
     * Places the order with payMode WECHATPAY. On success it hands the returned payment parameters
     * to WXPayActivity; on failure it may list short-stock goods.
     */
    public void getSignDataWX() {
        if (signCallBack == null) {
            signCallBack = new StringCallback() {

                @Override
                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                    JSONObject parentJO = JSON.parseObject(response.body());
                    // success is read before onResult, and both checks below use it, so exactly
                    // one branch can run.
                    boolean success = parentJO.getBooleanValue("success");
                    if (onResult(parentJO)) return;

                    if (success) {
                        JSONObject jo = parentJO.getJSONObject("data");
                        if (jo == null) {
                            ToastUtil.shortshow(ConfirmationActivity.this.context, "数据异常");
                            LogUtil.e(ConfirmationActivity.this.tag, "数据异常");
                            return;
                        }

                        // The server's payment fields are copied into the bundle under the names
                        // WXPayActivity reads. This screen then finishes, so leaving the payment
                        // screen does not return here.
                        String appId = jo.getString("appid");
                        String partnerId = jo.getString("mchId");
                        String prepayId = jo.getString("prepayid");
                        String nonceStr = jo.getString("noncestr");
                        String packageValue = jo.getString("package");
                        String timeStamp = jo.getString("timestamp");

                        Bundle bundle = new Bundle();
                        bundle.putString("appId", appId);
                        bundle.putString("partnerId", partnerId);
                        bundle.putString("prepayId", prepayId);
                        bundle.putString("nonceStr", nonceStr);
                        bundle.putString("packageValue", packageValue);
                        bundle.putString("timeStamp", timeStamp);
                        bundle.putInt("payType", 1);
                        startActivity(WXPayActivity.class, bundle);
                        finish();
                    }

                    // A failure with no data or no overGoodsNames returns silently. A non-empty
                    // list refills dialogAdapter and opens the short-stock dialog, and an empty
                    // list shows nothing.
                    if (!success) {
                        JSONObject data = parentJO.getJSONObject("data");
                        JSONArray overGoodsNames = data == null ? null : data.getJSONArray("overGoodsNames");
                        if (overGoodsNames == null) return;
                        dialogAdapter.clear();
                        List<String> quickInfoList=JSON.parseArray(overGoodsNames.toString(), String.class);
                        dialogAdapter.addDataList(quickInfoList);
                        dialogAdapter.notifyDataSetChanged();
                        if(!ListUtil.isEmpty(quickInfoList)){
                            understockDialog.show();
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // A network error shows a toast and closes the screen instead of leaving it
                    // for a retry.
                    super.onError(response);
                    LogUtil.e("enter onError=" + response.message());
                    ToastUtils.show("网络连接失败");
                    finish();
                }
            };
        }

        // remarks is the chosen delivery slot and orderRemarks is the user's note; the Alipay
        // request sends the same set with only payMode changed.
        HttpParams params = new HttpParams();
        params.put("addressId", addressId);
        params.put("equipmentFlg", "A");
        params.put("payMode", "WECHATPAY");
        params.put("remarks", remarks);//配送时间
        params.put("ucId", ucId);
        params.put("orderRemarks", notes);//订单备注

        String url = ServerApiConfig.placeOrder;
        OkGo.<String>post(url)
                .tag(this)
                .params(params)
                .execute(signCallBack);
    }

    /**
     * Places the same order with payMode ALIPAY. The "body" string from the response goes to
     * AlipayActivity as "sign", and failures are handled as in the WeChat path.
     */
    public void getSignDataAlipay() {
        if (alipaySignCallBack == null) {
            alipaySignCallBack = new StringCallback() {

                @Override
                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                    String resp = response.body();
                    LogUtil.e(tag, "========支付宝支付resp=====" + resp);
                    JSONObject parentJO = JSON.parseObject(resp);
                    boolean success = parentJO.getBooleanValue("success");
                    if (onResult(parentJO)) return;

                    if (success) {
                        JSONObject jo = parentJO.getJSONObject("data");
                        // The "data" object is used without a null check here, unlike the WeChat
                        // branch.
                        String sign = jo.getString("body");

                        Bundle bundle = new Bundle();
                        bundle.putString("sign", sign);
                        bundle.putInt("payType", 1);
                        LogUtil.e(tag, "bundel=" + bundle.toString());
                        startActivity(AlipayActivity.class, bundle);
                        finish();
                    }

                    if (!success) {
                        JSONObject data = parentJO.getJSONObject("data");
                        JSONArray overGoodsNames = data == null ? null : data.getJSONArray("overGoodsNames");
                        if (overGoodsNames == null) return;
                        dialogAdapter.clear();
                        List<String> quickInfoList=JSON.parseArray(overGoodsNames.toString(), String.class);
                        dialogAdapter.addDataList(quickInfoList);
                        dialogAdapter.notifyDataSetChanged();
                        if(!ListUtil.isEmpty(quickInfoList)){
                            understockDialog.show();
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("enter onError=" + response.message());
                    ToastUtils.show("网络连接失败");
                    finish();
                }
            };
        }

        HttpParams params = new HttpParams();
        params.put("addressId", addressId);
        params.put("equipmentFlg", "A");
        params.put("payMode", "ALIPAY");
        params.put("remarks", remarks);//配送时间
        params.put("ucId", ucId);
        params.put("orderRemarks", notes);//订单备注

        String url = ServerApiConfig.placeOrder;
            OkGo.<String>post(url)
                    .tag(this)
                    .params(params)
                    .execute(alipaySignCallBack);
    }


    /**
     * Builds the centred short-stock dialog at 80% of the screen width: on a 1080 px wide screen,
     * (int)(1080 * 0.8) gives 864 px.
     */
    private void initUnderstockDialog() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.img_help_delete:
                        // The cart-delete request is sent and the dialog is closed at once,
                        // without waiting for the response.
                        getStockData();
                        understockDialog.dismiss();
                        break;
                }
            }
        };
        View view = this.getLayoutInflater().inflate(R.layout.item_understock_dialog, null);
        xrv_dialog  = view.findViewById(R.id.xrv_dialog);
        initXRecyclerView(xrv_dialog);

        xrv_dialog.setAdapter(dialogAdapter);
        xrv_dialog.setLoadingMoreEnabled(false);
        xrv_dialog.setPullRefreshEnabled(false);

        ImageView img_help_delete = view.findViewById(R.id.img_help_delete);
        img_help_delete.setOnClickListener(listener);

        understockDialog = new Dialog(context,
                R.style.dialog_transparent_close_false);
        understockDialog.setContentView(view);
        WindowManager.LayoutParams layoutParams = understockDialog.getWindow().getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        layoutParams.y = 0;
        layoutParams.gravity = Gravity.CENTER;
        understockDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Posts to deleteCart with no parameters. On success, getData reloads the summary so items and
     * prices match the server's cart; a network error only logs and shows a toast.
     */
    public void getStockData() {
        if (stockCallBack == null) {
            stockCallBack = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jo = JSON.parseObject(response.body());
                    if (onResult(jo)) return;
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
        OkGo.<String>post(ServerApiConfig.deleteCart)
                .tag(this)
                .execute(stockCallBack);
    }


}

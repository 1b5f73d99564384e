/*
 * Shows one order's details: it reads an order id from the launching intent, posts it to the
 * detail endpoint and fills the text views, goods list and map marker from the JSON reply.
 * onCreate calls its setup steps in a fixed order, and the detail callback writes into the payment
 * dialog's amount view and the map fragment, both built after the request is sent, so the reply
 * must arrive after onCreate returns. Buttons refresh the details, dial the phone from the last
 * reply, cancel the order, or open a bottom dialog where WeChat or Alipay is picked and the order
 * id is handed to the matching payment activity. The chosen method is kept in a field shared by
 * the dialog listener and pay().
 */
package com.rn.app.me.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.rn.app.R;
import com.rn.app.alipay.AlipayActivity;
import com.rn.app.base.BaseActivity;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.manager.UserManager;
import com.rn.app.me.adapter.OrderDetailsAdapter;
import com.rn.app.me.bean.OrderDetailsInfo;
import com.rn.app.tencentmap.fragment.TencentMapFragment;
import com.rn.app.tencentmap.view.MapRelativelayout;
import com.rn.app.view.TitleBarView;
import com.rn.app.wxapi.WXPayActivity;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;

import java.util.List;

public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_payment)
    TextView tv_payment;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_orders)
    TextView tv_orders;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_commodity_price)
    TextView tv_commodity_price;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_scheduled)
    TextView tv_scheduled;
    @BindView(R.id.tv_coupon_value)
    TextView tv_coupon_value;
    @BindView(R.id.tv_rider_name)
    TextView tv_rider_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ll_derate)
    LinearLayout ll_derate;
    @BindView(R.id.tv_derate)
    TextView tv_derate;
    @BindView(R.id.tv_cut_rule)
    View tv_cut_rule;
    @BindView(R.id.tv_payment_status)
    TextView tv_payment_status;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.ll_show_hidden)
    LinearLayout ll_show_hidden;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_shipping_status)
    TextView tv_shipping_status;
    @BindView(R.id.tv_confirm_status)
    TextView tv_confirm_status;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.map_container)
    MapRelativelayout map_container;
    /**
     * Created in initTencnetMap and used by setLocation to place the delivery marker, so it must
     * exist before any detail reply arrives.
     */
    private TencentMapFragment mapFragment;
    /**
     * Delivery coordinates from the last detail reply; they stay 0 until a reply has been handled.
     */
    double longitude,latitude;

    /**
     * Order being shown; sent as a query parameter to the detail and cancel endpoints and passed
     * on to both payment activities.
     */
    int orderId;
    /**
     * Phone number from the last detail reply; empty or null until then, which callPhone treats as
     * no rider yet.
     */
    String agencyPhone;
    OrderDetailsAdapter adapter;
    /**
     * Both callbacks are built once on first use and reused for every later detail or cancel
     * request.
     */
    StringCallback stringCallBack;
    StringCallback cancelCallBack;
    /**
     * getData runs before initTencnetMap and initModeDialog, so its success callback depends on
     * mapFragment and tv_money being set by the time the reply is delivered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_80c956, false);
        init();
        getData();
        initTencnetMap();
        initModeDialog();
    }

    private void initTencnetMap() {
        // Stops the enclosing ScrollView from taking over a gesture while the finger is on the
        // map, then hands control back on release, so map panning and page scrolling don't fight.
        map_container.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action=event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_UP:
                        //允许父类及祖宗类拦截，解决了touch事件冲突
                        scrollView.requestDisallowInterceptTouchEvent( false);
                        break;

                    default:
                        //子类消耗掉事件
                        scrollView.requestDisallowInterceptTouchEvent( true);
                        break;
                }

                // Returning false leaves the event unconsumed, so the map view itself still gets
                // it for panning and zooming.
                return false;
            }

        });
        mapFragment = new TencentMapFragment();
        switchFragment(R.id.fragment_container, mapFragment);
        map_container.setScrollView(scrollView);
    }
    /**
     * Created on the thread running field initialisation, which for an activity is the main
     * thread, so posted runnables touch the map on that thread.
     */
    Handler handler=new Handler();
    /**
     * Moves the marker and camera to the stored coordinates 300 ms later at zoom 16; each detail
     * reply, including refreshes, schedules one more update.
     */
    private void setLocation() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mapFragment.setDeliverMarker(latitude, longitude);
                mapFragment.moveLocation(latitude, longitude, 16.0F);
            }
        },300);

    }

    /**
     * 控件初始化
     */
    public void init() {
        // A missing orderId extra falls back to 0, and that 0 is still sent to the server as-is.
        orderId = getIntent().getExtras().getInt("orderId", 0);
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Vertical scrolling is switched off so the list lays out all its rows and the outer
        // ScrollView does the scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context){
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }

            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setHasFixedSize(true);

        //商品适配器
        adapter = new OrderDetailsAdapter(this);
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    /**
     * Posts the order id and, on success, fills every order view from the "data" object; it is
     * called again from the refresh button and after a successful cancel.
     */
    private void getData() {
        if (stringCallBack == null) {
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // onResult decides from the reply whether to stop here; when it returns true
                    // none of the views below are touched.
                    if (onResult(json)) return;
                    JSONObject jb = json.getJSONObject("data");

                    String consignee = jb.getString("consignee");
                    String mobile = jb.getString("mobile");
                    tv_name.setText(consignee + ":" + mobile);

                    String address = jb.getString("address");
                    tv_address.setText(address);

                    agencyPhone = jb.getString("agencyPhone");
                    String agencyName = jb.getString("agencyName");
                    String estimateTime = jb.getString("estimateTime");

                    // getDoubleValue and getIntValue give 0 for missing keys, so a reply without
                    // payStatus reads as unpaid and missing prices show as 0.0.
                    longitude = jb.getDoubleValue("longitude");
                    latitude = jb.getDoubleValue("latitude");
                    int payStatus = jb.getIntValue("payStatus");
                    // Payment status picks the label and whether the rider panel is shown: 0 and 1
                    // hide it, any other value shows it and then defers to disStatus.
                    if (payStatus == 0) {
                        tv_payment_status.setText("未付款");
                        ll_show_hidden.setVisibility(View.GONE);
                    } else if (payStatus == 1) {
                        tv_payment_status.setText("付款中");
                        ll_show_hidden.setVisibility(View.GONE);
                    } else {
                        tv_payment_status.setText("已付款");
                        ll_show_hidden.setVisibility(View.VISIBLE);
                        // Only disStatus 0, 1, 4 and 2 have messages; any other value, such as 3,
                        // hides the rider panel although the order is paid.
                        int disStatus = jb.getIntValue("disStatus");
                        if (disStatus == 0) {
                            ll_show_hidden.setVisibility(View.VISIBLE);
                            tv_rider_name.setText("乐乐骑手即将为您服务!");
                            tv_scheduled.setText("您的商品还未分拣,预计 " + estimateTime + " 送达");
                        } else if (disStatus == 1) {
                            ll_show_hidden.setVisibility(View.VISIBLE);
                            tv_rider_name.setText("乐乐骑手即将为您服务!");
                            tv_scheduled.setText("您的商品已分拣完成,预计 " + estimateTime + " 送达");
                        } else if (disStatus == 4) {
                            ll_show_hidden.setVisibility(View.VISIBLE);
                            tv_rider_name.setText("乐乐骑手即将为您服务!");
                            tv_scheduled.setText("您的商品已打包完成,预计 " + estimateTime + " 送达");
                        } else if (disStatus == 2) {
                            ll_show_hidden.setVisibility(View.VISIBLE);
                            tv_rider_name.setText("乐乐买菜 :" + agencyName + "正在为你服务");
                            tv_scheduled.setText("商品配送中,预计 " + estimateTime + " 送达");
                        } else {
                            ll_show_hidden.setVisibility(View.GONE);
                        }
                    }

                    // Scheduled on every reply, including unpaid orders, so the marker is placed
                    // even when the rider panel is hidden.
                    setLocation();
                    int shippingStatus = jb.getIntValue("shippingStatus");
                    // Any shippingStatus other than 0 or 1 counts as received and hides the rider
                    // panel, overriding the payment branch; for example payStatus 2, disStatus 2,
                    // shippingStatus 2 ends with the panel hidden.
                    if (shippingStatus == 0) {
                        tv_shipping_status.setText("未发货");
                    } else if (shippingStatus == 1) {
                        tv_shipping_status.setText("已发货");
                    } else {
                        tv_shipping_status.setText("已收货");
                        ll_show_hidden.setVisibility(View.GONE);
                    }

                    int orderStatus = jb.getIntValue("orderStatus");
                    if (orderStatus == 0) {
                        tv_confirm_status.setText("未确认");
                    } else {
                        tv_confirm_status.setText("已确认");
                    }

                    double sumPrice = jb.getDoubleValue("sumPrice");
                    int goodsCount = jb.getIntValue("goodsCount");
                    tv_number.setText("共" + goodsCount + "件商品总计:");
                    // Doubles are concatenated as Java prints them, so a sumPrice of 25 shows as
                    // "¥ 25.0" and 12.5 as "¥ 12.5".
                    tv_price.setText("\u00a5 " + sumPrice);
                    tv_commodity_price.setText("\u00a5 " + sumPrice);

                    double shippingFee = jb.getDoubleValue("shippingFee");
                    tv_freight.setText("\u00a5 " + shippingFee);

                    double discountPrice = jb.getDoubleValue("discountPrice");
                    // Only a positive discount gets the minus sign, e.g. 3.5 shows "¥ -3.5" while
                    // 0 shows "¥ 0.0".
                    if (discountPrice > 0.0) tv_coupon_value.setText("\u00a5 -" + discountPrice);
                    else tv_coupon_value.setText("\u00a5 " + discountPrice);

                    // Read as a string, unlike the other amounts, so it is shown exactly as the
                    // server formatted it.
                    String endPrice = jb.getString("endPrice");
                    tv_amount.setText("\u00a5 " + endPrice);
                    // The amount shown in the payment method dialog.
                    tv_money.setText(endPrice);

                    String orderSn = jb.getString("orderSn");
                    tv_orders.setText(orderSn);

                    String addTime = jb.getString("addTime");
                    tv_time.setText(addTime);

                    String payName = jb.getString("payName");
                    tv_payment.setText(payName);

                    // With no special reduction both the reduction row and its rule view are
                    // hidden; a positive value shows the row but leaves the rule view's visibility
                    // as it was.
                    double specialMoney = jb.getDoubleValue("specialMoney");
                    if (specialMoney > 0.0) {
                        ll_derate.setVisibility(View.VISIBLE);
                        tv_derate.setText("\u00a5 -" + specialMoney);
                    } else {
                        ll_derate.setVisibility(View.GONE);
                        tv_cut_rule.setVisibility(View.GONE);
                    }

                    // The goods array is turned back into text so fastjson can map it to
                    // OrderDetailsInfo objects; clearing first keeps a refresh from appending
                    // duplicate rows.
                    String goodListJSONStr = jb.getJSONArray("goodsList").toJSONString();
                    adapter.clear();
                    List<OrderDetailsInfo> orderDetailsInfoList = JSON.parseArray(goodListJSONStr, OrderDetailsInfo.class);
                    adapter.addDataList(orderDetailsInfoList);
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
        // tag(this) ties the request to this activity so OkGo can cancel it by that tag.
        PostRequest<String> request = OkGo.<String>post(ServerApiConfig.detail + "?orderId=" + orderId)
                .tag(this);
        request.execute(stringCallBack);

    }

    /**
     * One handler for the four buttons bound through ButterKnife; paying goes through the method
     * dialog instead of starting payment directly.
     */
    @OnClick({R.id.tv_to_pay, R.id.tv_rider_phone, R.id.img_refresh,R.id.tv_cancel_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_to_pay:
                modeDialog.show();
                break;
            case R.id.tv_rider_phone:
                callPhone(agencyPhone);
                break;
            case R.id.img_refresh:
                ToastUtils.show("已刷新");
                getData();
                break;
            case R.id.tv_cancel_order:
                cancelData();
                break;
        }
    }

    /**
     * Checks and dials the agencyPhone field, not the argument, so the number always comes from
     * the last detail reply; before one arrives only the toast is shown.
     */
    public void callPhone(String phone) {
        if (StringUtil.isEmpty(agencyPhone)) {
            ToastUtils.show("骑手未接单,请耐心等待!");
            return;
        }
        PhoneUtils.dial(agencyPhone);
    }

    /**
     * Posts the cancel request for orderId; on success it reloads the details, shows a toast and
     * closes this screen.
     */
    private void cancelData() {
        if(cancelCallBack==null) {
            cancelCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // A reply rejected by onResult leaves the activity open with the order
                    // unchanged.
                    if (onResult(json)) return;
                    getData();
                    ToastUtils.show("订单取消成功");
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        PostRequest<String> request = OkGo.<String>post(ServerApiConfig.orderCancel + "?orderId=" + orderId)
                .tag(this);
        request.execute(cancelCallBack);
    }
    /**
     * Selected payment method: 0 opens WXPayActivity and 1 opens AlipayActivity; it is written
     * only by the dialog's checkbox clicks.
     */
    int payment = 0;

    /**
     * Views from the payment dialog layout, found by hand in initModeDialog because ButterKnife
     * binds only the activity layout.
     */
    ImageView img_wx_cb, img_zfb_cb;
    TextView tv_money;

    Dialog modeDialog;
    /**
     * Builds the payment dialog once; it is only shown and dismissed later, so its views and the
     * payment field keep their state between openings.
     */
    private void initModeDialog() {
        View.OnClickListener listener =new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two checkboxes act as a radio pair: each click checks one icon, clears the
                // other and records the choice in payment.
                switch (view.getId()) {
                    case R.id.img_wx_cb:
                        img_wx_cb.setImageResource(R.mipmap.img_checked);
                        img_zfb_cb.setImageResource(R.mipmap.img_checked_no);
                        payment = 0;
                        break;
                    case R.id.img_zfb_cb:
                        img_wx_cb.setImageResource(R.mipmap.img_checked_no);
                        img_zfb_cb.setImageResource(R.mipmap.img_checked);
                        payment = 1;
                        break;
                    case R.id.btn_pay:
                        // The dialog is dismissed before pay() so it is not left open behind the
                        // login or payment screen.
                        modeDialog.dismiss();
                        pay();
                        break;
                    case R.id.img_finish:
                        modeDialog.dismiss();
                        break;
                    default:
                        break;
                }

            }
        };


        // Inflated without a parent because the view becomes the dialog's content in
        // setContentView below.
        View contentView = getLayoutInflater().inflate(R.layout.layout_pay_dialog, null);
        tv_money = contentView.findViewById(R.id.tv_money);
        img_wx_cb = contentView.findViewById(R.id.img_wx_cb);
        img_wx_cb.setOnClickListener(listener);
        img_zfb_cb = contentView.findViewById(R.id.img_zfb_cb);
        img_zfb_cb.setOnClickListener(listener);
        Button btn_pay = contentView.findViewById(R.id.btn_pay);
        btn_pay.setOnClickListener(listener);
        ImageView img_finish = contentView.findViewById(R.id.img_finish);
        img_finish.setOnClickListener(listener);

        modeDialog = new Dialog(context, R.style.dialog_date_non_transparent_close_true);
        modeDialog.setContentView(contentView);

        // Pins the dialog window to the bottom edge at full screen width, making it a bottom
        // sheet.
        WindowManager.LayoutParams lp = modeDialog.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ScreenUtils.getScreenWidth();
        lp.y = 0;
        modeDialog.getWindow().setAttributes(lp);

    }

    /**
     * Sends a logged-out user to login without remembering the payment; otherwise starts the
     * payment activity chosen by payment with orderId and payType 2.
     */
    private void pay() {
        if (!UserManager.getInstance().isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        // Separate ifs rather than else-if; since payment is only ever 0 or 1, exactly one
        // activity starts.
        if (payment == 0) {
            Intent intent = new Intent(context, WXPayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("orderId", orderId);
            // Only the WeChat screen receives payMode; the Alipay screen gets orderId and payType
            // alone.
            bundle.putString("payMode", "WECHATPAY");
            bundle.putInt("payType", 2 );
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if (payment == 1) {
            Intent intent = new Intent(context, AlipayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("orderId", orderId);
            bundle.putInt("payType", 2);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}

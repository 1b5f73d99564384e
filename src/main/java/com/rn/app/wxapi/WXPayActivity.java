/*
 * Starts a WeChat payment from one of three sources, chosen by the payType extra: parameters
 * passed in the intent, or prepay data requested from the server for an order or a membership
 * recharge. Each path builds a PayReq, signs it on the device with WXSign, hands it to the WeChat
 * app through IWXAPI, and then finishes the activity whatever the outcome. The static payType
 * outlives this screen, so WXPayEntryActivity can later choose where to go after a cancelled
 * payment. A stock-shortage dialog is also built, and its close button asks the server to delete
 * cart items.
 */
package com.rn.app.wxapi;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.third.adapter.DianeAdapter;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** 创建支付订单 */
public class WXPayActivity extends BaseActivity {


    private IWXAPI api;
    /**
     * Static so the result activity can read which flow started the payment; it keeps the last
     * value set, and it stays -1 if no payment has started in this process.
     */
    public static int payType = -1;//1使用传入参数支付,2订单支付,3会员支付
    /**
     * Each callback is created on first use and then reused for every later request of the same
     * kind.
     */
    private StringCallback orderCallBack, memberCallBack;
    /**
     * Holds the intent extras captured in init; the order and member flows read it, so init must
     * run before them.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay);
        // The API is registered here, before sendReq is used in any of the payment flows.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        init();
        // getSignData may already have called finish inside init, but onCreate still builds the
        // dialog, because finish only schedules the close.
        initUnderstockDialog();
    }

    private void init() {
        bundle = getIntent().getExtras();
        if (bundle == null) {
            LogUtil.e(tag, "缺少必须参数,bundle为空");
            return;
        }
        // A missing payType reads as 0, which is only logged; a value outside 0 to 3 starts no
        // payment at all.
        int type = bundle.getInt("payType", 0);
        // Stored before dispatch, so the static value matches the chosen flow even if that flow
        // later fails.
        payType = type;
        switch (type) {
            case 0:
                LogUtil.e(tag, "缺少必须参数,type为空");
                break;
            case 1:
                getSignData();
                break;
            case 2:
                getOrderData();
                break;
            case 3:
                getMemberData();
                break;
        }
        dialogAdapter = new DianeAdapter(context);
    }

    /**
     * 1 使用传入的参数发起支付
     */
    public void getSignData() {
        // Reads the extras afresh instead of the bundle field, so this method does not depend on
        // init having stored them.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            LogUtil.e(tag, "异常数据");
            ToastUtil.shortshow(context, "异常数据");
            return;
        }
        String appId = bundle.getString("appId");
        String partnerId_mchId = bundle.getString("partnerId");
        String prepayId_prepayid = bundle.getString("prepayId");
        String nonceStr_noncestr = bundle.getString("nonceStr");
        String packageValue_package = bundle.getString("packageValue");
        String timeStamp_timestamp = bundle.getString("timeStamp");

        // All six fields must be non-empty; if one is missing the method returns with a toast and
        // without calling finish.
        if (StringUtil.isEmpty(appId) || StringUtil.isEmpty(partnerId_mchId) || StringUtil.isEmpty
                (prepayId_prepayid) || StringUtil.isEmpty
                (nonceStr_noncestr) || StringUtil.isEmpty
                (packageValue_package) || StringUtil.isEmpty
                (timeStamp_timestamp)) {
            LogUtil.e(tag, "参数为空");
            ToastUtil.shortshow(context, "参数为空");
            return;
        }
        PayReq payReq = new PayReq();
        payReq.appId = appId;
        payReq.partnerId = partnerId_mchId;
        payReq.prepayId = prepayId_prepayid;
        payReq.nonceStr = nonceStr_noncestr;
        payReq.packageValue = packageValue_package;
        payReq.timeStamp = timeStamp_timestamp;

        // WXSign orders the fields by name before hashing, so the signed string does not depend on
        // the order in which they are put into its map.
        payReq.sign = WXSign.getWXSign(payReq.appId, payReq.nonceStr
                , payReq.packageValue, payReq.partnerId
                , payReq.prepayId, payReq.timeStamp, "YOUR_WECHAT_API_KEY");
        LogUtil.e(tag, "=====payReq.sign==" + payReq.sign);
        // sendReq only reports whether the request reached the WeChat app; the payment outcome
        // arrives later in WXPayEntryActivity.onResp.
        boolean result = api.sendReq(payReq);
        if (!result) {
            ToastUtils.show("支付失败,请重试");
        } else {
            LogUtil.e("微信支付发起成功");
        }
        // The activity closes on both branches, so a failed send leaves only the toast behind.
        finish();
    }

    /**
     * 2 订单支付
     */
    public void getOrderData() {
        if (null == orderCallBack) {
            orderCallBack = new StringCallback() {
                public void onSuccess(Response<String> response) {
                    String result = response.body();
                    LogUtil.e(tag, "========微信支付resp=====" + result);
                    JSONObject jsonObject = JSON.parseObject(result);
                    // When onResult returns true, the response counts as handled and the screen
                    // closes without starting a payment.
                    if (onResult(jsonObject)) {
                        finish();
                        return;
                    }
                    // The server's prepay fields sit under data, with the keys appid, mchId,
                    // prepayid, noncestr, package and timestamp.
                    JSONObject wxJSONObject = jsonObject.getJSONObject("data");
                    PayReq payReq = new PayReq();
                    payReq.appId = wxJSONObject.getString("appid");
                    payReq.partnerId = wxJSONObject.getString("mchId");
                    payReq.prepayId = wxJSONObject.getString("prepayid");
                    payReq.nonceStr = wxJSONObject.getString("noncestr");
                    payReq.packageValue = wxJSONObject.getString("package");
                    payReq.timeStamp = wxJSONObject.getString("timestamp");
                    // The parsed fields are signed on the device in the same way as the passed-in
                    // flow.
                    payReq.sign = WXSign.getWXSign(payReq.appId, payReq.nonceStr
                            , payReq.packageValue, payReq.partnerId
                            , payReq.prepayId, payReq.timeStamp, "YOUR_WECHAT_API_KEY");

                    LogUtil.e(tag, "=====payReq.sign==" + payReq.sign);
                    boolean req = api.sendReq(payReq);
                    if (!req) {
                        ToastUtils.show("支付失败,请重试");
                        LogUtil.e("微信支付失败,服务器返回参数异常");
                    } else {
                        LogUtil.e("微信支付发起成功");
                    }
                    finish();
                }

                // A network or HTTP failure shows a toast and closes the screen, so no retry
                // happens here.
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("enter onError=" + response.message());
                    ToastUtils.show("支付失败");
                    finish();
                }
            };
        }
        if (bundle == null) {
            LogUtil.e(tag, "bundle==null");
            return;
        }
        // A missing orderId reads as 0 and is still sent to the server.
        int orderId = bundle.getInt("orderId");
        // The order id and the WECHATPAY mode travel as query parameters on the POST URL; tagging
        // the request with this activity lets OkGo cancel it by that tag.
        OkGo.<String>post(ServerApiConfig.paymentOrder + "?orderId=" + orderId + "&payMode=WECHATPAY")
                .tag(this)
                .execute(orderCallBack);
    }

    /**
     * 3会员支付
     */
    public void getMemberData() {
        // Follows the same parse, sign, send and finish steps as the order flow.
        if (null == memberCallBack) {
            memberCallBack = new StringCallback() {
                public void onSuccess(Response<String> response) {
                    String result = response.body();
                    LogUtil.e(tag, "========微信支付resp=====" + result);
                    JSONObject jsonObject = JSON.parseObject(result);
                    if (onResult(jsonObject)) {
                        finish();
                        return;
                    }
                    JSONObject wxJSONObject = jsonObject.getJSONObject("data");
                    PayReq payReq = new PayReq();
                    payReq.appId = wxJSONObject.getString("appid");
                    payReq.partnerId = wxJSONObject.getString("mchId");
                    payReq.prepayId = wxJSONObject.getString("prepayid");
                    payReq.nonceStr = wxJSONObject.getString("noncestr");
                    payReq.packageValue = wxJSONObject.getString("package");
                    payReq.timeStamp = wxJSONObject.getString("timestamp");
                    payReq.sign = WXSign.getWXSign(payReq.appId, payReq.nonceStr
                            , payReq.packageValue, payReq.partnerId
                            , payReq.prepayId, payReq.timeStamp, "YOUR_WECHAT_API_KEY");
                    LogUtil.e(tag, "=====payReq.sign==" + payReq.sign);
                    boolean req = api.sendReq(payReq);
                    if (!req) {
                        ToastUtils.show("支付失败,请重试");
                        LogUtil.e("微信支付失败,服务器返回参数异常");
                    } else {
                        LogUtil.e("微信支付发起成功");
                    }
                    finish();
                }

                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("enter onError=" + response.message());
                    ToastUtils.show("支付失败");
                    finish();
                }
            };
        }
        if (bundle == null) {
            LogUtil.e(tag, "bundle==null");
            return;
        }
        // The recharge request carries only the payment mode; the check above still stops it when
        // the extras are absent.
        OkGo.<String>post(ServerApiConfig.rechargeMember + "?payMode=WECHATPAY")
                .tag(this)
                .execute(memberCallBack);
    }


    public IWXAPI getApi() {
        return api;
    }

    public void setApi(IWXAPI api) {
        this.api = api;
    }

    Dialog understockDialog;
    DianeAdapter dialogAdapter;
    XRecyclerView xrv_dialog;

    /**
     * 库存不足对话
     */
    private void initUnderstockDialog() {
        /**取消*/
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the close image uses this listener; a tap requests cart deletion first and
                // then dismisses the dialog.
                switch (v.getId()) {
                    case R.id.img_help_delete:
                        getStockData();
                        understockDialog.dismiss();
                        break;
                }
            }
        };
        // Inflated with a null parent, so layout parameters from the root element are dropped and
        // the dialog window sets its own.
        View view = getLayoutInflater().inflate(R.layout.item_understock_dialog, null);
        xrv_dialog = view.findViewById(R.id.xrv_dialog);
        initXRecyclerView(xrv_dialog);
        // Paging and pull-to-refresh are both turned off, so the list shows only what its adapter
        // is given.
        xrv_dialog.setLoadingMoreEnabled(false);
        xrv_dialog.setPullRefreshEnabled(false);

        ImageView img_close = view.findViewById(R.id.img_help_delete);
        img_close.setOnClickListener(onClickListener);

        understockDialog = new Dialog(context, R.style.dialog_transparent_close_false);
        understockDialog.setContentView(view);
        WindowManager.LayoutParams params = understockDialog.getWindow().getAttributes();
        // The width is 80 percent of the screen: on a screen 1080 pixels wide that is (int)(1080 ×
        // 0.8) = 864 pixels.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        // With CENTER gravity, a y offset of 0 keeps the dialog centred vertically.
        params.y = 0;
        params.gravity = Gravity.CENTER;
        understockDialog.getWindow().setAttributes(params);
    }

    /*** 失效商品删除*/
    StringCallback stockCallBack;

    public void getStockData() {
        if (null == stockCallBack) {
            stockCallBack = new StringCallback() {
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) {

                    }
                }

                // A failure only shows the network-failure string resource, and nothing is
                // retried.
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response="+response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        // The POST carries no parameters and is tagged with this activity, like the payment
        // requests.
        OkGo.<String>post(ServerApiConfig.deleteCart)
                .tag(this)
                .execute(stockCallBack);

    }

}

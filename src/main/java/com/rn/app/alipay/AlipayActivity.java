/*
 * Drives an Alipay checkout. The screen reads a payType extra and gets the order string one of
 * three ways: type 1 uses the "sign" extra passed in, type 2 POSTs to the order payment endpoint,
 * and type 3 POSTs to the membership recharge endpoint. Every path ends in payV2, which runs the
 * SDK on a worker thread and posts the result map through mHandler back to payResult. payResult
 * opens the order list on a tab chosen by the result status, then closes the activity.
 */
package com.rn.app.alipay;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.me.activity.MyOrderActivity;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;

import java.util.Map;

public class AlipayActivity extends BaseActivity {

    /**
     * Holds the activity itself, assigned in the constructor, and is used as the toast context.
     */
    private Context context;
    private Bundle bundle;
    /**
     * Static, so the value from the most recent init is shared by all instances; payResult reads
     * it to skip the cancel redirect for membership payments (3).
     */
    public static int payType = -1;

    /**
     * Both callbacks are created lazily on first use and reused on later calls from the same
     * instance.
     */
    private StringCallback orderCallBack;
    private StringCallback memberCallBack;


    public AlipayActivity() {
        this.context = this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay);

        init();
    }

    private void init() {
        // The field is also read by checkData and getOrderData. When there are no extras nothing
        // is requested and the activity stays open with its layout shown.
        bundle = this.getIntent().getExtras();
        if (bundle == null) {
            LogUtil.e(tag, "缺少必须参数,bundle为空");
            return;
        }
        int type = bundle.getInt("payType", 0);
        payType = type;
        // A missing payType extra reads as 0 and stops here; values other than 1, 2 or 3 match no
        // case and do nothing.
        if (type == 0) {
            LogUtil.e(tag, "缺少必须参数,type为空");
            return;
        }
        switch (type) {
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
    }


    /**
     * 获取sign
     */
    public void getSignData() {
        // This local shadows the bundle field but reads the same intent extras.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle == null) {
            LogUtil.e(tag, "异常数据");
            ToastUtil.shortshow(context, "异常数据");
            return;
        }
        String sign = bundle.getString("sign");
        if (StringUtil.isEmpty(sign)) {
            LogUtil.e(tag, "参数为空");
            ToastUtil.shortshow(context, "参数为空");
            return;
        }
        LogUtil.e("sign=" + sign);
        payV2(sign);
    }

    /**
     * 获取订单sign
     */
    public void getOrderData() {
        if (orderCallBack == null) {
            orderCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // If onResult returns true, the activity finishes without starting payment.
                    if (onResult(jsonObject)) {
                        finish();
                        return;
                    }
                    // The order string for the SDK is taken from data.body of the response.
                    JSONObject dataObj = jsonObject.getJSONObject("data");
                    String sign = dataObj.getString("body");
                    LogUtil.e("sign=" + sign);
                    payV2(sign);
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
        // Runs after the callback is prepared. A missing orderId extra reads as 0 and is still
        // sent.
        if (!checkData()) return;
        int orderId = bundle.getInt("orderId");
        // For example, orderId 42 gives paymentOrder + "?orderId=42&payMode=ALIPAY".
        String url = ServerApiConfig.paymentOrder + "?orderId=" + orderId + "&payMode=ALIPAY";
        PostRequest<String> request = OkGo
                .<String>post(url)
                .tag(this);
        request.execute(orderCallBack);
    }

    /**
     * 获取开通会员sign
     */
    public void getMemberData() {
        if (memberCallBack == null) {
            memberCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String json = response.body();
                    LogUtil.e(tag, "===========开通会员==========" + json);
                    JSONObject jsonObject = JSON.parseObject(json);
                    if (onResult(jsonObject)) {
                        finish();
                        return;
                    }
                    JSONObject dataObj = jsonObject.getJSONObject("data");
                    String sign = dataObj.getString("body");
                    LogUtil.e("sign=" + sign);
                    payV2(sign);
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
        if (!checkData()) return;
        String url = ServerApiConfig.rechargeMember + "?payMode=ALIPAY";
        LogUtil.e(tag, "===========开通会员==========" + url);
        PostRequest<String> request = OkGo
                .<String>post(url)
                .tag(this);
        request.execute(memberCallBack);
    }

    public boolean checkData() {
        if (bundle == null) {
            LogUtil.e(tag, "bundle==null");
            return false;
        }

        // The default of -1 tells a missing payType key apart from a stored value.
        if (bundle.getInt("payType", -1) == -1) {
            LogUtil.e(tag, "payType未获取到");
            return false;
        }
        return true;
    }


    /**
     * 支付宝支付业务
     */
    public void payV2(final String orderInfo) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the user leaves the Alipay flow, which is why this runs off
                // the main thread. The true flag asks the SDK to show its loading view.
                PayTask alipay = new PayTask(AlipayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                // The handler treats every message the same way and never checks what.
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created during construction on the main thread, so handleMessage and payResult run on the UI
     * thread and may start activities.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LogUtil.e(tag, "支付宝支付结果=" + msg.toString());
            payResult(msg);
        }
    };

    public void payResult(Message msg) {
        // obj is the result map set by payRunnable.
        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
        /**
         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
         */
        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
        LogUtil.e("resultStatus=" + resultStatus);
        LogUtil.e("resultInfo=" + resultInfo);
        // Status 9000 opens orders on the "待收货" tab. Status 6001 (cancel) opens the "待付款" tab
        // unless payType is 3. Any other status only shows a failure toast.
        if (TextUtils.equals(resultStatus, "9000")) {

            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
            LogUtil.e(tag, "支付成功");
            Bundle bundle = new Bundle();
            bundle.putString("title", "待收货");
            startActivity(MyOrderActivity.class, bundle);
        } else if (TextUtils.equals(resultStatus, "6001")) {
            // 开通会员时取消不跳转订单页
            if (payType != 3) {
                // 该笔订单真实的支付结果为失败，需要依赖服务端的异步通知。
                ToastUtils.show("用户取消");
                LogUtil.e(tag, "用户取消");
                Bundle bundle = new Bundle();
                bundle.putString("title", "待付款");
                startActivity(MyOrderActivity.class, bundle);
            }
        } else {
            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
            LogUtil.e(tag, "支付失败");
        }

        // Reached in every branch, so the payment screen closes even after another activity has
        // been started.
        finish();
    }
}

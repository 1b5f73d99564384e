/*
 * Receives the WeChat payment result. onCreate and onNewIntent pass the launching intent to
 * IWXAPI.handleIntent, which calls back onResp with an error code. Success opens the order list
 * with a title extra for awaiting receipt. A user cancel may open the list for awaiting payment,
 * and every other code only shows a retry toast. The activity closes after any response.
 */
package com.rn.app.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.rn.app.base.BaseActivity;
import com.rn.app.me.activity.MyOrderActivity;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** 微信支付回调 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
	
	private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_OTHER_WECHAT_APP_ID");
		// Without the WeChat app installed nothing can be handled, so the screen closes before the
		// intent is read.
		if(!check()){
			finish();
			return;
		}
        //handleIntent返回false说明入参不合法,未被SDK处理,关闭当前界面
		boolean handleIntent = api.handleIntent(getIntent(), this);
        if(!handleIntent){
            LogUtil.e(this,"参数不合法,支付失败");
			ToastUtil.shortshow(this,"参数不合法,支付失败");
			finish();
		}
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent current when an existing instance is reused, and the new
		// result is dispatched the same way as in onCreate.
		setIntent(intent);
		api.handleIntent(intent,this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
	}

	@Override
	public void onResp(BaseResp baseResp) {
		switch (baseResp.errCode) {
			case BaseResp.ErrCode.ERR_OK://0 正常
                LogUtil.e( "微信支付成功");
                Bundle bundle=new Bundle();
                bundle.putString("title","待收货");
                /**跳转到我的订单*/
                startActivity(MyOrderActivity.class,bundle);
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				ToastUtil.shortshow(this, "支付失败,请重试");
				LogUtil.e( "微信认证被否决" +baseResp.errStr);
				break;
			case BaseResp.ErrCode.ERR_COMM:
				ToastUtil.shortshow(this, "支付失败,请重试");
				LogUtil.e( "微信支付失败,一般错误=" +baseResp.errCode+"="+baseResp.errStr);
				break;
			case BaseResp.ErrCode.ERR_SENT_FAILED:
				ToastUtil.shortshow(this, "支付失败,请重试");
				LogUtil.e( "微信发送失败" +baseResp.errStr);
				break;
			case BaseResp.ErrCode.ERR_UNSUPPORT:
				ToastUtil.shortshow(this, "支付失败,请重试");
				LogUtil.e( "微信不支持的错误=" +baseResp.errStr);
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				ToastUtil.shortshow(this, "用户取消");
				LogUtil.e( "微信用户取消" +baseResp.errStr);
                /**跳转到我的订单*/
                if (WXPayActivity.payType!=3){
					Bundle bundle_detail = new Bundle();
					bundle_detail.putString("title", "待付款");
					startActivity(MyOrderActivity.class, bundle_detail);
				}
				break;
			default:
				ToastUtil.shortshow(this, "支付失败,请重试");
				LogUtil.e("微信支付失败,错误=" +baseResp.errCode+"="+baseResp.errStr);
				break;
		}
		// Every branch ends here, so the activity never stays open after a response.
		finish();
	}

	private boolean check(){
		if(!api.isWXAppInstalled()){
			ToastUtil.longshow(this,"请先安装微信");
			return false;
		}
		return true;
	}

}

/*
 * Lists the orders fetched with orderFlg 1 page by page, and lets the user open an order, cancel
 * it through a confirm dialog, or pay it through a payment-method dialog. onCreateView builds the
 * adapter and its listeners, then both dialogs. A row's cancel or pay button stores that row's
 * orderId and amount in fields before showing a dialog, and cancelData and pay read those fields.
 * getData and cancelData each reuse one cached callback, and the pageNo field decides whether a
 * response replaces or extends the list.
 */
package com.rn.app.me.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.rn.app.R;
import com.rn.app.alipay.AlipayActivity;
import com.rn.app.base.BaseFragment;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.manager.UserManager;
import com.rn.app.me.activity.LoginActivity;
import com.rn.app.me.activity.OrderDetailsActivity;
import com.rn.app.me.adapter.ObligationFragmentAdapter;
import com.rn.app.me.bean.MyOrderInfo;
import com.rn.app.wxapi.WXPayActivity;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;

import java.util.List;

public class ObligationFragment extends BaseFragment {
	@BindView(R.id.xrv)
	XRecyclerView xrv;
	@BindView(R.id.rl_pj)
	RelativeLayout rl_pj;

	ObligationFragmentAdapter adapter;

	/**
	 * Starts at 1. Refresh and a successful cancel reset it to 1, load-more adds 1, and a failed
	 * or empty later page takes that 1 back. Page 1 replaces the list; later pages append to it.
	 */
	private int pageNo = 1;


	StringCallback stringCallBack;

	Dialog dialog;

	/**
	 * Bottom dialog for choosing how to pay; tv_money, img_wx_cb and img_zfb_cb are views inside
	 * it, looked up in initModeDialog rather than bound with the fragment.
	 */
	Dialog modeDialog;
	TextView tv_money;
	ImageView img_wx_cb;
	ImageView img_zfb_cb;
	/**
	 * Order picked by the last cancel or pay tap on a row; cancelData and pay both read it.
	 */
	int orderId;
	/**
	 * Chosen payment method: 0 opens WXPayActivity and 1 opens AlipayActivity in pay, while any
	 * other value opens nothing. It starts at 0 and is not reset when the dialog is shown again.
	 */
	int payment = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_obligation, container, false);
			ButterKnife.bind(this, rootView);
		}
		// The row button listener set in init uses dialog, modeDialog and tv_money, which the next
		// two calls create, so all three must run before any row can be tapped; since they run on
		// every call, a reused rootView gets a new adapter and new dialogs.
		initXRecyclerView(xrv);
		init();
		initDialog();
		initModeDialog();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// This reloads from page 1.
		pageNo = 1;
		getData();
	}

	private void init() {
		adapter = new ObligationFragmentAdapter(context);
		xrv.setAdapter(adapter);
		   /*监听事件*/
		adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View v, int position) {
				MyOrderInfo info = adapter.getItem(position - 1);
				// The detail screen receives only the order id, under the key orderId.
				Intent intent = new Intent(context, OrderDetailsActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("orderId", info.getOrderId());
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

		  /*监听事件*/
		adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
			@Override
			public void onViewClick(View v, int position, int type) {
				// The id and amount are saved before the switch, so whichever dialog opens acts on
				// this row; the amount is shown as Java formats a double, for example 12.5 becomes
				// "12.5" and 30 becomes "30.0".
				MyOrderInfo info = adapter.getItem(position);
				orderId = info.getOrderId();
				double money = info.getGoodsAmount();
				tv_money.setText(money + "");
				// Taps on other row views still update orderId and tv_money but open no dialog.
				switch (v.getId()) {
					case R.id.tv_cancel:
						dialog.show();
						break;
					case R.id.tv_payment:
						modeDialog.show();
						break;
				}
			}
		});

		/*监听事件*/
		XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				pageNo = 1;
				getData();
			}

			@Override
			public void onLoadMore() {
				// Example: from page 2 this requests page 3; if page 3 comes back empty, pageNo
				// drops back to 2, so the next load-more asks for page 3 again.
				pageNo += 1;
				getData();
			}
		};
		xrv.setLoadingListener(loadingListener);

	}

	/******************************************************************************************************请求数据*/
	private void getData() {
		// One callback serves every page and reads pageNo when the response arrives, not when the
		// request was sent, so a refresh or load-more in between changes which branch a pending
		// response takes.
		if (stringCallBack == null) {
			stringCallBack = new StringCallback() {
				@Override
				public void onSuccess(Response<String> response) {
					xrv.autoComplete(pageNo);
					String resp = response.body();
					LogUtil.e(tag, "====数据集合resp  ====" + resp);
					JSONObject jsonObject = JSON.parseObject(resp);
					if (onResult(jsonObject)) {
						return;
					}

					// Orders are read from data.lists, one level below the top-level data object.
					jsonObject = jsonObject.getJSONObject("data");
					String jsonStr = jsonObject.getJSONArray("lists").toJSONString();
					// Clearing happens before parsing, so on page 1 the old rows are gone even
					// when the new page turns out empty.
					if (pageNo == 1) {
						adapter.clear();
					}
					List<MyOrderInfo> dataList = JSON.parseArray(jsonStr, MyOrderInfo.class);

					// An empty later page only reports that there is nothing more and steps back;
					// an empty first page shows the rl_pj empty view over the now-cleared list.
					if (ListUtil.isEmpty(dataList)) {
						if (pageNo > 1) {
							ToastUtils.show(R.string.tip_nothing);
							pageNo--;
						} else {
							rl_pj.setVisibility(View.VISIBLE);
							adapter.notifyDataSetChanged();
						}
						// autoComplete runs again here with the possibly reduced pageNo, after the
						// call at the top of onSuccess used the old value.
						xrv.autoComplete(pageNo);
						adapter.notifyDataSetChanged();
						return;
					}
					// Any non-empty page hides the empty view that an earlier empty first page may
					// have shown.
					if (rl_pj.getVisibility() == View.VISIBLE) {
						rl_pj.setVisibility(View.GONE);
					}

					adapter.addDataList(dataList);
					adapter.notifyDataSetChanged();


				}

				@Override
				public void onError(Response<String> response) {
					super.onError(response);
					// The loading state is completed with the failed page number before it is
					// stepped back; a failure on page 1 keeps pageNo at 1 and leaves the current
					// rows in place.
					xrv.autoComplete(pageNo);
					if (pageNo > 1) {
						pageNo--;
					}
					LogUtil.e("response=" + response + "=Exception=" + response.message());
					ToastUtils.show(R.string.net_fail);
				}
			};
		}
		// Example: with pageNo 3 the request goes to getOrders followed by
		// "?currentPage=3&orderFlg=1".
		String url = ServerApiConfig.getOrders + "?currentPage=" + pageNo + "&orderFlg=" + 1;
		LogUtil.e(tag, "====数据集合url====" + url);
		OkGo.<String>post(url).tag(this)
				.execute(stringCallBack);
	}


	/******************************************************************************************************取消订单*/
	private void initDialog() {
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This tv_cancel is the dialog's own button, separate from the row's tv_cancel
				// handled in init, because this listener is attached only to views inside
				// dialogView.
				switch (v.getId()) {
					case R.id.tv_affirm:
						//处理框
						cancelData();
						// The dialog closes as soon as the request is sent, without waiting for
						// its result.
						dialog.dismiss();
						break;
					case R.id.tv_cancel:
						//处理框
						dialog.dismiss();
						break;
				}
			}
		};
		View dialogView = getLayoutInflater().inflate(R.layout.layout_promp_dialog, null);
		TextView tv_affirm = dialogView.findViewById(R.id.tv_affirm);
		tv_affirm.setOnClickListener(listener);

		TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(listener);

		dialog = new Dialog(context, R.style.dialog_date_non_transparent_close_true);
		dialog.setContentView(dialogView);
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// Width is 80% of the screen, truncated to an int: a 1080 px screen gives 864 px.
		lp.width = (int) (ScreenUtils.getScreenWidth() * 0.80);
		lp.y = 0;//设置Y轴坐标
		lp.gravity = Gravity.CENTER;//设置居中
		dialog.getWindow().setAttributes(lp);
	}

	StringCallback cancelCallBack;

	/*********取消订单*/
	private void cancelData() {
		// Built once; each cancel sends whatever orderId holds when cancelData runs, which is the
		// one set by the last row tap.
		if (cancelCallBack == null) {
			cancelCallBack = new StringCallback() {
				@Override
				public void onSuccess(Response<String> response) {
					String resp = response.body();
					LogUtil.e(tag, "====取消订单resp====" + resp);
					JSONObject jsonObject = JSON.parseObject(resp);
					if (onResult(jsonObject)) {
						return;
					}
					// Resetting to page 1 makes the reload replace the whole list instead of
					// appending to it.
					pageNo = 1;
					getData();

					ToastUtils.show("订单取消成功");
				}

				@Override
				public void onError(Response<String> response) {
					super.onError(response);
					LogUtil.e("response=" + response + "=Exception=" + response.message());
					ToastUtils.show(R.string.net_fail);

				}
			};
		}
		String url = ServerApiConfig.orderCancel + "?orderId=" + orderId;
		LogUtil.e(tag, "====取消订单url ====" + url);
		OkGo.<String>post(url)
				.tag(this)
				.execute(cancelCallBack);
	}

	/******************************************************************************************************选中付款*/
	private void initModeDialog() {
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The check icons and payment change together, so the icon shown matches the
				// method pay will use.
				switch (v.getId()) {
					case R.id.img_finish:
						modeDialog.dismiss();
						break;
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
						// The dialog closes before pay runs, including when pay sends the user to
						// log in instead.
						modeDialog.dismiss();
						pay();
						break;

				}
			}
		};
		View dialogView = getLayoutInflater().inflate(R.layout.layout_pay_dialog, null);
		tv_money = dialogView.findViewById(R.id.tv_money);
		img_wx_cb = dialogView.findViewById(R.id.img_wx_cb);
		img_wx_cb.setOnClickListener(listener);
		img_zfb_cb = dialogView.findViewById(R.id.img_zfb_cb);
		img_zfb_cb.setOnClickListener(listener);
		Button btn_pay = dialogView.findViewById(R.id.btn_pay);
		btn_pay.setOnClickListener(listener);
		ImageView img_finish = dialogView.findViewById(R.id.img_finish);
		img_finish.setOnClickListener(listener);

		modeDialog = new Dialog(context, R.style.dialog_date_non_transparent_close_true);
		modeDialog.setContentView(dialogView);
		WindowManager.LayoutParams lp = modeDialog.getWindow().getAttributes();
		lp.gravity = Gravity.BOTTOM;//底部显示
		// The dialog spans the full screen width and is anchored to the bottom.
		lp.width = ScreenUtils.getScreenWidth();
		lp.y = 0;//设置Y轴坐标
		modeDialog.getWindow().setAttributes(lp);
	}


	/******************************************************************************************************发起支付*/
	private void pay() {
		// Without a logged-in user, LoginActivity opens and no payment screen starts; orderId and
		// payment stay as they were.
		if (!UserManager.getInstance().isLogin()) {
			startActivity(LoginActivity.class);
			return;
		}
		// Both payment screens get orderId and payType 2; only the WXPayActivity intent also
		// carries payMode "WECHATPAY".
		if (payment == 0) {
			//微信支付
			Intent intent = new Intent(context, WXPayActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("orderId", orderId);
			bundle.putString("payMode", "WECHATPAY");
			bundle.putInt("payType", 2);
			intent.putExtras(bundle);
			startActivity(intent);

		}
		if (payment == 1) {
			//支付宝支付
			Intent intent = new Intent(context, AlipayActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("orderId", orderId);
			bundle.putInt("payType", 2);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}


}

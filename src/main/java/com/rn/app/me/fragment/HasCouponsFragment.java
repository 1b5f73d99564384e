/*
 * Shows the coupon list fetched from the getUserCoupons endpoint with type 1, in a pull-to-refresh
 * list with an empty-state layout when nothing comes back. onCreateView binds the views once and
 * then sets up the adapter and refresh listener. onResume and every pull-to-refresh call getData,
 * which posts one request and reuses a single cached callback. Each successful response replaces
 * the whole list, so there is no paging and load-more is turned off.
 */
package com.rn.app.me.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.rn.app.R;
import com.rn.app.base.BaseFragment;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.me.adapter.HasCouponsFragmentAdapter;
import com.rn.app.me.bean.CouponsInfo;
import com.satsna.utils.utils.ListUtil;

import java.util.List;

public class HasCouponsFragment extends BaseFragment {
	@BindView(R.id.xrv)
	XRecyclerView xrv;
	@BindView(R.id.rl_pj)
	RelativeLayout rl_pj;

	HasCouponsFragmentAdapter adapter;

	StringCallback stringCallBack;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// rootView is kept across calls, so inflating and binding happen only the first time; the
		// two calls below still run on every call, giving the list a fresh adapter and listener
		// each time.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_has_coupons, container, false);
			ButterKnife.bind(this, rootView);
		}
		initXRecyclerView(xrv);
		init();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		getData();
	}

	private void init() {
		adapter = new HasCouponsFragmentAdapter(context);
		xrv.setAdapter(adapter);
		       /*监听事件*/
		XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				getData();
			}

			@Override
			public void onLoadMore() {

			}
		};
		xrv.setLoadingListener(loadingListener);
		// With load-more off, the empty onLoadMore is never needed and only pull-to-refresh
		// triggers getData.
		xrv.setLoadingMoreEnabled(false);
	}


	/******************************************************************************************************请求数据*/
	private void getData() {
		// The callback is built on the first request and reused by every later one from onResume
		// or refresh.
		if (stringCallBack == null) {
			stringCallBack = new StringCallback() {
				@Override
				public void onSuccess(Response<String> response) {
					// 1 is passed because this screen only ever loads a single page.
					xrv.autoComplete(1);
					String resp = response.body();
					JSONObject jsonObject = JSON.parseObject(resp);
					// When onResult returns true, the list and the empty view are left as they
					// were.
					if (onResult(jsonObject)) {
						return;
					}
					// Coupons sit directly in the top-level data array; the adapter is cleared
					// before parsing, so each success replaces the list instead of appending.
					String jsonStr = jsonObject.getJSONArray("data").toString();
					adapter.clear();
					List<CouponsInfo> dataList = JSON.parseArray(jsonStr, CouponsInfo.class);
					if (ListUtil.isEmpty(dataList)) {
						rl_pj.setVisibility(View.VISIBLE);
					}else {
						rl_pj.setVisibility(View.GONE);
					}
					adapter.addDataList(dataList);
					adapter.notifyDataSetChanged();


				}

				@Override
				public void onError(Response<String> response) {
					super.onError(response);
					ToastUtils.show(R.string.net_fail);
				}
			};
		}
		// Example: the request goes to getUserCoupons followed by "?type=1".
		String url = ServerApiConfig.getUserCoupons + "?type=" + 1;
		OkGo.<String>post(url).tag(this)
				.execute(stringCallBack);
	}
}

/*
 * Shows the user's coupons, fetched with type 0, in a single list with no paging. onResume and
 * pull-to-refresh both call getData. Its reused callback replaces the whole list with each
 * response and shows rl_pj when the list is empty.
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
import com.rn.app.me.adapter.UnusedCouponsFragmentAdapter;
import com.rn.app.me.bean.CouponsInfo;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;

import java.util.List;

public class UnusedCouponsFragment extends BaseFragment {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;
    UnusedCouponsFragmentAdapter adapter;
    StringCallback stringCallBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_unused_coupons, container, false);
            ButterKnife.bind(this, rootView);
        }
        // This runs on every call, even with a kept rootView, so each call attaches a new adapter.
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
        adapter = new UnusedCouponsFragmentAdapter(context);
        xrv.setAdapter(adapter);
        XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {
            }
        };
        xrv.setLoadingListener(listener);
        // Load-more is turned off, so onLoadMore stays empty and every load fetches the full list.
        xrv.setLoadingMoreEnabled(false);
    }

    private void getData() {
        if (stringCallBack == null) {
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Ends the refresh indicator before onResult, so it stops even when the rest
                    // of the method is skipped.
                    xrv.autoComplete(1);
                    JSONObject jSonObject = JSON.parseObject(response.body());
                    if (onResult(jSonObject)) {
                        return;
                    }
                    // Here data is itself the coupon array, unlike the order lists, which sit at
                    // data.lists.
                    String jsonStr = jSonObject.getJSONArray("data").toString();
                    // Every response replaces the list, since there is only one page.
                    adapter.clear();
                    List<CouponsInfo> list = JSON.parseArray(jsonStr, CouponsInfo.class);
                    // rl_pj is shown or hidden on each load, so it tracks the latest result.
                    if (ListUtil.isEmpty(list)) {
                        rl_pj.setVisibility(View.VISIBLE);
                    } else {
                        rl_pj.setVisibility(View.GONE);
                    }
                    adapter.addDataList(list);
                    // This also runs on an empty result, so the cleared rows leave the screen.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        String url = ServerApiConfig.getUserCoupons + "?type=" + 0;
        OkGo.<String>post(url).tag(this).execute(stringCallBack);
        LogUtil.e(tag,"====优惠券====" + url);
    }
}

/*
 * Shows a paged list of orders requested with orderFlg=3, where each row opens
 * OrderDetailsActivity with its id. It follows the same flow as ReceivingFragment: onResume and
 * pull-to-refresh reset pageNo to 1, and load-more increments it. The reused callback reads pageNo
 * on completion to clear, append or roll back. Unlike ReceivingFragment, the request URL also
 * carries the user's token from UserManager.
 */
package com.rn.app.me.fragment;

import android.content.Intent;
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
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.manager.UserManager;
import com.rn.app.me.activity.OrderDetailsActivity;
import com.rn.app.me.adapter.RefundSaleFragmentAdapter;
import com.rn.app.me.bean.MyOrderInfo;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;

import java.util.List;

public class RefundSaleFragment extends BaseFragment {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;
    RefundSaleFragmentAdapter adapter;
    StringCallback stringCallBack;
    private int pageNo = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_refund_sale, container, false);
            ButterKnife.bind(this, rootView);
        }
        // This runs on every call, including when rootView was kept, so a new adapter and new
        // listeners are attached each time.
        initXRecyclerView(xrv);
        init();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume from page 1.
        pageNo = 1;
        getData();
    }

    private void init() {
        adapter = new RefundSaleFragmentAdapter(context);
        xrv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Subtracts one from the reported position before looking up the order.
                MyOrderInfo info = adapter.getItem(position - 1);
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("orderId", info.getOrderId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Moves to the next page before loading; an empty or failed result moves it back.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(listener);
    }

    private void getData() {
        if (stringCallBack == null) {
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Stops the refresh or load-more indicator first, so it also stops when
                    // onResult returns true and the list is left unchanged.
                    xrv.autoComplete(pageNo);
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) return;
                    // The orders sit at data.lists; page 1 clears the adapter before they are
                    // parsed and appended.
                    String json = jsonObject.getJSONObject("data").getJSONArray("lists").toJSONString();
                    if (pageNo == 1) adapter.clear();
                    List<MyOrderInfo> list = JSON.parseArray(json, MyOrderInfo.class);
                    if (ListUtil.isEmpty(list)) {
                        // An empty later page keeps the rows, shows a toast and steps pageNo back,
                        // so after an empty page 2 the next load-more asks for page 2 again. An
                        // empty first page shows rl_pj over the cleared list.
                        if (pageNo > 1) {
                            ToastUtils.show(R.string.tip_nothing);
                            pageNo--;
                        } else {
                            rl_pj.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // Rows arrived, so an empty-state layout left from an earlier load is hidden.
                    if (rl_pj.getVisibility() == View.VISIBLE) {
                        rl_pj.setVisibility(View.GONE);
                    }
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    xrv.autoComplete(pageNo);
                    // Only later pages roll back on failure; page 1 is retried as page 1.
                    if (pageNo > 1) pageNo--;
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }

        // The token is read on each call, so the one current at request time is sent.
        String token = UserManager.getInstance().getToken();
        String url = ServerApiConfig.getOrders + "?currentPage=" + pageNo + "&orderFlg=3";
        // the token is appended after logging so it never reaches the log
        LogUtil.e(tag, "======退款售后=====" + url);
        OkGo.<String>post(url + "&token=" + token).tag(this).execute(stringCallBack);
    }
}

/*
 * Shows a paged list of orders requested with orderFlg=2. Each row can be confirmed, sent for a
 * refund request, or opened in OrderDetailsActivity. onCreateView inflates and binds once, init
 * wires the adapter and the pull-to-refresh listeners, and onResume starts the first load. The
 * shared pageNo field drives every load: the listeners set it before getData, and the reused
 * callback reads it again on completion to decide whether to clear, append or roll back. Row
 * buttons store the row's id in orderId, confirmData and getRefundData read it into their URLs,
 * and both reload page 1 on success.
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
import com.rn.app.me.activity.OrderDetailsActivity;
import com.rn.app.me.adapter.ReceivingFragmentAdapter;
import com.rn.app.me.bean.MyOrderInfo;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;

import java.util.List;

public class ReceivingFragment extends BaseFragment {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;
    ReceivingFragmentAdapter adapter;
    /**
     * Each callback is built on first use and then reused for every later request of its kind.
     */
    StringCallback stringCallBack;
    StringCallback confirmCallBack;
    StringCallback refundCallBack;
    private int pageNo = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_receiving, container, false);
            ButterKnife.bind(this, rootView);
        }
        // These run on every call, even when rootView was kept from an earlier call, so each call
        // attaches a new adapter and new listeners.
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
        adapter = new ReceivingFragmentAdapter(context);
        xrv.setAdapter(adapter);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                MyOrderInfo info = adapter.getItem(position);
                // Stores the row's id in the shared orderId field, which the chosen request reads
                // when it builds its URL; a later tap overwrites it.
                orderId = info.getOrderId();
                switch (view.getId()) {
                    case R.id.tv_cancel://申请售后
                        getRefundData();
                        break;
                    case R.id.tv_payment://确认订单
                        confirmData();
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Subtracts one from the reported position before looking up the order, then
                // passes only its id to the details screen under the key orderId.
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
                // Moves to the next page before loading; the callback moves it back if that page
                // comes back empty or fails.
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
                    // Ends the refresh or load-more indicator before any parsing, so it also stops
                    // when onResult returns early.
                    xrv.autoComplete(pageNo);
                    JSONObject jSonObject = JSON.parseObject(response.body());
                    // When onResult returns true, the list and pageNo are left unchanged.
                    if (onResult(jSonObject)) {
                        return;
                    }
                    // The orders sit at data.lists; the array is turned back into a string so
                    // fastjson can bind it to MyOrderInfo.
                    String json = jSonObject.getJSONObject("data").getJSONArray("lists").toJSONString();
                    // Page 1 replaces the list; later pages append to it.
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    List<MyOrderInfo> list = JSON.parseArray(json, MyOrderInfo.class);
                    if (ListUtil.isEmpty(list)) {
                        // An empty later page keeps the rows already shown, shows a toast and lowers
                        // pageNo again.
                        // An empty first page shows rl_pj over the cleared list.
                        if (pageNo > 1) {
                            ToastUtils.show(R.string.tip_nothing);
                            // For example, an empty page 3 returns pageNo to 2, so the next
                            // load-more asks for page 3 again.
                            pageNo--;
                        } else {
                            rl_pj.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // Rows arrived, so the empty-state layout is hidden if an earlier empty load
                    // showed it.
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
                    // A failed later page is rolled back the same way so it can be retried; page 1
                    // stays at 1.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        String url = ServerApiConfig.getOrders + "?currentPage=" + pageNo + "&orderFlg=" + 2;
        OkGo.<String>post(url).tag(this).execute(stringCallBack);
    }

    private void confirmData() {//确认收货
        if (confirmCallBack == null) {
            confirmCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jSonObject = JSON.parseObject(response.body());
                    if (onResult(jSonObject)) {
                        return;
                    }
                    // Reloads from page 1 so the confirmed order's new state is fetched, then
                    // shows the server's message text.
                    pageNo = 1;
                    getData();
                    ToastUtils.show(jSonObject.getString("message"));
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        String url = ServerApiConfig.confirmOrder + "?orderId=" +orderId;
        OkGo.<String>post(url).tag(this).execute(confirmCallBack);
    }

    /**
     * Id of the last row whose confirm or refund button was tapped; it is zero until then.
     */
    int orderId;

    private void getRefundData() {//申请退款
        if (refundCallBack == null) {
            refundCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jSonObject = JSON.parseObject(response.body());
                    if (onResult(jSonObject)) {
                        return;
                    }
                    // Does the same reload as after a confirmation, followed by a fixed success
                    // toast.
                    pageNo = 1;
                    getData();
                    ToastUtils.show("退款申请成功");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        String url = ServerApiConfig.applyRefund + "?orderId=" + orderId;
        OkGo.<String>post(url).tag(this).execute(refundCallBack);
    }
}

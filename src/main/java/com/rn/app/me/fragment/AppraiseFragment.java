/*
 * Requests orders with orderFlg=4 into a paged, pull-to-refresh XRecyclerView and lets the user
 * open an order or act on its tv_payment view. onCreateView inflates and binds fragment_apprais
 * only while rootView is null, then runs init on every call to make a fresh adapter and attach the
 * item-click, view-click and loading listeners. onResume, onRefresh and onLoadMore set pageNo and
 * call getData. Its single shared callback replaces the rows on page 1, appends later pages, and
 * steps pageNo back after an empty or failed later page.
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
import com.lzy.okgo.request.PostRequest;
import com.rn.app.R;
import com.rn.app.base.BaseFragment;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.home.activity.DialogWebActivity;
import com.rn.app.me.activity.AppraiseActivity;
import com.rn.app.me.activity.OrderDetailsActivity;
import com.rn.app.me.adapter.AppraiseFragmentAdapter;
import com.rn.app.me.bean.MyOrderInfo;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;

import java.util.List;

public class AppraiseFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    AppraiseFragmentAdapter adapter;
    /**
     * Made on the first getData and kept, so every reply is read against the current pageNo field
     * rather than the page that request asked for.
     */
    StringCallback stringCallBack;
    /**
     * 1-based page sent as currentPage; a reply that arrives while it is 1 clears the adapter
     * first.
     */
    private int pageNo = 1;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_apprais, container, false);
            ButterKnife.bind(this, rootView);
        }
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
        adapter = new AppraiseFragmentAdapter(context);
        xrv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // One is subtracted here, so a click at position 1 opens the order at index 0; the
                // view-click listener below reads its position unchanged.
                MyOrderInfo orderInfo = adapter.getItem(position - 1);
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("orderId", orderInfo.getOrderId());
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View v, int position, int viewType) {
                // Reads the item at the given position, with no offset.
                MyOrderInfo orderInfo = adapter.getItem(position);
                String appraiseUrl = orderInfo.getAppraiseUrl();
                // Only clicks on tv_payment act, and any other view reaching this listener does
                // nothing.
                if (v.getId() == R.id.tv_payment) {
                    // A null or empty appraiseUrl opens AppraiseActivity with the order id, agency
                    // name and phone. Otherwise DialogWebActivity shows the page at appraiseUrl.
                    if (StringUtil.isEmpty(appraiseUrl)) {
                        Intent intent = new Intent(context, AppraiseActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderId", orderInfo.getOrderId());
                        bundle.putString("agency_name", orderInfo.getAgency_name());
                        bundle.putString("agency_phone", orderInfo.getAgency_phone());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, DialogWebActivity.class);
                        Bundle bundle = new Bundle();
                        // The page address goes under the key url.
                        bundle.putString("url", appraiseUrl);
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }
                }


            }
        });

        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // pageNo advances before the request finishes. onError and an empty page lower it
                // again.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }


    private void getData() {
        if (stringCallBack == null) {
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Called with pageNo before parsing, so it runs even when onResult ends the
                    // callback early.
                    xrv.autoComplete(pageNo);
                    JSONObject data = JSON.parseObject(response.body());
                    if (onResult(data)) return;
                    // Expects data.lists in the body; if the data object is absent, the chained
                    // call throws a NullPointerException.
                    String json = data.getJSONObject("data").getJSONArray("lists").toJSONString();

                    if (pageNo == 1) {
                        // Clearing comes before the empty check, so an empty first page leaves no
                        // rows and shows rl_pj.
                        adapter.clear();
                    }
                    List<MyOrderInfo> list = JSON.parseArray(json, MyOrderInfo.class);
                    // An empty first page shows rl_pj. An empty later page shows a toast, keeps the
                    // existing rows and lowers pageNo again.
                    if (ListUtil.isEmpty(list)) {
                        if (pageNo > 1) {
                            ToastUtils.show(R.string.tip_nothing);
                            pageNo--;
                        } else {
                            rl_pj.setVisibility(View.VISIBLE);

                            adapter.notifyDataSetChanged();
                        }
                        // Reports the page after any rollback: an empty reply for page 4 calls
                        // autoComplete(3).
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    } else {

                        // A page with rows hides rl_pj if an earlier empty first page had shown
                        // it.
                        if (rl_pj.getVisibility() == View.VISIBLE) {
                            rl_pj.setVisibility(View.GONE);
                        }
                    }
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    xrv.autoComplete(pageNo);
                    // A failed page 2 sets pageNo back to 1, so the next load-more requests page 2
                    // again; a failed page 1 leaves the current rows in place.
                    if (pageNo > 1) pageNo--;
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }

        // orderFlg=4 selects the orders this list shows, where AllOrdersFragment sends 0; the tag
        // ties the request to this fragment.
        PostRequest<String> request = OkGo.<String>post(ServerApiConfig.getOrders + "?currentPage=" + pageNo + "&orderFlg=4").tag(this);
        request.execute(stringCallBack);

    }


  
}

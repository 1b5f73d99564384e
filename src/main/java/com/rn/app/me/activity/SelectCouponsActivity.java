/*
 * Lists the coupons usable for an order total and returns the one picked. init reads sumPrice from
 * the launching extras and wires the adapter. getData posts that total to the coupon endpoint and
 * refills the list, or shows the rl_pj placeholder when nothing comes back. Choosing a coupon
 * whose orderFlg is not 0 puts its ucId on the launching intent and finishes with result code 1.
 * Pulling to refresh runs getData again.
 */
package com.rn.app.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.rn.app.base.BaseActivity;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.me.adapter.SelectCouponsAdapter;
import com.rn.app.me.bean.CouponsInfo;
import com.rn.app.view.TitleBarView;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;

import java.util.List;

public class SelectCouponsActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;

    SelectCouponsAdapter adapter;


    StringCallback stringCallBack;
    /**
     * Order total taken from the extras and sent with every fetch; Bundle.getDouble gives 0.0 when
     * the key is absent.
     */
    double sumPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_coupons);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_80c956, false);
        initXRecyclerView(xrv);

        init();
        getData();
    }

    public void init() {

        Intent intent=getIntent();
        Bundle extras = intent.getExtras();

        sumPrice = extras.getDouble("sumPrice");


        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        adapter = new SelectCouponsAdapter(this);
        xrv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Subtracts one because the click position counts the list's refresh header, so
                // position 1 maps to adapter item 0.
                CouponsInfo couponsInfo=adapter.getItem(position-1);
                int orderFlg = couponsInfo.getOrderFlg();
                String couName = couponsInfo.getCouName();
                // A coupon with orderFlg 0 cannot be picked: a toast names it and the screen stays
                // open.
                if(orderFlg==0)
                {
                    ToastUtils.show("此优惠券是"+couName+"的优惠券!");
                    return;
                }
                // The launching intent, still carrying sumPrice, doubles as the result data;
                // callers read ucId after result code 1.
                intent.putExtra("ucId",couponsInfo.getUcId());
                setResult(1,intent);
                finish();

            }
        });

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
        // Only pull-to-refresh reloads, since every fetch replaces the whole list.
        xrv.setLoadingMoreEnabled(false);
    }


    private void getData() {
        if (stringCallBack == null) {
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Placed ahead of the result check, so it also runs when onResult ends the
                    // handling early.
                    xrv.autoComplete(1);
                    String resp = response.body();
                    LogUtil.e(tag, "===========优惠券========" + resp);
                    JSONObject result = JSON.parseObject(resp);
                    if (onResult(result)) return;
                    String data = result.getJSONArray("data").toString();
                    // Cleared before adding, so a refresh replaces the list instead of appending
                    // to it.
                    adapter.clear();
                    List<CouponsInfo> couponsInfos = JSON.parseArray(data, CouponsInfo.class);
                    if (ListUtil.isEmpty(couponsInfos)) {
                        rl_pj.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);

                    } else {
                        rl_pj.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    adapter.addDataList(couponsInfos);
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
        // The total is joined by string concatenation, so 25.5 becomes ?sumPrice=25.5 and 30
        // becomes ?sumPrice=30.0. tag(this) marks the request with this activity.
        OkGo.<String>post(ServerApiConfig.getOrderCoupon + "?sumPrice=" + sumPrice).tag(this)
                .execute(stringCallBack);

    }
}

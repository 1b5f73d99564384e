/*
 * Screen listing flash-sale goods passed in the "msList" extra, with a header view on top and a
 * buy button on each row. Pull to refresh re-reads the same extra instead of fetching new data,
 * and load-more is turned off. Tapping buy posts the item id to the seckillAdd endpoint through
 * OkGo. isLoading then blocks further buy requests until the reply or an error arrives.
 */
package com.rn.app.home.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.home.adapter.EvenMoreAdapter;
import com.rn.app.home.bean.HomeAllInfo;
import com.satsna.titlebar.view.TitleBarView;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;

import java.util.ArrayList;

public class EvenMoreActivity extends BaseActivity {


    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    StringCallback seckillCallBack;
    EvenMoreAdapter adapter;
    private LayoutInflater inflater;
    /**
     * True from posting a buy request until its success or error callback runs; getseckillData
     * checks it.
     */
    boolean isLoading = false;
    private View headView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_even_more);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBarMarginTop(titleBarView)
                .transparentStatusBar().init();

        // init must run before initHeadView, which uses the inflater init creates, and before
        // transforData, which fills the adapter init sets.
        initXRecyclerView(xrv);
        init();
        initHeadView();
        transforData();
    }

    public void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        inflater = LayoutInflater.from(context);
        adapter = new EvenMoreAdapter(context);
        xrv.setAdapter(adapter);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int parentPosition) {
                HomeAllInfo.SeckillGoodsBean bean = adapter.getItem(position);
                if (view.getId() == R.id.tv_buy) {//去购买
                    getseckillData(bean.getId());
                }
            }
        });
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                transforData();
            }

            @Override
            public void onLoadMore() {
            }
        };
        xrv.setLoadingListener(loadingListener);
        xrv.setLoadingMoreEnabled(false);
    }

    private void transforData() {
        xrv.autoComplete(1);
        Bundle bundle = getIntent().getExtras();
        ArrayList<HomeAllInfo.SeckillGoodsBean> list = null;
        if (bundle != null)
            list = (ArrayList<HomeAllInfo.SeckillGoodsBean>) bundle.getSerializable("msList");
        // The adapter is cleared before the empty check, so a missing bundle or list leaves the
        // screen empty.
        adapter.clear();
        if (ListUtil.isEmpty(list))
            return;
        adapter.addDataList(list);
        adapter.notifyDataSetChanged();
    }

    private void initHeadView() {
        // Inflated with no parent, so layout params are set by hand to give the header full width
        // and its own height.
        headView = inflater.inflate(R.layout.activity_even_more_headview, null);
        headView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        xrv.addHeaderView(headView);
    }

    public void getseckillData(int id) {
        if (isLoading) {
            ToastUtils.show("正在加入中,请稍等!");
            return;
        }
        // The callback is built once and reused for every request; it keeps no per-request state,
        // so the item id exists only in the url.
        if (seckillCallBack == null) {
            seckillCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    isLoading = false;
                    String resp = response.body();
                    LogUtil.e(tag, "=============更多秒杀resp=========" + resp);
                    JSONObject jsonObject = JSON.parseObject(resp);
                    // When onResult returns true, handling stops before the success toast.
                    if (onResult(jsonObject))
                        return;
                    ToastUtils.show("购物车加入成功");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isLoading = false;
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        // The id goes in the query string; for example, id 12 gives seckillAdd followed by
        // "?id=12".
        String url = ServerApiConfig.seckillAdd + "?id=" + id;
        LogUtil.e(tag, "=============更多秒杀url=========" + url);
        OkGo.<String>post(url).tag(this)
                .execute(seckillCallBack);
        // Set right after the request is queued; the callbacks run asynchronously, so the flag is
        // already true before either one clears it.
        isLoading = true;
    }
}

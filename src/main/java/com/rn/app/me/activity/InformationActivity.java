/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more. pageNo is shared
 * by the loading listener and the single reused callback. getData posts the current page with the
 * user's token. The callback clears the adapter on page 1, appends later pages, shows the
 * empty-state layout when page 1 is empty and steps pageNo back on error. The first load starts
 * once from onCreate, after init has set up the adapter.
 */
package com.rn.app.me.activity;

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
import com.rn.app.config.ServerApiConfig;
import com.rn.app.manager.UserManager;
import com.rn.app.me.adapter.InformationActivityAdapter;
import com.rn.app.me.bean.Information;
import com.rn.app.view.TitleBarView;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;

import java.util.List;

public class InformationActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;
    /**
     * The page requested next; it starts at 1.
     */
    private int pageNo = 1;
    InformationActivityAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_80c956, false);
        initXRecyclerView(xrv);
        init();

        // This must follow init, since the callback writes into the adapter and list set up there.
        getData();
    }

    public void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InformationActivity.this.finish();
            }
        });
        adapter = new InformationActivityAdapter(this);
        xrv.setAdapter(adapter);

        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // pageNo is advanced before the request; an error sets it back, an empty result
                // does not.
                pageNo++;
                getData();
            }
        };

        xrv.setLoadingListener(loadingListener);
    }

    /**
     * 我的消息
     */
    StringCallback stringCallBack;

    private void getData() {
        // The callback is created on the first call and reused; it reads pageNo when the response
        // arrives.
        if (stringCallBack == null) {
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The refresh or load-more indicator is stopped before parsing, so it stops
                    // even when onResult ends the handling.
                    xrv.autoComplete(pageNo);
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult returns true the rest is skipped and the list keeps its
                    // current rows.
                    if (onResult(json)) {
                        return;
                    }
                    String dataList = json.getJSONObject("data").getJSONArray("lists").toString();
                    // Page 1 replaces the rows; later pages append to them.
                    if (pageNo == 1) {
                        adapter.clear();
                    }

                    List<Information> mList = JSON.parseArray(dataList, Information.class);
                    // For an empty page: beyond page 1 the tip_nothing toast is shown, and on page
                    // 1 the empty-state layout rl_pj appears.
                    if (ListUtil.isEmpty(mList)) {
                        if (pageNo > 1) {
                            ToastUtils.show(R.string.tip_nothing);
                        } else {
                            rl_pj.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // A non-empty page hides the empty-state layout left by an earlier empty page
                    // 1.
                    if (rl_pj.getVisibility() == View.VISIBLE) {
                        rl_pj.setVisibility(View.GONE);
                    }

                    adapter.addDataList(mList);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=" + "Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                    xrv.autoComplete(pageNo);
                    // This reverts the load-more increment, so the next load-more asks for the
                    // same page again; page 1 stays at 1.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            };
        }
        // The token is read again on every request.
        String token = UserManager.getInstance().getToken();
        // token and currentPage are sent as query parameters on a POST, and tag(this) labels the
        // request with this activity.
        OkGo.<String>post(ServerApiConfig.getMessage + "?token=" + token + "&currentPage=" + pageNo).tag(this).execute(stringCallBack);
    }
}

/*
 * Shows a grid of items loaded from the ServerApiConfig.memberFree URL and lets the user send an
 * add request for one item through its tv_buy button. onCreateView inflates and binds the layout
 * once, then wires the adapter and pull-to-refresh, starts the first load and builds the member
 * dialog. Each load replaces the adapter contents and shows rl_pj only when the result is empty.
 * Each add request either shows the dialog on response code 205 or hands the JSON to onResult and
 * toasts the server's message. Both network callbacks are created on first use and reused by later
 * calls.
 */
package com.rn.app.home.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.rn.app.home.activity.PrivilegedUserActivity;
import com.rn.app.home.adapter.FreeFoodAdapter;
import com.rn.app.home.bean.FridayMemberDayInfo;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;

import java.util.List;

public class FreeFoodFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    /**
     * Replaced by each init() call; the click handler reads FridayMemberDayInfo items from
     * whichever adapter is current.
     */
    FreeFoodAdapter adapter;
    /**
     * Placeholder made visible only when a load returns an empty or missing list, hidden
     * otherwise.
     */
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;
    /**
     * Built by initDialog and shown only from the add callback when the server answers with code
     * 205.
     */
    private Dialog dialog;
    /**
     * Cached so repeated refreshes and buy clicks reuse one callback instance each instead of
     * allocating a new one per request.
     */
    StringCallback stringCallBack, addCallBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept by BaseFragment, so on a recreated view the layout is not inflated
        // again and ButterKnife binds only the first time, leaving xrv and rl_pj pointing at the
        // same views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_free_food, container, false);
            ButterKnife.bind(this, rootView);
        }

        initXRecyclerViewWithGrid(xrv, 3);
        // init must set the adapter before the load response arrives, because the load callback
        // clears and fills it.
        init();
        getData();
        // The dialog must exist before any add response arrives, since the add callback calls
        // dialog.show() without a null check; requests are asynchronous, so building it here after
        // starting the load is early enough.
        initDialog();

        return rootView;
    }

    public void init() {

        adapter = new FreeFoodAdapter(context);
        xrv.setAdapter(adapter);

        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int subPosition) {

                // position indexes the adapter's current list, which the last successful load
                // filled.
                FridayMemberDayInfo info = adapter.getItem(position);

                int count = info.getCount();

                switch (view.getId()) {
                    case R.id.tv_buy:
                        // Only items with a count other than -1 and 0 send a request; for example
                        // a count of 5 calls getAddData with the item's id, while 0 or -1 does
                        // nothing.
                        if (count != -1 && count != 0) {
                            getAddData(info.getId());
                        }
                        break;
                }
            }
        });

        // Pull-to-refresh reruns the whole load; onLoadMore stays empty because load-more is
        // switched off just after.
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
        xrv.setLoadingMoreEnabled(false);

    }

    private void getData() {

        // Created on the first load only; later refreshes pass the same callback to OkGo.
        if (stringCallBack == null) {
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    // Ends the refresh indicator first so it stops even when onResult consumes the
                    // response and returns early.
                    xrv.autoComplete(1);

                    String resp = response.body();
                    LogUtil.e(tag, "==========会员免费领= resp ==========" + resp);
                    JSONObject jsonObject = JSON.parseObject(resp);

                    // onResult comes from BaseFragment; when it returns true the list and
                    // placeholder are left untouched.
                    if (onResult(jsonObject))
                        return;

                    // The data array is turned back into text so JSON.parseArray can map each
                    // element onto a FridayMemberDayInfo.
                    String dataJson = jsonObject.getJSONArray("data").toString();
                    // Clearing before adding makes a refresh replace the list instead of appending
                    // to it.
                    adapter.clear();

                    List<FridayMemberDayInfo> list = JSON.parseArray(dataJson, FridayMemberDayInfo.class);
                    // ListUtil.isEmpty decides between showing the placeholder and filling the
                    // adapter.
                    if (ListUtil.isEmpty(list)){
                        rl_pj.setVisibility(View.VISIBLE);
                    }else {
                        adapter.addDataList(list);
                        rl_pj.setVisibility(View.GONE);


                    }
                    // Runs in both branches so a list emptied by clear() is also redrawn.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    // On a network failure the current list is kept and only a log entry and the
                    // net_fail toast are produced.
                    super.onError(response);

                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);

                }
            };
        }
        String url = ServerApiConfig.memberFree;
        LogUtil.e(tag, "==========会员免费领=url==========" + url);
        // Tagging the request with the fragment lets OkGo cancel it by that tag.
        OkGo.<String>post(url)
                .tag(this)
                .execute(stringCallBack);

    }

    private void getAddData(int goodsId) {

        if (addCallBack == null) {
            addCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String resp = response.body();
                    LogUtil.e(tag, "====uri会员加入购物车====" + resp);
                    JSONObject jsonObject = JSON.parseObject(resp);

                    int code = jsonObject.getIntValue("code");
                    String msg = jsonObject.getString("message");
                    // Code 205 is checked before onResult, so that code never reaches onResult and
                    // only opens the member dialog.
                    if (code == 205) {
                        dialog.show();
                    } else {
                        if (onResult(jsonObject))
                            return;
                        // Reached only when onResult returns false; the toast shows the server's
                        // message field as is.
                        ToastUtils.show(msg);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);

                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);

                }
            };
        }
        // The goods id travels as a query parameter on the POST URL; for goodsId 12 the request
        // goes to memberFreeAdd followed by ?goodsId=12.
        String url = ServerApiConfig.memberFreeAdd + "?goodsId=" + goodsId;
        LogUtil.e(tag, "======会员免费领======" + url);
        OkGo.<String>post(url)
                .tag(this)
                .execute(addCallBack);

    }

    /**
     * 会员弹窗
     */
    public void initDialog() {

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // One listener serves both dialog images and tells them apart by view id.
                switch (v.getId()) {

                    case R.id.img_dialog_finish:
                        dialog.dismiss();
                        break;
                    case R.id.img_member:
                        // Opens PrivilegedUserActivity and then closes the dialog so it is not
                        // left showing behind the new screen.
                        startActivity(PrivilegedUserActivity.class);
                        dialog.dismiss();
                        break;
                }
            }
        };

        // Inflated without a parent, so the layout's own size has no effect until the window size
        // is set below.
        View layout = getLayoutInflater().inflate(R.layout.layout_member_dialog, null);
        layout.findViewById(R.id.img_member).setOnClickListener(click);
        layout.findViewById(R.id.img_dialog_finish).setOnClickListener(click);

        // A new Dialog is built on every initDialog call, replacing the one the add callback will
        // show.
        dialog = new Dialog(context, R.style.dialog_transparent_close_false);

        Window window = dialog.getWindow();

        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_animation);

        window.setContentView(layout);
        // Sizes the window to its content after setContentView, so the centered dialog is only as
        // large as the inflated layout.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}

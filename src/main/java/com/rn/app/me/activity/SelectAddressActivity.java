/*
 * Lists addresses in an XRecyclerView under a title bar whose left button closes the screen. Three
 * click areas open the location map, address search and new-address screens. onCreate binds views,
 * prepares the list and adapter, builds the delete dialog, and then fills the list with 16 blank
 * SelectAddressInfo entries. A long press stores the pressed item in info and shows the dialog.
 * getData and deleteAddressData each create their StringCallback on the first call and keep it in
 * a field for reuse.
 */
package com.rn.app.me.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.home.activity.NewAddressActivity;
import com.rn.app.home.activity.SearchAddressActivity;
import com.rn.app.me.adapter.SelectAddressAdapter;
import com.rn.app.me.bean.SelectAddressInfo;
import com.rn.app.tencentmap.activity.LocationMapActivity;
import com.satsna.titlebar.view.TitleBarView;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;


    /**
     * Created in init; test and the list callback add rows to it.
     */
    SelectAddressAdapter adapter;
    StringCallback callBack;
    //删除
    StringCallback deleteCallBack;
    /**
     * A page of 1 makes the list callback clear the adapter before adding rows, and show no toast
     * when the result is empty.
     */
    private int pageNo = 1;
    private int pageSize = 15;
    MaterialDialog dialog;
    /**
     * Holds the item most recently long-pressed; it is null until the first long press.
     */
    SelectAddressInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        initSystemBar(R.color.color_e62424, false);
        ButterKnife.bind(this);
        initXRecyclerView(xrv);
        init();
        initDialog();
        // test needs the adapter that init creates, so it must run after init.
        test();
    }

    public void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );


        adapter = new SelectAddressAdapter(this);

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        adapter.setOnItemLongClickListener(new BaseRecyclerViewAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {

                dialog.show();
                // position counts the list header
                info = adapter.getItem(position - 1);
            }
        });

        xrv.setAdapter(adapter);
        // With both turned off, the list changes only through the adapter calls in this class.
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
    }

    @OnClick({R.id.ll_dw, R.id.ll_ss, R.id.tv_btn})
    public void onClick(View view) {
        // Ids not listed here fall through and do nothing.
        switch (view.getId()) {
            case R.id.ll_dw://定位
                startActivity(LocationMapActivity.class);
                break;
            case R.id.ll_ss://搜索
                startActivity(SearchAddressActivity.class);
                break;
            /**
             * 新建地址
             */
            case R.id.tv_btn:
                startActivity(NewAddressActivity.class);
                break;
        }

    }

    public void test() {
        List<SelectAddressInfo> dataList = new ArrayList<>();
        // x runs from 0 to 15, giving 16 blank rows.
        for (int x = 0; x < 16; x++) {
            SelectAddressInfo data = new SelectAddressInfo();
            dataList.add(data);
        }
        adapter.addDataList(dataList);
        // Called after addDataList so the RecyclerView redraws with the new rows.
        adapter.notifyDataSetChanged();
    }

    private void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Runs before any early return, so every successful response ends the list's
                    // loading state whatever onResult decides.
                    xrv.autoComplete(pageNo);
                    JSONObject object = JSON.parseObject(response.body());
                    // When onResult returns true, the list is left untouched.
                    if (onResult(object)) {
                        return;
                    }
                    // The body must carry a "data" array; it is turned back into text for typed
                    // parsing below.
                    String dataJson = object.getJSONArray("data").toJSONString();
                    // Page 1 replaces the list: clearing happens before parsing, so an empty first
                    // page leaves the list empty.
                    if (pageNo == 1) {
                        adapter.clear();
                    }

                    List<SelectAddressInfo> list = JSON.parseArray(dataJson, SelectAddressInfo.class);

                    // Empty result: on page 2 or later a toast appears and earlier rows stay; on
                    // page 1 the cleared list is just redrawn.
                    if (ListUtil.isEmpty(list)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    // Also ends the loading state when the request fails.
                    xrv.autoComplete(pageNo);
                }
            };
        }
    }

    public void initDialog() {
        // autoDismiss(false) stops the buttons from closing the dialog themselves; onAny then
        // closes it for every button, the positive one included.
        dialog = new MaterialDialog.Builder(context)
                .autoDismiss(false)
                .title("确定要删除该地址?")
                .positiveText("删除")
                .negativeText("取消")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();
    }

    /**
     * Builds deleteCallBack on the first call. On success it toasts and calls getData; on error it
     * logs and shows the network-failure string.
     */
    private void deleteAddressData(int infoId) {
        if (deleteCallBack == null) {
            deleteCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "删除成功");
                    getData();

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
    }
}

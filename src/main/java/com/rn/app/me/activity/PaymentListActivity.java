/*
 * Lists payment records fetched from the server, optionally filtered by a month chosen in a
 * year-and-month picker. onCreate binds views, sets up the adapter and a pull-to-refresh listener,
 * builds the picker, and then makes the first request. getData posts to the payLog endpoint with
 * the current dateStr. Picking a month or pulling to refresh calls it again, and each successful
 * response replaces the adapter's contents and switches between the list and an empty-state
 * layout.
 */
package com.rn.app.me.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.me.adapter.PaymentListAdapter;
import com.rn.app.me.bean.PaymentListInfo;
import com.rn.app.view.TitleBarView;
import com.satsna.utils.utils.DateUtils;
import com.satsna.utils.utils.ListUtil;

import java.util.Date;
import java.util.List;

/**
 * 支付记录
 */
public class PaymentListActivity extends BaseActivity {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;

    PaymentListAdapter adapter;
    TimePickerView montDayPicker;

    /**
     * Holds the selected month in the form the picker callback writes it; it starts empty, so any
     * request made before a pick carries an empty date value.
     */
    String dateStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_list);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_80c956, false);
        initXRecyclerView(xrv);
        init();
        // The picker is built here so montDayPicker exists before tv_down can be clicked;
        // otherwise onClick would throw NullPointerException on show.
        initDatePicker();
        getData();
    }

    public void init(){
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter = new PaymentListAdapter(this);
        xrv.setAdapter(adapter);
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
        // Load-more is turned off, so only refresh and the picker trigger new requests.
        xrv.setLoadingMoreEnabled(false);
    }

    @OnClick({R.id.tv_down})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_down:
                montDayPicker.show();
                break;

        }
    }

    public void initDatePicker() {
        //时间选择器
        OnTimeSelectListener onTimeSelectListener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                dateStr = DateUtils.formatDate(date, "yyyy-MM");
                getData();
            }
        };
        // setType enables only the year and month wheels, matching the yyyy-MM format used in the
        // callback, so a pick yields a four-digit year, a dash and a two-digit month.
        montDayPicker = new TimePickerBuilder(context, onTimeSelectListener)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setTitleBgColor(Color.WHITE)
                .setSubmitColor(Color.DKGRAY)
                .setCancelColor(Color.DKGRAY)
                .setTextColorCenter(getResources().getColor(R.color.color_000))
                .setContentTextSize(18)
                .setItemVisibleCount(4)
                .build();
    }

    /**
     * Created on the first getData call and reused for every later request, so all responses go
     * through the same callback.
     */
    StringCallback stringCallBack;

    private void getData(){
        if(stringCallBack == null){
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Called first so the list's loading state ends even when onResult below
                    // handles the response and returns early.
                    xrv.autoComplete(1);
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) {
                        return;
                    }
                    String jsonArray = json.getJSONArray("data").toJSONString();
                    // The adapter is cleared before new rows are added, so each response replaces
                    // the list rather than appending to it; an empty list shows rl_pj and hides
                    // the list.
                    adapter.clear();
                    List<PaymentListInfo> list = JSON.parseArray(jsonArray, PaymentListInfo.class);
                    if(ListUtil.isEmpty(list)){
                        rl_pj.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    }else{
                        rl_pj.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On failure a toast is shown and the adapter is left untouched, so the rows
                    // from the last success stay visible.
                    ToastUtils.show(R.string.net_fail);
                    xrv.autoComplete(1);
                }
            };
        }
        // The date is appended as a query parameter even though this is a POST; tag(this) labels
        // the request with the activity so OkGo can cancel it by that tag.
        OkGo.<String>post(ServerApiConfig.payLog + "?date=" + dateStr)
                .tag(this).execute(stringCallBack);
    }

}

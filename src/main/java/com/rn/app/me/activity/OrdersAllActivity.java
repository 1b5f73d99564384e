/*
 * Shows a list of orders under three filter tabs and opens the order details screen when an entry
 * is tapped. onCreate inflates the layout, binds the annotated views and configures the list. It
 * then calls init, which creates the adapter, before test, which fills the adapter with sixteen
 * empty OrdersInfo entries; test depends on init having run first. Tapping a tab only recolors the
 * three tab labels, and tapping the title bar closes the screen.
 */
package com.rn.app.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.me.adapter.OrdersAllAdapter;
import com.rn.app.me.bean.OrdersInfo;

import java.util.ArrayList;
import java.util.List;

public class OrdersAllActivity extends BaseActivity {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_gain)
    TextView tv_gain;

    OrdersAllAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_all);
        initSystemBar(R.color.color_ffffff, true);
        // Binding must follow setContentView, because the annotated ids are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        initXRecyclerView(xrv);
        init();
        test();
    }

    private void init(){
        adapter = new OrdersAllAdapter(this);
        // Every row opens OrderDetailsActivity; the position argument is not used here, so the
        // same screen is started for any row.
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(OrderDetailsActivity.class);
            }
        });
        xrv.setAdapter(adapter);

        // Both callbacks are empty, so pulling to refresh or reaching the end of the list requests
        // no data.
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    public void test(){
        List<OrdersInfo> list = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            list.add(new OrdersInfo());
        }
        // notifyDataSetChanged is called after addDataList so the list redraws with the sixteen
        // new rows.
        adapter.addDataList(list);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.titleBarView, R.id.tv_all, R.id.tv_pay, R.id.tv_gain})
    public void onClick(View view) {
        // The tapped tab gets color_e22018 and the other two get color_222222, so exactly one
        // label stands out after any tab click.
        switch (view.getId()) {
            case R.id.titleBarView:
                finish();
                break;
            case R.id.tv_all:
                tv_all.setTextColor(getResources().getColor(R.color.color_e22018));
                tv_pay.setTextColor(getResources().getColor(R.color.color_222222));
                tv_gain.setTextColor(getResources().getColor(R.color.color_222222));
                break;
            case R.id.tv_pay:
                tv_all.setTextColor(getResources().getColor(R.color.color_222222));
                tv_pay.setTextColor(getResources().getColor(R.color.color_e22018));
                tv_gain.setTextColor(getResources().getColor(R.color.color_222222));
                break;
            case R.id.tv_gain:
                tv_all.setTextColor(getResources().getColor(R.color.color_222222));
                tv_pay.setTextColor(getResources().getColor(R.color.color_222222));
                tv_gain.setTextColor(getResources().getColor(R.color.color_e22018));
                break;
        }
    }
}

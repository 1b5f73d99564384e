package com.rn.app.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.me.adapter.OrderDetailsAdapter;
import com.rn.app.me.bean.OrderDetailsInfo;
import com.rn.app.view.TitleBarView;

/**
 * 订单评价：显示配送骑手和订单的商品
 */
public class AppraiseActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.rv)
    RecyclerView rv;
    OrderDetailsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appraise);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_80c956, false);
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle extras = getIntent().getExtras();
        tv_name.setText(extras.getString("agency_name"));
        tv_phone.setText(extras.getString("agency_phone"));
        initXRecyclerView(rv);
        adapter = new OrderDetailsAdapter(this);
        rv.setAdapter(adapter);
        getData(extras.getInt("orderId"));
    }

    /**
     * 订单详情里的商品
     */
    private void getData(int orderId) {
        OkGo.<String>post(ServerApiConfig.detail + "?orderId=" + orderId).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject json = JSON.parseObject(response.body());
                if (onResult(json)) return;
                String goodsList = json.getJSONObject("data").getJSONArray("goodsList").toJSONString();
                adapter.addDataList(JSON.parseArray(goodsList, OrderDetailsInfo.class));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.show(R.string.net_fail);
            }
        });
    }
}

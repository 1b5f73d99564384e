/*
 * Shows a rider's name and phone from the launching intent and submits a rating with a comment for
 * one order. The submit button posts orderId, score and comment to appraiseOrder. A response that
 * onResult does not handle is shown as a toast, and then the screen closes. A network error only
 * shows a toast and leaves the screen open.
 */
package com.rn.app.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.view.TitleBarView;

/**
 * 订单评价：显示配送骑手，给配送评分和留言
 */
public class AppraiseActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.srb)
    SimpleRatingBar srb;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.bt_submit)
    Button bt_submit;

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
        // The intent must carry extras with agency_name, agency_phone and an int orderId; a
        // missing orderId reads as 0 when submit is pressed.
        final Bundle extras = getIntent().getExtras();
        tv_name.setText(extras.getString("agency_name"));
        tv_phone.setText(extras.getString("agency_phone"));
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upData(extras.getInt("orderId"));
            }
        });
    }

    /**
     * 提交评价：订单号、评分和留言
     */
    private void upData(int orderId) {
        HttpParams params = new HttpParams();
        params.put("orderId", orderId);
        // The cast drops the fraction, so a rating of 3.5 is sent as 3.
        params.put("score", (int) srb.getRating());
        params.put("comment", et_comment.getText().toString());
        // The request is tagged with this activity, so it can be cancelled by that tag.
        OkGo.<String>post(ServerApiConfig.appraiseOrder).tag(this).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject json = JSON.parseObject(response.body());
                // When onResult returns true, this callback stops before the toast and finish.
                if (onResult(json)) return;
                ToastUtils.show(json.getString("message"));
                finish();
            }

            @Override
            public void onError(Response<String> response) {
                // The base handling runs first, then the failure toast is shown.
                super.onError(response);
                ToastUtils.show(R.string.net_fail);
            }
        });
    }
}

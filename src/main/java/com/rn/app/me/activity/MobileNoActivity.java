/*
 * Lets the user edit their phone number. The current number arrives as an intent extra and fills
 * the input. The title bar's right button validates the text and posts it to the user-info
 * endpoint with type=1, and a successful reply closes the screen. One StringCallback is created on
 * the first submit and reused for later ones, and each request is tagged with the activity.
 */
package com.rn.app.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.view.TitleBarView;
import com.satsna.utils.utils.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 修改手机号
 */
public class MobileNoActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.et_mobile_no)
    EditText et_mobile_no;

    /**
     * Set in init from the launching intent; only init reads its extras.
     */
    Intent intent;
    /**
     * Built lazily by getData and reused, so repeated taps share one response handler.
     */
    StringCallback callBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_no);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_80c956, false);
        // init uses the views that ButterKnife.bind has just assigned, so it must run after the
        // bind.
        init();
    }

    public void init() {
        intent = getIntent();
        // The caller passes "mobilePhone", null while the account has none; its length puts the
        // cursor after the last character.
        String mobilePhone = intent.getExtras().getString("mobilePhone", "");
        et_mobile_no.setText(mobilePhone);
        et_mobile_no.setSelection(mobilePhone.length());
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The right button of the title bar submits the edited number.
        titleBarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
    }

    private void getData() {
        // A failed check has already shown a toast, so nothing is sent.
        if (!checkPhoneData()) {
            return;
        }
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject resp = JSON.parseObject(response.body());
                    // onResult comes from BaseActivity; when it returns true the method stops
                    // here, with no success toast and no finish.
                    if (onResult(resp)) {
                        return;
                    }
                    ToastUtils.show("修改成功");
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        // The number goes into the query string, so it is percent-encoded first; digits pass
        // unchanged, so 12345678901 encodes to itself, while a '+' would become %2B.
        String parm = et_mobile_no.getText().toString();
        try {
            parm = URLEncoder.encode(parm, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available; keep the raw text otherwise
        }
        // The nickname screen posts to the same endpoint and differs only in its type value; the
        // tag ties the request to this activity.
        OkGo.<String>post(ServerApiConfig.updateUserInfo + "?type=1&parm=" + parm)
                .tag(this).execute(callBack);
    }

    /**
     * Accepts any non-empty text of exactly 11 characters; only the length is checked, so a
     * 10-character entry is rejected and any 11-character entry passes.
     */
    private boolean checkPhoneData() {
        String phone = et_mobile_no.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show("手机号码不能为空");
            return false;
        }
        if (phone.length() != 11) {
            ToastUtils.show("输入了正确的手机号");
            return false;
        }
        return true;
    }
}

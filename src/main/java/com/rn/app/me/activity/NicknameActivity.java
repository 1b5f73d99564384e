/*
 * Lets the user change their nickname. The current nickname comes in the "nickName" extra, and the
 * title bar's right button checks that the field is non-empty. It then posts the percent-encoded
 * text to the user-info endpoint with type 0, and a successful reply closes the screen. The
 * response callback is created on the first submit and reused afterwards.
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
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.view.TitleBarView;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 修改昵称
 */
public class NicknameActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.et_nickname)
    EditText et_nickname;

    Intent intent;
    /**
     * Created once in getData; later submits reuse it.
     */
    StringCallback callBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_80c956, false);
        init();
    }

    public void init() {
        intent = getIntent();
        // The extra must be present, because its length is used to place the cursor after the last
        // character.
        String nickName = intent.getExtras().getString("nickName");
        et_nickname.setText(nickName);
        et_nickname.setSelection(nickName.length());
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
    }

    private void getData() {
        // An empty nickname shows a toast and sends nothing.
        if (!checkData()) {
            return;
        }
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject resp = JSON.parseObject(response.body());
                    // When onResult returns true the activity stays open and no success toast is
                    // shown.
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
        // Nicknames may contain spaces, '&' or non-ASCII text, so the text is encoded to keep it
        // from breaking the query: "a b&c" becomes "a+b%26c".
        String parm = et_nickname.getText().toString();
        try {
            parm = URLEncoder.encode(parm, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available; keep the raw text otherwise
        }
        // Only the type value distinguishes this request from the phone-number update on the same
        // endpoint; the tag groups the request with this activity.
        OkGo.<String>post(ServerApiConfig.updateUserInfo + "?type= 0&parm=" + parm)
                .tag(this).execute(callBack);
    }


    /**
     * Rejects only empty text; no length or character limit is applied here.
     */
    public boolean checkData() {
        if (StringUtil.isEmpty(et_nickname.getText().toString())) {
            ToastUtils.show("昵称不能为空");
            return false;
        }
        return true;
    }
}

/*
 * Settings screen whose title-bar back arrow closes it and whose four clickable views open the
 * about, help and privacy pages or log the user out. onClick switches on the tapped view's id.
 * logout resets the session, opens login and finishes.
 */
package com.rn.app.me.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.manager.UserManager;
import com.rn.app.utils.OkGoUtil;
import com.satsna.titlebar.view.TitleBarView;

public class SetActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_80c956, false);
        init();
    }


    public void init()
    {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * SetActivity_ViewBinding attaches this handler only to these four ids, through debouncing
     * listeners, so no other id reaches the switch.
     */
    @OnClick({R.id.ll_about_us, R.id.ll_my_help, R.id.ll_privacy_policy, R.id.btn_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_about_us:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.ll_my_help:
                startActivity(MyHelpActivity.class);
                break;
            case R.id.ll_privacy_policy:
                startActivity(PrivacyPolicyActivity.class);
                break;
            case R.id.btn_upload:
                // The btn_upload button is the logout action.
                logout();
                break;
        }
    }



    public void logout()
    {
        // Clear the stored user and the token header before opening login, then finish so back
        // does not return here.
        UserManager.getInstance().clear();
        OkGoUtil.addHeader("token", "");
        startActivity(LoginActivity.class);
        finish();
    }

}

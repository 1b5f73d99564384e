/*
 * Shows the service agreement page under a title bar whose left button closes the screen. AgentWeb
 * builds its own web view inside the bound web LinearLayout and loads the page there, so the
 * layout supplies only the container.
 */
package com.rn.app.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.satsna.titlebar.view.TitleBarView;

/**
 * 服务协议
 */
public class UserAgreementActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.web)
    LinearLayout web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_80c956, false);
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Index -1 appends the web view to the container, the -1 by -1 params make it fill both
        // directions, and the default indicator shows loading progress.
        AgentWeb.with(this)
                .setAgentWebParent(web, -1, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go("https://app.example/h5/agreement.html");
    }
}

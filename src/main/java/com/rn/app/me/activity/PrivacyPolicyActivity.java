/*
 * Shows the privacy policy from a fixed URL in an AgentWeb view, under a title bar whose left
 * button closes the screen. A WebViewClient runs the page's callJS function each time a page
 * finishes loading.
 */
package com.rn.app.me.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.satsna.titlebar.view.TitleBarView;

/**
 * 隐私政策
 */
public class PrivacyPolicyActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.web)
    LinearLayout web;
    private AgentWeb mAgentWeb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // Binding comes before init, which uses titleBarView and web.
        ButterKnife.bind(this);
        initSystemBar(R.color.color_80c956, false);
        init();
    }
    public void init(){
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 隐私政策
        String privacyPolicyUrl = "https://app.example/h5/private.html";
        // The WebViewClient reads mAgentWeb, which this assignment sets. The -1, -1 layout params
        // make the web view fill the container in both directions.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(web, -1, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Calls the page's callJS function once the page has loaded and defined it.
                        mAgentWeb.getJsAccessEntrace().quickCallJs("callJS");
                    }
                })
                .createAgentWeb()
                .ready()
                .go(privacyPolicyUrl);
    }
}

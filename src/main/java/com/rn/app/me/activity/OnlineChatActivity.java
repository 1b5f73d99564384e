/*
 * Shows the online customer-service page in an embedded WebView under a title bar whose left
 * button closes the screen. Views are bound right after setContentView, and the WebView is fully
 * set up before the page is loaded.
 */
package com.rn.app.me.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.view.TitleBarView;

/**
 * 在线客服
 */
public class OnlineChatActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_chat);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_80c956, false);
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Scripts are switched on before loadUrl so the page's own scripts run from its first
        // load.
        webView.getSettings().setJavaScriptEnabled(true);
        // 在本页面内打开链接，不跳到浏览器
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://app.example/h5/chat.html");
    }
}

/*
 * Shows a fixed web page inside the layout's webView, under a title bar whose left button closes
 * the screen. init builds an AgentWeb with the default progress indicator and loads the page. Its
 * WebViewClient calls the page's callJS function each time a page finishes loading.
 */
package com.rn.app.me.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebView;
import com.just.agentweb.WebViewClient;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.view.TitleBarView;

public class MembersEnjoyActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.webView)
    AgentWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_members_enjoy);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_80c956, false);
        init();
    }

    public void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The -1, -1 layout params are MATCH_PARENT for width and height, so the web content fills
        // webView.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(webView, new FrameLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件
                .useDefaultIndicator()// 使用默认进度条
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
                .go("https://app.example/h5/interests.html");
    }

    /**
     * Assigned when init's builder chain returns; onPageFinished reads it, and that callback runs
     * later on the main thread, after the assignment.
     */
    private AgentWeb mAgentWeb;


}

/*
 * Page that loads the "url" extra in an AgentWeb view inside the web container. The title bar
 * shows the "title" extra until the page supplies a title of its own, and the back image finishes
 * the activity. Once a page finishes loading, the page's callJS function is called.
 */
package com.rn.app.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;

public class DialogWebActivity extends BaseActivity {

    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Holds the latest non-empty title the page reported.
     */
    private String newTitle;
    @BindView(R.id.web)
    LinearLayout web;
    int goodsIdPopup;
    private AgentWeb mAgentWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_web);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        init();
    }

    public void init() {
        // Missing string extras fall back to an empty string, and a missing goodsId falls back to
        // 0.
        Bundle extras = getIntent().getExtras();
        goodsIdPopup= extras.getInt("goodsId",0);
        String url = extras.getString("url", "");
        String title = extras.getString("title", "");
        tv_title.setText(title);
        img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //网页收到的标题
        WebChromeClient webChromeClient = new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Empty titles are skipped, so the title from the extras stays visible until the
                // page provides a real one.
                if (!TextUtils.isEmpty(title)) {
                    newTitle = title;
                    tv_title.setText(title);
                }
                super.onReceivedTitle(view, title);
            }
        };
        //网页加载完成
        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Calls the page's callJS function once the page has loaded and defined it.
                mAgentWeb.getJsAccessEntrace().quickCallJs("callJS");
            }
        };
        // The web view goes into web at index -1, the end, with width and height -1, which is
        // MATCH_PARENT, so it fills the container. mAgentWeb is assigned here, and onPageFinished
        // reads it, so the JS call depends on this assignment.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(web, -1, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .createAgentWeb()
                .ready()
                .go(url);
    }


}

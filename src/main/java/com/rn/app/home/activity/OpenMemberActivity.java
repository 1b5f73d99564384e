package com.rn.app.home.activity;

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
import com.rn.app.manager.UserManager;
import com.rn.app.view.TitleBarView;

public class OpenMemberActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.web)
    LinearLayout web;
    private AgentWeb mAgentWeb;
    int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_member);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_f5dbab,true);
        // The user id is read once here, so the page keeps the id from when the screen was
        // created.
        this.userId = UserManager.getInstance().getUserId();
    }

    /**
     * The page is loaded in onResume rather than onCreate, the first time the screen shows; when
     * the screen comes back it keeps the web view and page it has.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mAgentWeb == null) {
            init();
        }
    }

    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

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
                .go("https://app.example/h5/plus.html?uid="+userId);
    }
}

/*
 * Shows a points page in an AgentWeb view inside the web container. The URL comes from the
 * pointsLink extra with the user's token appended, the header follows the page's title, and an
 * object named android is exposed to the page's JavaScript.
 */
package com.rn.app.me.activity;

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
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.manager.UserManager;
import com.rn.app.web.AndroidInterface_HotPotActivity;
import com.satsna.utils.utils.LogUtil;

/**
 * 积分
 */
public class PointActivity extends BaseActivity {

    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.web)
    LinearLayout web;
    private AgentWeb mAgentWeb;
    private String newTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point);
        initSystemBar(R.color.color_ffffff, true);
        // Binding comes after initSystemBar but before init, which uses img_left, tv_title and
        // web.
        ButterKnife.bind(this);
        init();
    }
    public void init(){
        // getExtras() must return a bundle, so the activity has to be started with extras; a
        // missing key gives an empty string.
        String url = getIntent().getExtras().getString("pointsLink","");
        LogUtil.e(tag,"===========积分url========"+url);
        img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Empty titles are ignored, so the header keeps its last text.
                if (!TextUtils.isEmpty(title)) {
                    newTitle = title;
                    tv_title.setText(title);
                }
                super.onReceivedTitle(view, title);
            }
        };
        String token = UserManager.getInstance().getToken();
        // The token is appended with '&', which assumes pointsLink already has a query string; -1,
        // -1 in the layout params means MATCH_PARENT both ways.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(web, -1, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .createAgentWeb()
                .ready()
                .go(url+"&token="+token);
        // The JavaScript interface is added after go() has already started loading the page.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface_HotPotActivity(mAgentWeb,context));
    }
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    };
}

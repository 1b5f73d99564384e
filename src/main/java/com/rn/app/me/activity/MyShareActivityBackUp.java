/*
 * Hosts a web page in a progress web view under a title bar whose left button closes the screen.
 * onCreate sets the layout, binds the views, and colors the system bar. init then adds the
 * progress bar, a download listener and a JavaScript bridge named "android", and loads the page.
 * Binding must happen before init, because init uses titleBarView and pwv directly.
 */
package com.rn.app.me.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.view.ProgressWebView;
import com.rn.app.view.TitleBarView;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ProjectUtil;
import com.satsna.utils.utils.ToastUtil;

public class MyShareActivityBackUp extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.pwv)
    ProgressWebView pwv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_share);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ea2a26, false);
        init();
    }

    public void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pwv.addProgressBar();
        pwv.addDownloadListener();
        // The bridge is added before loadUrl because WebView exposes injected objects only from
        // the next page load onward.
        pwv.addJavascriptInterface(new MyShareActivityBackUp.JavaScriptDownload(context), "android");
        pwv.loadUrl("https://piwx.shop.example/h5/myshare.html");
    }

    /**
     * Page script calls into this object: download only writes a log line, and popout shows a
     * short toast.
     */
    public static class JavaScriptDownload {
        private Context context;

        public JavaScriptDownload(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void download(String url) {
            LogUtil.e("JavaScriptDownload", "download");
        }

        @JavascriptInterface
        public void popout(String tip) {
            // A null or empty tip shows no toast.
            if (!TextUtils.isEmpty(tip)) {

                ToastUtil.shortshow(context, ProjectUtil.ifNUll(tip));
            }
        }
    }

}

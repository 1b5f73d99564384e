/*
 * A WebView with JavaScript on that opens followed links inside itself; addProgressBar and
 * addDownloadListener are optional add-ons called after construction. The progress bar is a child
 * view laid over the top of the page and driven by a WebChromeClient. Downloads are handed to
 * whichever app handles the URL.
 */
package com.rn.app.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 带顶部加载进度条的WebView。开启JavaScript，页面内链接在本view中打开。
 */
public class ProgressWebView extends WebView {

    private ProgressBar progressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Any WebViewClient makes link clicks load here instead of being passed to another app.
        setWebViewClient(new WebViewClient());
    }

    /**
     * 顶部加一条横向进度条，加载到100时隐藏
     */
    public void addProgressBar() {
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        // WebView's LayoutParams take width, height, x and y, so 0,0 pins the 3 dp bar to the
        // top-left, over the page.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(3), 0, 0));
        // This replaces any WebChromeClient set earlier, and a client set later stops the bar from
        // updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Progress runs 0..100; any value below 100 shows the bar again, so each new load
                // makes it reappear.
                progressBar.setVisibility(newProgress == 100 ? GONE : VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * 页面里的下载交给系统浏览器
     */
    public void addDownloadListener() {
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // ACTION_VIEW on the download URL lets the system choose the app that opens it.
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }
}

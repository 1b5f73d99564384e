/*
 * Gives subclasses no-op file-chooser hooks and a shared request code, so each subclass overrides
 * only the path it handles. The host activity hands chooser results back through onActivityResult
 * after matching FILECHOOSER_RESULTCODE.
 */
package com.rn.app.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient基类
 *
 */
public class BaseWebChromeClient extends WebChromeClient {

    /**
     * 请求 file 的 code
     */
    public final static int FILECHOOSER_RESULTCODE = 10000;


    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {

    }

    public void openFileChooser(ValueCallback<Uri> valueCallback) {

    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return true;
    }

    /**
     * Receives only the result code, so callers must already have matched the request code before
     * forwarding.
     */
    public void onActivityResult(int resultCode, Intent data) {

    }



}

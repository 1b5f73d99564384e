/*
 * Handles file selection through onShowFileChooser. It stores the page's multi-Uri callback, opens
 * a chooser for any content type, and later converts the forwarded activity result into a Uri
 * array for the page.
 */
package com.rn.app.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 通过onShowFileChooser处理内容选择
 */
class WebChromeClientAboveFive extends BaseWebChromeClient {

    public WebChromeClientAboveFive(Activity activity) {
        this.mActivity = activity;
    }

    private Activity mActivity;

    private ValueCallback<Uri[]> mUploadCallbackAboveFive;

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        this.mUploadCallbackAboveFive = filePathCallback;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        mActivity.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
        // Returning true promises WebView that the stored callback will be answered, so
        // onActivityResult must run for every chooser launch.
        return true;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        if (null == mUploadCallbackAboveFive) return;
        // A cancelled or empty result becomes null, and clearing the field afterwards lets the
        // callback fire only once.
        mUploadCallbackAboveFive.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
        mUploadCallbackAboveFive = null;
    }
}

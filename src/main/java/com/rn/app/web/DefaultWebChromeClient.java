/*
 * Handles the legacy openFileChooser callbacks by sending every overload to one method. That
 * method opens the system content chooser for images and keeps the page's callback, which it
 * answers once the host forwards the activity result.
 */
package com.rn.app.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

public class DefaultWebChromeClient extends BaseWebChromeClient {

    private Activity mActivity;

    private ValueCallback<Uri> mUploadMessage;

    public DefaultWebChromeClient(Activity mActivity) {
        this.mActivity = mActivity;

    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        openFileChooser(valueCallback, "", "");
    }

    @Override
    public void openFileChooser(ValueCallback valueCallback, String accepType) {
        openFileChooser(valueCallback, accepType, "");

    }

    /*** 调用系统的图片选择功能去选择图片,当功能结束,返回结果到onActivityResult()*/
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                   String capture) {
        this.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        mActivity.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
    }


    public void onActivityResult(int resultCode, Intent intent) {
        if (null == mUploadMessage) return;
        // A cancel, a non-OK code or a missing intent all yield a null Uri, which tells the page
        // that no file was picked.
        Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(result);
            // Clearing the field means each callback receives exactly one value, and a second
            // forwarded result returns early.
            mUploadMessage = null;
        }
    }
}

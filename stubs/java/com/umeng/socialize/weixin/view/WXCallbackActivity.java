// Stand-in for the UMeng share SDK's WXCallbackActivity (com.umeng.socialize.weixin.view, not served): the screen
// WeChat calls back after a share or login. No WeChat answers here, so it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

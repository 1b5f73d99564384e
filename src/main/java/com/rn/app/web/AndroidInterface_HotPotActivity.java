/*
 * Bridges a web page to native code: an instance is exposed to page script, and its annotated
 * method turns a page call into a HotPotActivityWebEvent posted on the default EventBus.
 */
package com.rn.app.web;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;
import com.rn.app.event.HotPotActivityWebEvent;
import com.satsna.utils.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class AndroidInterface_HotPotActivity {
    public static String tag = "AndroidInterface";
    private AgentWeb agent;
    private Context context;

    public AndroidInterface_HotPotActivity(AgentWeb agent, Context context) {
        this.agent = agent;
        this.context = context;
    }

    /**
     * Page script calls this on a WebView background thread rather than the UI thread, and the
     * type string is passed on unchanged.
     */
    @JavascriptInterface
    public void goToCart(String type) {
        /** 通过EventBus把网页传来的信息发送出去 */
        LogUtil.e(tag,"goToCart="+type);
        EventBus.getDefault().post(new HotPotActivityWebEvent(type));
    }
}

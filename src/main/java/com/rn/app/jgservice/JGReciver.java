/*
 * Receives JPush callbacks: custom message text is logged under the JGReciver tag, and alias
 * operation results are passed straight to the base receiver.
 */
package com.rn.app.jgservice;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.satsna.utils.utils.LogUtil;

public class JGReciver extends JPushMessageReceiver {
    public static final String tag="JGReciver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        LogUtil.e(tag,"onMessage="+customMessage.message);
        String messageStr = customMessage.message;


    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }
}

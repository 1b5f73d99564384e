// Stand-in for the JPush SDK (not served): the receiver base class whose callbacks the app overrides; a custom
// message broadcast to it (text in JPushInterface.EXTRA_MESSAGE) is handed to onMessage.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        CustomMessage customMessage = new CustomMessage();
        customMessage.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        onMessage(context, customMessage);
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}

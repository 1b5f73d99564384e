/*
 * Turns a list of messages into single-line TextViews that are styled the same way. The list
 * returned by getMarqueeViews is the same instance that setData refills.
 */
package com.rn.app.marquee;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页跑马灯的条目工厂：每条消息生成一个单行TextView，由MarqueeViewSuper轮播
 */
public class HomeFragmentMarqueeFactory {

    private Context context;
    private List<TextView> marqueeViews = new ArrayList<>();

    public HomeFragmentMarqueeFactory(Context context) {
        this.context = context;
    }

    /**
     * 用新数据替换全部条目；显示要等MarqueeViewSuper.postStart()
     */
    public void setData(List<HomeFragmentMarqueeInfo> list) {
        // Clearing first makes each call a full replacement, never an append.
        marqueeViews.clear();
        // A null list throws NullPointerException here; an empty list leaves no views.
        for (HomeFragmentMarqueeInfo info : list) {
            TextView textView = new TextView(context);
            textView.setText(info.getMsg());
            // setTextSize with a bare number takes the size in scaled pixels.
            textView.setTextSize(12);
            textView.setTextColor(0xff333333);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            marqueeViews.add(textView);
        }
    }

    public List<TextView> getMarqueeViews() {
        return marqueeViews;
    }
}

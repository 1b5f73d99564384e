/*
 * Keeps a ScrollView parent from taking drags: every touch event that passes through this layout
 * sets the scroll view's disallow-intercept flag before normal dispatch.
 */
package com.rn.app.tencentmap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

/**
 * Holds the map inside a ScrollView. While a finger is on the map the ScrollView does not take the
 * touch, so dragging moves the map instead of scrolling the page.
 */
public class MapRelativelayout extends RelativeLayout {
    private ScrollView scrollView;

    public MapRelativelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must be called before the first touch, because dispatchTouchEvent uses scrollView without a
     * null check.
     */
    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The flag is true for down and move and false on ACTION_UP. getAction keeps the pointer
        // index bits, so only the lift of the last finger equals ACTION_UP.
        scrollView.requestDisallowInterceptTouchEvent(ev.getAction() != MotionEvent.ACTION_UP);
        return super.dispatchTouchEvent(ev);
    }
}

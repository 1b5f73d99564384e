/*
 * A ScrollView that passes every change of its scroll position, new and old, to one listener set
 * with setScrollViewListener.
 */
package com.rn.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的ScrollView
 */
public class MyScrollView extends ScrollView {

    /**
     * Only one listener is kept: setting another replaces it, and null stops the callbacks.
     */
    private ScrollViewListener scrollViewListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface ScrollViewListener {
        void onScrollChanged(MyScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // Scrolls can come before a listener is set (restored state, layout).
        if (scrollViewListener != null) {
            // Forwards the same four values plus this view, so one listener can serve several
            // scroll views.
            scrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}

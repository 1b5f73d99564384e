/*
 * A ViewPager that sizes itself to the current page's registered view, for use inside a
 * ScrollView. Pages register their root views by position with setObjectForPosition. onMeasure
 * measures the view for the current item at its natural height and fixes the pager's height to it.
 * Each page selection requests a new layout, so the height follows the page.
 */
package com.rn.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * 放在ScrollView里的ViewPager：高度取当前页的内容高度，切换页面时重新量高。
 * 各页通过setObjectForPosition登记自己的根view。
 */
public class ViewPagerForScrollView extends ViewPager {

    /**
     * Keyed by page position; a later registration for the same position replaces the earlier
     * view.
     */
    private Map<Integer, View> mChildrenViews = new HashMap<>();

    public ViewPagerForScrollView(Context context) {
        this(context, null);
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = mChildrenViews.get(getCurrentItem());
        // With no view registered for the current item, the pager measures like a plain ViewPager.
        if (child != null) {
            // An UNSPECIFIED height lets the page take its full content height, whatever limit the
            // pager itself was given.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setObjectForPosition(View view, int position) {
        mChildrenViews.put(position, view);
    }
}

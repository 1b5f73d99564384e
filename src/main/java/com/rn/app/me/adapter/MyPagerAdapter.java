/*
 * Supplies a ViewPager with pages from a list of views that are already built. When the pager asks
 * for a page, the view is added to the container, and when the pager drops the page, the view is
 * removed. The view itself is returned as the page key, so isViewFromObject only needs an identity
 * check.
 */
package com.rn.app.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class MyPagerAdapter extends PagerAdapter {

    private Context context;

    private ArrayList<View> list;

    public MyPagerAdapter() {
    }

    public MyPagerAdapter(Context context, ArrayList<View> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // wrap the position into the range of the view list
        position %= list.size();
        View view = list.get(position);
        // A view can have only one parent, so destroyItem must remove this view before the pager
        // asks for the same position again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}

/*
 * Serves a ViewPager from a list of ready-made page views. instantiateItem attaches the view at a
 * position to the container and returns that same view as the page key, so isViewFromObject can
 * match keys by identity. destroyItem detaches the view it looks up again by position.
 */
package com.rn.app.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends PagerAdapter {
    private List<View> lists;

    public MyPagerAdapter() {
        setLists(new ArrayList<>());
    }

    public void addView(View view) {
        // The count changes at once; a ViewPager already showing this adapter expects
        // notifyDataSetChanged after such a change.
        lists.add(view);
    }

    @Override

    public int getCount() {
        return lists.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view==o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View v=lists.get(position);
        container.addView(v);
        return v;
    }
    //销毁一个页卡
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is looked up by position, so the list must still hold the same view at that
        // index when the page is destroyed.
        container.removeView(lists.get(position));
    }
    public List<View> getLists() {
        return lists;
    }

    public void setLists(List<View> lists) {
        // Replaces the backing list itself, so later changes made through that list reference also
        // change what getCount and instantiateItem see.
        this.lists = lists;
    }
}

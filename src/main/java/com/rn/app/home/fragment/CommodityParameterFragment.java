/*
 * Shows the parameter page inside a scrolling pager. It inflates its layout only once and keeps it
 * in rootView, so later onCreateView calls return the same view. It then registers that view with
 * the pager at position 1. viewPager has no binding annotation; it gets a value only through
 * setViewPager, which must be called before the view is created.
 */
package com.rn.app.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.rn.app.R;
import com.rn.app.base.BaseFragment;
import com.rn.app.view.ViewPagerForScrollView;

public class CommodityParameterFragment extends BaseFragment {
    ViewPagerForScrollView viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_parameter, container, false);
            ButterKnife.bind(this, rootView);
            init();
        }
        return rootView;
    }



    private void init() {
        viewPager.setObjectForPosition(rootView, 1);
    }

    public ViewPagerForScrollView getViewPager() {
        return viewPager;
    }

    public void setViewPager(ViewPagerForScrollView viewPager) {
        this.viewPager = viewPager;
    }
}

/*
 * Shows product details in a WebView inside a scrolling pager. The first onCreateView inflates and
 * binds the layout, registers the root view at pager position 0, and loads a page built from the
 * int argument "goodsId". Later calls reuse rootView and do not reload the page. Both the
 * arguments and setViewPager must be set before the view is created.
 */
package com.rn.app.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rn.app.R;
import com.rn.app.base.BaseFragment;
import com.rn.app.view.ViewPagerForScrollView;

public class DetailsFragment extends BaseFragment {
    @BindView(R.id.webView)
    WebView webView;

    ViewPagerForScrollView viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.web_view_details_fragment, container, false);
            ButterKnife.bind(this, rootView);
            init();
        }
        return rootView;
    }

    public void init() {
        // getInt yields 0 when the key is absent, so the query would then carry goodsId=0. For
        // example, an id of 42 ends the URL with goodsId=42.
        int goodsId = getArguments().getInt("goodsId");
        viewPager.setObjectForPosition(rootView, 0);
        String url = "https://api.shop.example/goods/?goodsId=" + goodsId;
        webView.loadUrl(url);

    }

    public ViewPagerForScrollView getViewPager() {
        return viewPager;
    }

    public void setViewPager(ViewPagerForScrollView viewPager) {
        this.viewPager = viewPager;
    }
}

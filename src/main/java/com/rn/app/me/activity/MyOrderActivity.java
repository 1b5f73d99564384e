/*
 * Shows the user's orders as five swipeable tabs (all, awaiting payment, awaiting receipt,
 * refund/after-sales, awaiting review), each backed by its own fragment in a SlidingPageAdapter
 * that the SlidingTabLayout mirrors. The launching intent's "title" extra names the tab to open
 * first, and the title is mapped to its index in the order the fragments were added.
 */
package com.rn.app.me.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.me.adapter.SlidingPageAdapter;
import com.rn.app.me.fragment.AllOrdersFragment;
import com.rn.app.me.fragment.AppraiseFragment;
import com.rn.app.me.fragment.ObligationFragment;
import com.rn.app.me.fragment.ReceivingFragment;
import com.rn.app.me.fragment.RefundSaleFragment;
import com.rn.app.view.TitleBarView;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    /**
     * Holds the fragments and titles in insertion order, which fixes each tab's index.
     */
    SlidingPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_80c956, false);
        init();
    }

    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        adapter = new SlidingPageAdapter(fragmentManager);
        adapter.addFragment(new AllOrdersFragment(), "全部订单");
        adapter.addFragment(new ObligationFragment(), "待付款");
        adapter.addFragment(new ReceivingFragment(), "待收货");
        adapter.addFragment(new RefundSaleFragment(), "退款/售后");
        adapter.addFragment(new AppraiseFragment(), "待评价");
        vp.setAdapter(adapter);
        // setViewPager must follow vp.setAdapter, because the tab strip takes its titles from the
        // adapter's pages.
        ctl.setViewPager(vp);
        // Only the first tab's title is drawn bold.
        ctl.getTitleView(0).getPaint().setFakeBoldText(true);

        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        // -1 marks a title that matches none of the five tabs.
        int tabIndex = -1;
        // The case labels must match the titles passed to addFragment exactly; for example "待收货"
        // gives 2, the third tab.
        switch (title) {
            case "全部订单":
                tabIndex = 0;
                break;
            case "待付款":
                tabIndex = 1;
                break;
            case "待收货":
                tabIndex = 2;
                break;
            case "退款/售后":
                tabIndex = 3;
                break;
            case "待评价":
                tabIndex = 4;
                break;
        }

        // For -1 no case applies and setCurrentItem is not called, so the pager stays on its
        // initial page.
        switch (tabIndex) {
            case 0:
                vp.setCurrentItem(0);
                break;
            case 1:
                vp.setCurrentItem(1);
                break;
            case 2:
                vp.setCurrentItem(2);
                break;
            case 3:
                vp.setCurrentItem(3);
                break;
            case 4:
                vp.setCurrentItem(4);
                break;
        }
    }
}

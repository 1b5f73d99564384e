/*
 * Shows three coupon tabs, each a fragment page in a ViewPager, with a sliding tab strip linked to
 * the pager. onCreate sets the layout and binds the views before init runs, because init uses the
 * bound titleBarView, vp and ctl.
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
import com.rn.app.me.fragment.HasCouponsFragment;
import com.rn.app.me.fragment.OutCouponsFragment;
import com.rn.app.me.fragment.UnusedCouponsFragment;
import com.rn.app.view.TitleBarView;

public class CouponsActivity extends BaseActivity {

    SlidingPageAdapter adapter;

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_80c956, false);
        init();
    }

    public void init(){

        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        FragmentManager manager = getSupportFragmentManager();
        adapter = new SlidingPageAdapter(manager);
        // Tabs take the order in which fragments are added; the first one added becomes index 0,
        // the tab that is made bold below.
        adapter.addFragment(new UnusedCouponsFragment(),"全部");
        adapter.addFragment(new HasCouponsFragment(),"未使用");
        adapter.addFragment(new OutCouponsFragment(),"已使用");
        vp.setAdapter(adapter);

        // The tab strip reads its titles from the pager's adapter, so it is linked only after
        // vp.setAdapter has run.
        ctl.setViewPager(vp);
        // Only the first tab title starts bold; nothing here changes the styling when the user
        // switches pages.
        ctl.getTitleView(0).getPaint().setFakeBoldText(true);
    }
}

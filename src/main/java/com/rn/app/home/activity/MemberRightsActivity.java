/*
 * A member benefits screen with two swipeable tabs. onCreate sets the layout, binds views, makes
 * the status bar transparent and pushes the title bar below it. init then wires taps and fills the
 * pager: any tap on the title bar closes the screen, the open image starts PrivilegedUserActivity,
 * and two fragments are added in tab order with their titles.
 */
package com.rn.app.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.home.fragment.FreeFoodFragment;
import com.rn.app.home.fragment.FridayMemberFragment;
import com.rn.app.me.adapter.SlidingPageAdapter;
import com.satsna.titlebar.view.TitleBarView;

public class MemberRightsActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.img_open)
    ImageView img_open;
    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.vp)
    ViewPager vp;
    SlidingPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_rights);
        ButterKnife.bind(this);
        // This must follow binding, since it is given the bound titleBarView.
        ImmersionBar.with(this)
                .titleBarMarginTop(titleBarView)
                .transparentStatusBar()
                .init();
        init();
    }

    private void init() {
        titleBarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        img_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PrivilegedUserActivity.class);
            }
        });
        FragmentManager mFragmentManager = getSupportFragmentManager();
        adapter = new SlidingPageAdapter(mFragmentManager);
        adapter.addFragment(new FridayMemberFragment(), "周五会员专享");
        adapter.addFragment(new FreeFoodFragment(), "会员免费领菜");
        vp.setAdapter(adapter);
        stl.setViewPager(vp);
        // Only the first tab's title is made bold here; the tab views exist only after
        // setViewPager, so this line must follow it.
        stl.getTitleView(0).getPaint().setFakeBoldText(true);
    }
}

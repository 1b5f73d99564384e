/*
 * Connects MainActivity's bottom navigation and pager to the layout. Four clickable tab
 * containers, their icon and label views, tv_gross and a ViewPager2 are looked up by id and
 * written into the activity's fields. Each container gets a debouncing listener that forwards the
 * click, with the clicked view, to target.onClick. unbind nulls every field, removes the four
 * listeners and forgets the target, so it may run only once.
 */
package com.rn.app.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rn.app.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The four click views are kept here so unbind can detach their listeners after the activity's
   * own fields are nulled.
   */
  private View llFirstClickView;
  private View llCouponsClickView;
  private View llOrdersClickView;
  private View llFourthClickView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView keeps the plain View for the listener; castView then checks its type before
    // it goes into the field.
    view = Utils.findRequiredView(source, R.id.ll_first, "field 'll_first' and method 'onClick'");
    target.ll_first = Utils.castView(view, R.id.ll_first, "field 'll_first'", LinearLayout.class);
    llFirstClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_first = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'iv_first'", ImageView.class);
    target.tv_first = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tv_first'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupons, "field 'll_coupons' and method 'onClick'");
    target.ll_coupons = Utils.castView(view, R.id.ll_coupons, "field 'll_coupons'", LinearLayout.class);
    llCouponsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_coupons = Utils.findRequiredViewAsType(source, R.id.iv_coupons, "field 'iv_coupons'", ImageView.class);
    target.tv_coupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'tv_coupons'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_orders, "field 'll_orders' and method 'onClick'");
    // Unlike the other three containers, ll_orders must be a RelativeLayout; changing its type in
    // the layout makes this cast throw.
    target.ll_orders = Utils.castView(view, R.id.ll_orders, "field 'll_orders'", RelativeLayout.class);
    llOrdersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_orders = Utils.findRequiredViewAsType(source, R.id.iv_orders, "field 'iv_orders'", ImageView.class);
    target.tv_orders = Utils.findRequiredViewAsType(source, R.id.tv_orders, "field 'tv_orders'", TextView.class);
    // tv_gross sits outside the click containers and gets no listener.
    target.tv_gross = Utils.findRequiredViewAsType(source, R.id.tv_gross, "field 'tv_gross'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fourth, "field 'll_fourth' and method 'onClick'");
    target.ll_fourth = Utils.castView(view, R.id.ll_fourth, "field 'll_fourth'", LinearLayout.class);
    llFourthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_fourth = Utils.findRequiredViewAsType(source, R.id.iv_fourth, "field 'iv_fourth'", ImageView.class);
    target.tv_fourth = Utils.findRequiredViewAsType(source, R.id.tv_fourth, "field 'tv_fourth'", TextView.class);
    target.vp_home = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vp_home'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw above.
    this.target = null;

    target.ll_first = null;
    target.iv_first = null;
    target.tv_first = null;
    target.ll_coupons = null;
    target.iv_coupons = null;
    target.tv_coupons = null;
    target.ll_orders = null;
    target.iv_orders = null;
    target.tv_orders = null;
    target.tv_gross = null;
    target.ll_fourth = null;
    target.iv_fourth = null;
    target.tv_fourth = null;
    target.vp_home = null;

    // Detaching the listeners stops the views from holding anonymous classes that reference the
    // activity.
    llFirstClickView.setOnClickListener(null);
    llFirstClickView = null;
    llCouponsClickView.setOnClickListener(null);
    llCouponsClickView = null;
    llOrdersClickView.setOnClickListener(null);
    llOrdersClickView = null;
    llFourthClickView.setOnClickListener(null);
    llFourthClickView = null;
  }
}

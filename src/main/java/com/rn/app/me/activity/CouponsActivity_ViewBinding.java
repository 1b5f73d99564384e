/*
 * Binds CouponsActivity's tab layout, pager and title bar from a source view; unbind nulls those
 * three fields and may be called only once.
 */
package com.rn.app.me.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rn.app.R;
import com.rn.app.view.TitleBarView;

public class CouponsActivity_ViewBinding implements Unbinder {
  private CouponsActivity target;

  public CouponsActivity_ViewBinding(CouponsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * No click listeners are set, so unlike bindings that have click handlers, this class keeps no
   * view references apart from the target.
   */
  public CouponsActivity_ViewBinding(CouponsActivity target, View source) {
    this.target = target;

    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
  }

  @Override
  public void unbind() {
    CouponsActivity target = this.target;
    // The target is nulled right after this check, so a repeated unbind throws here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctl = null;
    target.vp = null;
    target.titleBarView = null;
  }
}

/*
 * Finds the title bar, open image, sliding tab layout and ViewPager of a MemberRightsActivity by
 * id and assigns them to its fields; unbind sets each back to null and drops the target.
 */
package com.rn.app.home.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rn.app.R;
import com.satsna.titlebar.view.TitleBarView;

public class MemberRightsActivity_ViewBinding implements Unbinder {
  private MemberRightsActivity target;

  public MemberRightsActivity_ViewBinding(MemberRightsActivity target) {
    // Uses the window decor view as the search root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MemberRightsActivity_ViewBinding(MemberRightsActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.img_open = Utils.findRequiredViewAsType(source, R.id.img_open, "field 'img_open'", ImageView.class);
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MemberRightsActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.img_open = null;
    target.stl = null;
    target.vp = null;
  }
}

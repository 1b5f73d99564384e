/*
 * Finds the back image, title text and web container of a HotPotActivity by id and stores them in
 * its fields; unbind nulls the fields and drops the stored target.
 */
package com.rn.app.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class HotPotActivity_ViewBinding implements Unbinder {
  private HotPotActivity target;

  public HotPotActivity_ViewBinding(HotPotActivity target) {
    // The window's decor view is the root searched, so this works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public HotPotActivity_ViewBinding(HotPotActivity target, View source) {
    this.target = target;

    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HotPotActivity target = this.target;
    // Calling unbind twice throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_left = null;
    target.tv_title = null;
    target.web = null;
  }
}

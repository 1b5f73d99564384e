/*
 * Looks up DialogWebActivity's back image, title text and web container by id from a root view,
 * and clears them again in unbind; no click listeners are bound.
 */
package com.rn.app.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class DialogWebActivity_ViewBinding implements Unbinder {
  private DialogWebActivity target;

  /**
   * The activity's window decor view serves as the lookup root.
   */
  public DialogWebActivity_ViewBinding(DialogWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogWebActivity_ViewBinding(DialogWebActivity target, View source) {
    this.target = target;

    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogWebActivity target = this.target;
    // A second call throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_left = null;
    target.tv_title = null;
    target.web = null;
  }
}

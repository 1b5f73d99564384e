/*
 * Stores the title bar of a NewAddressActivity found by id, throwing if it is missing or not a
 * TitleBarView; unbind nulls it and the target, and throws if already run.
 */
package com.rn.app.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;
import com.satsna.titlebar.view.TitleBarView;

public class NewAddressActivity_ViewBinding implements Unbinder {
  private NewAddressActivity target;

  public NewAddressActivity_ViewBinding(NewAddressActivity target) {
    // The decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public NewAddressActivity_ViewBinding(NewAddressActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
  }

  @Override
  public void unbind() {
    NewAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
  }
}

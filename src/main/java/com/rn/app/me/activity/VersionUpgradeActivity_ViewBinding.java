/*
 * Binds the four ButterKnife-annotated views of VersionUpgradeActivity and clears them again. Each
 * view is looked up by id in a source view and assigned to the matching field. unbind nulls those
 * fields, and it can be called only once.
 */
package com.rn.app.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;
import com.rn.app.view.TitleBarView;

public class VersionUpgradeActivity_ViewBinding implements Unbinder {
  private VersionUpgradeActivity target;

  @UiThread
  public VersionUpgradeActivity_ViewBinding(VersionUpgradeActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionUpgradeActivity_ViewBinding(VersionUpgradeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has the wrong type.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.tv_off = Utils.findRequiredViewAsType(source, R.id.tv_off, "field 'tv_off'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_narrate = Utils.findRequiredViewAsType(source, R.id.tv_narrate, "field 'tv_narrate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionUpgradeActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these four fields are cleared; views the activity takes from the dialog layout are not
    // touched.
    target.titleBarView = null;
    target.tv_off = null;
    target.tv_number = null;
    target.tv_narrate = null;
  }
}

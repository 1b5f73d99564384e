/*
 * Connects MobileNoActivity's title bar and phone input fields to the views with matching ids, and
 * clears them again on unbind. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.rn.app.me.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;
import com.rn.app.view.TitleBarView;

public class MobileNoActivity_ViewBinding implements Unbinder {
  private MobileNoActivity target;

  /**
   * Searches the activity's whole window through its decor view.
   */
  public MobileNoActivity_ViewBinding(MobileNoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MobileNoActivity_ViewBinding(MobileNoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.et_mobile_no = Utils.findRequiredViewAsType(source, R.id.et_mobile_no, "field 'et_mobile_no'", EditText.class);
  }

  @Override
  public void unbind() {
    MobileNoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.et_mobile_no = null;
  }
}

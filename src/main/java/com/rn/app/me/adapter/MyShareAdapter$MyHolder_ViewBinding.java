/*
 * Binds the name text view of a MyShareAdapter holder and releases it on unbind. unbind throws if
 * called after the bindings are cleared.
 */
package com.rn.app.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class MyShareAdapter$MyHolder_ViewBinding implements Unbinder {
  private MyShareAdapter.MyHolder target;

  public MyShareAdapter$MyHolder_ViewBinding(MyShareAdapter.MyHolder target, View source) {
    this.target = target;

    // This throws if item_my_share has no TextView with id tv_name.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    MyShareAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}

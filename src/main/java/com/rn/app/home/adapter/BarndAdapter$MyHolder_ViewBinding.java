/*
 * Fills the holder's single text field with the view R.id.auto_tv from the item view, and clears
 * it again on unbind; the lookup throws if that id is missing or is not a TextView.
 */
package com.rn.app.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class BarndAdapter$MyHolder_ViewBinding implements Unbinder {
  private BarndAdapter.MyHolder target;

  public BarndAdapter$MyHolder_ViewBinding(BarndAdapter.MyHolder target, View source) {
    this.target = target;

    target.auto_tv = Utils.findRequiredViewAsType(source, R.id.auto_tv, "field 'auto_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    BarndAdapter.MyHolder target = this.target;
    // unbind works only once, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auto_tv = null;
  }
}

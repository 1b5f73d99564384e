/*
 * Fills the two view fields of a GoodListFragmnetTabAdapter row holder by finding tv_name and
 * rl_bg in the row view and casting each to its type; unbind later nulls both fields.
 */
package com.rn.app.second.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class GoodListFragmnetTabAdapter$MyHolder_ViewBinding implements Unbinder {
  private GoodListFragmnetTabAdapter.MyHolder target;

  public GoodListFragmnetTabAdapter$MyHolder_ViewBinding(GoodListFragmnetTabAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoodListFragmnetTabAdapter.MyHolder target = this.target;
    // The target is cleared before its fields, so a second unbind finds it null and throws; each
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.rl_bg = null;
  }
}

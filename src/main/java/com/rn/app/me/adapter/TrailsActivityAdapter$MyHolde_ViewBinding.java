/*
 * Wires the name and cost text views of a TrailsActivityAdapter.MyHolde row and later releases
 * them. The constructor fetches each from source by id as a required TextView, and unbind clears
 * both fields and drops the holder.
 */
package com.rn.app.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class TrailsActivityAdapter$MyHolde_ViewBinding implements Unbinder {
  private TrailsActivityAdapter.MyHolde target;

  public TrailsActivityAdapter$MyHolde_ViewBinding(TrailsActivityAdapter.MyHolde target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_cost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tv_cost'", TextView.class);
  }

  @Override
  public void unbind() {
    TrailsActivityAdapter.MyHolde target = this.target;
    // A second unbind finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_cost = null;
  }
}

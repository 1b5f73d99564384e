/*
 * Connects the three view fields of TopTypeAdapter.MyHolder to views found by id inside one row,
 * and later clears them. ButterKnife.bind in the holder's constructor creates this binding, and
 * unbind may run only once per binding.
 */
package com.rn.app.second.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TopTypeAdapter$MyHolder_ViewBinding implements Unbinder {
  private TopTypeAdapter.MyHolder target;

  public TopTypeAdapter$MyHolder_ViewBinding(TopTypeAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the row has no view with that id or the view is not of the
    // stated type.
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.civ_show = Utils.findRequiredViewAsType(source, R.id.civ_show, "field 'civ_show'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    TopTypeAdapter.MyHolder target = this.target;
    // A second unbind call throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_head = null;
    target.civ_show = null;
    target.tv_name = null;
  }
}

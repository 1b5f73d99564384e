/*
 * Connects the three view fields of popupTypeAdapter.MyHolder to views found by id inside one row,
 * and later clears them. ButterKnife.bind in that holder's constructor creates this binding, and
 * only one unbind call is allowed.
 */
package com.rn.app.second.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class popupTypeAdapter$MyHolder_ViewBinding implements Unbinder {
  private popupTypeAdapter.MyHolder target;

  public popupTypeAdapter$MyHolder_ViewBinding(popupTypeAdapter.MyHolder target, View source) {
    this.target = target;

    // Binding stops with an error if the row layout has no view with one of these ids or the view
    // is of another type.
    target.civ_show = Utils.findRequiredViewAsType(source, R.id.civ_show, "field 'civ_show'", ImageView.class);
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    popupTypeAdapter.MyHolder target = this.target;
    // Calling unbind again throws here, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_show = null;
    target.civ_head = null;
    target.tv_name = null;
  }
}

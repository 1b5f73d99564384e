/*
 * Fills the cart-row holder's eight views from its item view and clears them on unbind. The icon
 * must be a RoundedRatioImageView; the rest are plain TextViews and ImageViews. Each lookup
 * throws, naming the quoted field, if its id is missing or the view has a different type. The
 * plus, minus and check images get no click handling here; the adapter attaches their listeners
 * each time a row is bound.
 */
package com.rn.app.third.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;
import com.rn.app.view.RoundedRatioImageView;

public class ThirdRvFragmentAdapter$MyHolder_ViewBinding implements Unbinder {
  private ThirdRvFragmentAdapter.MyHolder target;

  public ThirdRvFragmentAdapter$MyHolder_ViewBinding(ThirdRvFragmentAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", RoundedRatioImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.img_plus = Utils.findRequiredViewAsType(source, R.id.img_plus, "field 'img_plus'", ImageView.class);
    target.img_subtract = Utils.findRequiredViewAsType(source, R.id.img_subtract, "field 'img_subtract'", ImageView.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThirdRvFragmentAdapter.MyHolder target = this.target;
    // Clearing twice throws, so each binding's unbind runs once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so a released holder no longer keeps its item view's children
    // reachable.
    target.img_icon = null;
    target.tv_name = null;
    target.tv_unit = null;
    target.tv_price = null;
    target.tv_number = null;
    target.img_plus = null;
    target.img_subtract = null;
    target.img_check = null;
  }
}

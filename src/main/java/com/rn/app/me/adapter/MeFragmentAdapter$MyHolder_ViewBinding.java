/*
 * Binds the six views of a MeFragmentAdapter holder to its item view. These are two rounded
 * images, three text views and the add-to-cart image. unbind nulls all six once.
 */
package com.rn.app.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rn.app.R;

public class MeFragmentAdapter$MyHolder_ViewBinding implements Unbinder {
  private MeFragmentAdapter.MyHolder target;

  public MeFragmentAdapter$MyHolder_ViewBinding(MeFragmentAdapter.MyHolder target, View source) {
    this.target = target;

    // iv_icon and riv_icon1 must be RoundedImageView instances in item_me_xrv and img_add_cart an
    // ImageView. Any other type or a missing id throws.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", RoundedImageView.class);
    target.riv_icon1 = Utils.findRequiredViewAsType(source, R.id.riv_icon1, "field 'riv_icon1'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.tv_cost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tv_cost'", TextView.class);
    target.img_add_cart = Utils.findRequiredViewAsType(source, R.id.img_add_cart, "field 'img_add_cart'", ImageView.class);
  }

  @Override
  public void unbind() {
    MeFragmentAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws IllegalStateException.
    this.target = null;

    target.iv_icon = null;
    target.riv_icon1 = null;
    target.tv_name = null;
    target.tv_comment = null;
    target.tv_cost = null;
    target.img_add_cart = null;
  }
}

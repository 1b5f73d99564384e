/*
 * Connects a HomeFragmentXSMSAdapter.MyHolder to the six views of an item_xsms row: the picture,
 * its sold-out overlay, the cart button and three text fields. unbind nulls all six fields and
 * clears target, so a second call throws.
 */
package com.rn.app.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rn.app.R;

public class HomeFragmentXSMSAdapter$MyHolder_ViewBinding implements Unbinder {
  private HomeFragmentXSMSAdapter.MyHolder target;

  public HomeFragmentXSMSAdapter$MyHolder_ViewBinding(HomeFragmentXSMSAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Both image fields must be RoundedImageView in the layout and the cart button an ImageView. A
    // lookup with a missing id or a different class throws, and the quoted field text names the
    // field.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", RoundedImageView.class);
    target.riv_icon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'riv_icon'", RoundedImageView.class);
    target.img_add_cart = Utils.findRequiredViewAsType(source, R.id.img_add_cart, "field 'img_add_cart'", ImageView.class);
    target.tv_original = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tv_original'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_surplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tv_surplus'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragmentXSMSAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so calling unbind again throws instead of repeating the
    // work.
    this.target = null;

    target.iv_icon = null;
    target.riv_icon = null;
    target.img_add_cart = null;
    target.tv_original = null;
    target.tv_price = null;
    target.tv_surplus = null;
  }
}

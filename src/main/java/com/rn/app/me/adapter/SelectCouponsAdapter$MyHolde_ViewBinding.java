/*
 * Copies the coupon ImageView of a row into SelectCouponsAdapter.MyHolde, and nulls it on unbind.
 * A second unbind throws, because the holder reference is already cleared.
 */
package com.rn.app.me.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class SelectCouponsAdapter$MyHolde_ViewBinding implements Unbinder {
  private SelectCouponsAdapter.MyHolde target;

  public SelectCouponsAdapter$MyHolde_ViewBinding(SelectCouponsAdapter.MyHolde target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if img_discount_coupon is absent or is not an ImageView.
    target.img_discount_coupon = Utils.findRequiredViewAsType(source, R.id.img_discount_coupon, "field 'img_discount_coupon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectCouponsAdapter.MyHolde target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_discount_coupon = null;
  }
}

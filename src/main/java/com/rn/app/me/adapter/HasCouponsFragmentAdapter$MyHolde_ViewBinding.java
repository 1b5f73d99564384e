/*
 * Binds the coupon image view of a HasCouponsFragmentAdapter holder to its item view and nulls it
 * on unbind. unbind may run only once per binding.
 */
package com.rn.app.me.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class HasCouponsFragmentAdapter$MyHolde_ViewBinding implements Unbinder {
  private HasCouponsFragmentAdapter.MyHolde target;

  public HasCouponsFragmentAdapter$MyHolde_ViewBinding(HasCouponsFragmentAdapter.MyHolde target,
      View source) {
    this.target = target;

    // This throws if R.id.img_discount_coupon is absent from the row layout or is not an
    // ImageView.
    target.img_discount_coupon = Utils.findRequiredViewAsType(source, R.id.img_discount_coupon, "field 'img_discount_coupon'", ImageView.class);
  }

  @Override
  public void unbind() {
    HasCouponsFragmentAdapter.MyHolde target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_discount_coupon = null;
  }
}

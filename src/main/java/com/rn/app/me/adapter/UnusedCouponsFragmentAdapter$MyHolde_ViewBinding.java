/*
 * Wires the coupon image view of an UnusedCouponsFragmentAdapter.MyHolde row and releases it. The
 * constructor looks up img_discount_coupon in source as a required ImageView, and unbind nulls
 * that field and the held target, so a second call throws.
 */
package com.rn.app.me.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class UnusedCouponsFragmentAdapter$MyHolde_ViewBinding implements Unbinder {
  private UnusedCouponsFragmentAdapter.MyHolde target;

  public UnusedCouponsFragmentAdapter$MyHolde_ViewBinding(UnusedCouponsFragmentAdapter.MyHolde target,
      View source) {
    this.target = target;

    target.img_discount_coupon = Utils.findRequiredViewAsType(source, R.id.img_discount_coupon, "field 'img_discount_coupon'", ImageView.class);
  }

  @Override
  public void unbind() {
    UnusedCouponsFragmentAdapter.MyHolde target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_discount_coupon = null;
  }
}

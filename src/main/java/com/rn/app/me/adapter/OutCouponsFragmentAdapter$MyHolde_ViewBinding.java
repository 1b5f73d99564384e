/*
 * Binds the coupon image view of an OutCouponsFragmentAdapter.MyHolde from its row view and nulls
 * it on unbind. unbind works only once: a second call throws because the stored target is already
 * null.
 */
package com.rn.app.me.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class OutCouponsFragmentAdapter$MyHolde_ViewBinding implements Unbinder {
  private OutCouponsFragmentAdapter.MyHolde target;

  public OutCouponsFragmentAdapter$MyHolde_ViewBinding(OutCouponsFragmentAdapter.MyHolde target,
      View source) {
    this.target = target;

    target.img_discount_coupon = Utils.findRequiredViewAsType(source, R.id.img_discount_coupon, "field 'img_discount_coupon'", ImageView.class);
  }

  @Override
  public void unbind() {
    OutCouponsFragmentAdapter.MyHolde target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_discount_coupon = null;
  }
}

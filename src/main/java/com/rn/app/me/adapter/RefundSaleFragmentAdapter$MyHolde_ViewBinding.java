/*
 * Copies the eleven views of a refund/after-sale row into the fields of a
 * RefundSaleFragmentAdapter.MyHolde, and can clear them again. The constructor fills every field
 * from the given row view. unbind nulls the fields and drops the holder reference, so each binding
 * can be undone only once. The ButterKnife.bind call in the holder's constructor creates this
 * object.
 */
package com.rn.app.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class RefundSaleFragmentAdapter$MyHolde_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which marks the binding as cleared.
   */
  private RefundSaleFragmentAdapter.MyHolde target;

  public RefundSaleFragmentAdapter$MyHolde_ViewBinding(RefundSaleFragmentAdapter.MyHolde target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type, so a layout gap shows up when the holder is built.
    target.tv_payment_status = Utils.findRequiredViewAsType(source, R.id.tv_payment_status, "field 'tv_payment_status'", TextView.class);
    target.tv_consignment_state = Utils.findRequiredViewAsType(source, R.id.tv_consignment_state, "field 'tv_consignment_state'", TextView.class);
    target.tv_affirm_state = Utils.findRequiredViewAsType(source, R.id.tv_affirm_state, "field 'tv_affirm_state'", TextView.class);
    target.order_number = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'order_number'", TextView.class);
    target.tv_add_time = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tv_add_time'", TextView.class);
    target.img_one = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'img_one'", ImageView.class);
    target.img_two = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'img_two'", ImageView.class);
    target.img_three = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'img_three'", ImageView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundSaleFragmentAdapter.MyHolde target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder stays usable as an object, but its view fields are null from here on.
    target.tv_payment_status = null;
    target.tv_consignment_state = null;
    target.tv_affirm_state = null;
    target.order_number = null;
    target.tv_add_time = null;
    target.img_one = null;
    target.img_two = null;
    target.img_three = null;
    target.tv_count = null;
    target.tv_money = null;
    target.tv_payment = null;
  }
}

/*
 * Fills and later clears the eleven view fields of an appraise row holder, matching each field to
 * the widget with the same id in the row view. MyHolde's constructor triggers the construction
 * through ButterKnife.bind. unbind is allowed once per binding.
 */
package com.rn.app.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class AppraiseFragmentAdapter$MyHolde_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it becomes null after unbind, and a later call checks for that.
   */
  private AppraiseFragmentAdapter.MyHolde target;

  /**
   * Each lookup finds the view by id under source and casts it to the field type. A missing id
   * makes findRequiredViewAsType throw IllegalStateException, so item_appraise_fragment needs all
   * eleven ids, including tv_payment.
   */
  public AppraiseFragmentAdapter$MyHolde_ViewBinding(AppraiseFragmentAdapter.MyHolde target,
      View source) {
    this.target = target;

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
    // The holder is kept in a local so its fields can still be nulled after this.target is
    // cleared.
    AppraiseFragmentAdapter.MyHolde target = this.target;
    // Calling unbind twice throws here instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each view reference, tv_payment included, so the widgets can be released with the
    // row.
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

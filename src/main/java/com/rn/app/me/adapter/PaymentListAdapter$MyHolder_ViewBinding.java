/*
 * Binds the four text views of a payment-list row into a PaymentListAdapter.MyHolder and clears
 * them on unbind. The constructor looks up all four at once and fails if any id is missing. unbind
 * drops the stored target first, so calling it twice throws.
 */
package com.rn.app.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class PaymentListAdapter$MyHolder_ViewBinding implements Unbinder {
  private PaymentListAdapter.MyHolder target;

  public PaymentListAdapter$MyHolder_ViewBinding(PaymentListAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    target.tv_name_add = Utils.findRequiredViewAsType(source, R.id.tv_name_add, "field 'tv_name_add'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_data = null;
    target.tv_payment = null;
    target.tv_name_add = null;
  }
}

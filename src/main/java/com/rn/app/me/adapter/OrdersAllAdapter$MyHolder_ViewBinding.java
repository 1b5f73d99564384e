/*
 * Binds the single count text view of an OrdersAllAdapter.MyHolder row and nulls it on unbind.
 * unbind works only once and throws if the stored target is already cleared.
 */
package com.rn.app.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class OrdersAllAdapter$MyHolder_ViewBinding implements Unbinder {
  private OrdersAllAdapter.MyHolder target;

  public OrdersAllAdapter$MyHolder_ViewBinding(OrdersAllAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_numble = Utils.findRequiredViewAsType(source, R.id.tv_numble, "field 'tv_numble'", TextView.class);
  }

  @Override
  public void unbind() {
    OrdersAllAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_numble = null;
  }
}

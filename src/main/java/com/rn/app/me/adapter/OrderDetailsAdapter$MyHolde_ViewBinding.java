/*
 * Binds the five views of an order-details row, one rounded image and four text views, into an
 * OrderDetailsAdapter.MyHolde and clears them on unbind. The constructor does every lookup at
 * once. unbind works only once, since it nulls the stored target and throws when the target is
 * already null.
 */
package com.rn.app.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;
import com.rn.app.view.RoundedRatioImageView;

public class OrderDetailsAdapter$MyHolde_ViewBinding implements Unbinder {
  private OrderDetailsAdapter.MyHolde target;

  public OrderDetailsAdapter$MyHolde_ViewBinding(OrderDetailsAdapter.MyHolde target, View source) {
    this.target = target;

    // The image is requested as a RoundedRatioImageView, so the layout must declare that class at
    // riv_icon or the lookup fails.
    target.riv_icon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'riv_icon'", RoundedRatioImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_goods_number = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tv_goods_number'", TextView.class);
    target.tv_market_price = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tv_market_price'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsAdapter.MyHolde target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_icon = null;
    target.tv_name = null;
    target.tv_money = null;
    target.tv_goods_number = null;
    target.tv_market_price = null;
  }
}

/*
 * Fills the five view fields of FreeFoodAdapter.MyHoider from the item view and clears them on
 * unbind. Each lookup throws if its id is absent or has another view type, so tv_buy must be an
 * ImageView. A second unbind throws because the first leaves target null.
 */
package com.rn.app.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;
import com.rn.app.view.RoundedRatioImageView;

public class FreeFoodAdapter$MyHoider_ViewBinding implements Unbinder {
  private FreeFoodAdapter.MyHoider target;

  public FreeFoodAdapter$MyHoider_ViewBinding(FreeFoodAdapter.MyHoider target, View source) {
    this.target = target;

    target.riv_icon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'riv_icon'", RoundedRatioImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_shop_price = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tv_shop_price'", TextView.class);
    target.tv_marketPrice = Utils.findRequiredViewAsType(source, R.id.tv_marketPrice, "field 'tv_marketPrice'", TextView.class);
    // tv_buy is the view the adapter attaches its buy click listener to.
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", ImageView.class);
  }

  @Override
  public void unbind() {
    FreeFoodAdapter.MyHoider target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_icon = null;
    target.tv_name = null;
    target.tv_shop_price = null;
    target.tv_marketPrice = null;
    target.tv_buy = null;
  }
}

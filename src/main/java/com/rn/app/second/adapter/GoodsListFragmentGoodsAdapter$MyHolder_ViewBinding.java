/*
 * Fills the seven view fields of a GoodsListFragmentGoodsAdapter row holder. Each is found by id
 * in the row view and cast to its declared type: the image as RoundedRatioImageView, the detail
 * area as LinearLayout, the cart icon as ImageView and the rest as TextView. unbind reverses this
 * by nulling every field.
 */
package com.rn.app.second.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;
import com.rn.app.view.RoundedRatioImageView;

public class GoodsListFragmentGoodsAdapter$MyHolder_ViewBinding implements Unbinder {
  private GoodsListFragmentGoodsAdapter.MyHolder target;

  public GoodsListFragmentGoodsAdapter$MyHolder_ViewBinding(
      GoodsListFragmentGoodsAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup is required, so binding fails on a row layout that lacks any of these ids, and
    // the field name passed here identifies the one that is missing.
    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedRatioImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_narrate = Utils.findRequiredViewAsType(source, R.id.tv_narrate, "field 'tv_narrate'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_original_cost = Utils.findRequiredViewAsType(source, R.id.tv_original_cost, "field 'tv_original_cost'", TextView.class);
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    target.iv_shopping_trolley = Utils.findRequiredViewAsType(source, R.id.iv_shopping_trolley, "field 'iv_shopping_trolley'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsListFragmentGoodsAdapter.MyHolder target = this.target;
    // The target is dropped before its fields are nulled, so a repeated unbind hits this check and
    // throws instead of touching a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv = null;
    target.tv_name = null;
    target.tv_narrate = null;
    target.tv_price = null;
    target.tv_original_cost = null;
    target.ll_detail = null;
    target.iv_shopping_trolley = null;
  }
}

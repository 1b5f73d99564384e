/*
 * Fills the seven view fields of EvenMoreAdapter.MyHoider from the item view and nulls them on
 * unbind. riv_icon and iv_icon are both looked up as RoundedRatioImageView, and tv_buy as an
 * ImageView. The layout's views must have those types, or construction throws with the field named
 * in the message.
 */
package com.rn.app.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;
import com.rn.app.view.RoundedRatioImageView;

public class EvenMoreAdapter$MyHoider_ViewBinding implements Unbinder {
  private EvenMoreAdapter.MyHoider target;

  public EvenMoreAdapter$MyHoider_ViewBinding(EvenMoreAdapter.MyHoider target, View source) {
    this.target = target;

    target.riv_icon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'riv_icon'", RoundedRatioImageView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", RoundedRatioImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_evaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tv_evaluate'", TextView.class);
    target.tv_shop_price = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tv_shop_price'", TextView.class);
    target.tv_marketPrice = Utils.findRequiredViewAsType(source, R.id.tv_marketPrice, "field 'tv_marketPrice'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", ImageView.class);
  }

  @Override
  public void unbind() {
    EvenMoreAdapter.MyHoider target = this.target;
    // unbind works once: it takes target, clears the field so that a second call throws, then
    // drops every view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_icon = null;
    target.iv_icon = null;
    target.tv_name = null;
    target.tv_evaluate = null;
    target.tv_shop_price = null;
    target.tv_marketPrice = null;
    target.tv_buy = null;
  }
}

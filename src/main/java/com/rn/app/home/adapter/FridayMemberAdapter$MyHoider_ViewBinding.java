/*
 * Connects a FridayMemberAdapter.MyHoider to the views of its row. The constructor looks up five
 * views by id inside the given row view and stores each one in the matching holder field. unbind
 * later sets those fields back to null.
 */
package com.rn.app.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;
import com.rn.app.view.RoundedRatioImageView;

public class FridayMemberAdapter$MyHoider_ViewBinding implements Unbinder {
  private FridayMemberAdapter.MyHoider target;

  public FridayMemberAdapter$MyHoider_ViewBinding(FridayMemberAdapter.MyHoider target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in the row or the view is not of the given class. The
    // quoted field text names the field in that error.
    target.riv_icon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'riv_icon'", RoundedRatioImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_shop_price = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tv_shop_price'", TextView.class);
    target.tv_marketPrice = Utils.findRequiredViewAsType(source, R.id.tv_marketPrice, "field 'tv_marketPrice'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", ImageView.class);
  }

  @Override
  public void unbind() {
    FridayMemberAdapter.MyHoider target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_icon = null;
    target.tv_name = null;
    target.tv_shop_price = null;
    target.tv_marketPrice = null;
    target.tv_buy = null;
  }
}

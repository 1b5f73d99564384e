/*
 * Connects a HomeFragmentAdapter.MyHolder to the views of its two-column row. The constructor
 * finds fifteen views by id in the given row view, and unbind nulls every one of them. Fields
 * without a suffix belong to the first column and those ending in 1 or _1 to the second; rim_icon
 * exists only for the first column.
 */
package com.rn.app.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rn.app.R;

public class HomeFragmentAdapter$MyHolder_ViewBinding implements Unbinder {
  private HomeFragmentAdapter.MyHolder target;

  public HomeFragmentAdapter$MyHolder_ViewBinding(HomeFragmentAdapter.MyHolder target,
      View source) {
    this.target = target;

    // The first column's container must be a RelativeLayout and the second's a LinearLayout. If
    // item_first_fragment declares either id with another class, this lookup throws.
    target.ll_item_1 = Utils.findRequiredViewAsType(source, R.id.ll_item_1, "field 'll_item_1'", RelativeLayout.class);
    target.ll_item_2 = Utils.findRequiredViewAsType(source, R.id.ll_item_2, "field 'll_item_2'", LinearLayout.class);
    // All five image fields, the product pictures and the overlays, are looked up as
    // RoundedImageView. A plain ImageView under any of these ids would make the lookup fail.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", RoundedImageView.class);
    target.iv_icon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'iv_icon1'", RoundedImageView.class);
    target.riv_icon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'riv_icon'", RoundedImageView.class);
    target.riv_icon1 = Utils.findRequiredViewAsType(source, R.id.riv_icon1, "field 'riv_icon1'", RoundedImageView.class);
    target.rim_icon = Utils.findRequiredViewAsType(source, R.id.rim_icon, "field 'rim_icon'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tv_name_1'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price_1 = Utils.findRequiredViewAsType(source, R.id.tv_price_1, "field 'tv_price_1'", TextView.class);
    target.tv_original_cost = Utils.findRequiredViewAsType(source, R.id.tv_original_cost, "field 'tv_original_cost'", TextView.class);
    target.tv_original_cost_1 = Utils.findRequiredViewAsType(source, R.id.tv_original_cost_1, "field 'tv_original_cost_1'", TextView.class);
    // The two add-cart buttons are plain ImageView. Their ids must also exist in the row, because
    // each required lookup throws when the id is missing.
    target.img_add_cart = Utils.findRequiredViewAsType(source, R.id.img_add_cart, "field 'img_add_cart'", ImageView.class);
    target.img_add_cart_1 = Utils.findRequiredViewAsType(source, R.id.img_add_cart_1, "field 'img_add_cart_1'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragmentAdapter.MyHolder target = this.target;
    // Reading target and clearing it first makes a repeated unbind throw "Bindings already
    // cleared." instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views. Any later access
    // through the holder then fails with a NullPointerException.
    target.ll_item_1 = null;
    target.ll_item_2 = null;
    target.iv_icon = null;
    target.iv_icon1 = null;
    target.riv_icon = null;
    target.riv_icon1 = null;
    target.rim_icon = null;
    target.tv_name = null;
    target.tv_name_1 = null;
    target.tv_price = null;
    target.tv_price_1 = null;
    target.tv_original_cost = null;
    target.tv_original_cost_1 = null;
    target.img_add_cart = null;
    target.img_add_cart_1 = null;
  }
}

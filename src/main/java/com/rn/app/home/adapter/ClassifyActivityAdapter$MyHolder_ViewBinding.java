/*
 * Fills the six view fields of ClassifyActivityAdapter.MyHolder from an item view and clears them
 * again on unbind. Each lookup throws if its id is missing or the view has another type. The
 * adapter binds this same holder to either of its two item layouts, so both layouts must contain
 * all six ids with these view types.
 */
package com.rn.app.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;
import com.rn.app.view.RoundedRatioImageView;

public class ClassifyActivityAdapter$MyHolder_ViewBinding implements Unbinder {
  private ClassifyActivityAdapter.MyHolder target;

  public ClassifyActivityAdapter$MyHolder_ViewBinding(ClassifyActivityAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedRatioImageView.class);
    target.riv_cover = Utils.findRequiredViewAsType(source, R.id.riv_cover, "field 'riv_cover'", RoundedRatioImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_original_cost = Utils.findRequiredViewAsType(source, R.id.tv_original_cost, "field 'tv_original_cost'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.img_add_cart = Utils.findRequiredViewAsType(source, R.id.img_add_cart, "field 'img_add_cart'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClassifyActivityAdapter.MyHolder target = this.target;
    // A binding can be released only once; after the first call target is null, so a second call
    // throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv = null;
    target.riv_cover = null;
    target.tv_name = null;
    target.tv_original_cost = null;
    target.tv_price = null;
    target.img_add_cart = null;
  }
}

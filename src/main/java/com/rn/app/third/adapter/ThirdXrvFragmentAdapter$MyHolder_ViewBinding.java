/*
 * Fills the six view fields of ThirdXrvFragmentAdapter.MyHolder from an item view and empties them
 * again on unbind. MyHolder's constructor creates it through ButterKnife.bind.
 */
package com.rn.app.third.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;
import com.rn.app.view.RoundedRatioImageView;

public class ThirdXrvFragmentAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a repeated unbind is detected and rejected with an
   * IllegalStateException.
   */
  private ThirdXrvFragmentAdapter.MyHolder target;

  public ThirdXrvFragmentAdapter$MyHolder_ViewBinding(ThirdXrvFragmentAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, when the id is missing from
    // source or the view has another type. A layout mismatch therefore fails when the holder is
    // created, not later when it is bound.
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", RoundedRatioImageView.class);
    target.riv_icon1 = Utils.findRequiredViewAsType(source, R.id.riv_icon1, "field 'riv_icon1'", RoundedRatioImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_original_cost = Utils.findRequiredViewAsType(source, R.id.tv_original_cost, "field 'tv_original_cost'", TextView.class);
    target.img_add_cart = Utils.findRequiredViewAsType(source, R.id.img_add_cart, "field 'img_add_cart'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThirdXrvFragmentAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the item views.
    target.img_icon = null;
    target.riv_icon1 = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_original_cost = null;
    target.img_add_cart = null;
  }
}

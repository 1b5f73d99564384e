/*
 * Fills the six view fields of DetailsDishesAdapter.MyHolder from the item view and nulls them on
 * unbind. The two image fields are looked up as RoundedImageView and the cart button as ImageView.
 * Any id that is missing or has another view type makes the constructor throw, with the field
 * named in the message.
 */
package com.rn.app.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rn.app.R;

public class DetailsDishesAdapter$MyHolder_ViewBinding implements Unbinder {
  private DetailsDishesAdapter.MyHolder target;

  public DetailsDishesAdapter$MyHolder_ViewBinding(DetailsDishesAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", RoundedImageView.class);
    target.riv_icon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'riv_icon'", RoundedImageView.class);
    target.tv_name_add = Utils.findRequiredViewAsType(source, R.id.tv_name_add, "field 'tv_name_add'", TextView.class);
    target.tv_m = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tv_m'", TextView.class);
    target.tv_original = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tv_original'", TextView.class);
    target.img_add_cart = Utils.findRequiredViewAsType(source, R.id.img_add_cart, "field 'img_add_cart'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailsDishesAdapter.MyHolder target = this.target;
    // A binding can be released only once; after the first call target is null, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_icon = null;
    target.riv_icon = null;
    target.tv_name_add = null;
    target.tv_m = null;
    target.tv_original = null;
    target.img_add_cart = null;
  }
}

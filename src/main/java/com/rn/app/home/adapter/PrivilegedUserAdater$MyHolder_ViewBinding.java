/*
 * Binds the five row views of a PrivilegedUserAdater.MyHolder from the row view: the rounded
 * image, name, price, original price and add-to-cart icon. unbind releases them again.
 * ButterKnife.bind(holder, view) locates this class by the holder's class name followed by
 * _ViewBinding.
 */
package com.rn.app.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rn.app.R;

public class PrivilegedUserAdater$MyHolder_ViewBinding implements Unbinder {
  private PrivilegedUserAdater.MyHolder target;

  @UiThread
  public PrivilegedUserAdater$MyHolder_ViewBinding(PrivilegedUserAdater.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted field in its message, if source
    // lacks the id or the view is not of the requested class. The layout must therefore contain
    // all five ids.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_original = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tv_original'", TextView.class);
    target.img_add_cart = Utils.findRequiredViewAsType(source, R.id.img_add_cart, "field 'img_add_cart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivilegedUserAdater.MyHolder target = this.target;
    // Because target is nulled first, a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_original = null;
    target.img_add_cart = null;
  }
}

/*
 * Fills a ShippingAdapter.MyHolder's tv_title and tv_address from the row view and nulls them in
 * unbind. ButterKnife.bind(holder, view) finds this class by the holder's class name plus
 * _ViewBinding.
 */
package com.rn.app.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class ShippingAdapter$MyHolder_ViewBinding implements Unbinder {
  private ShippingAdapter.MyHolder target;

  @UiThread
  public ShippingAdapter$MyHolder_ViewBinding(ShippingAdapter.MyHolder target, View source) {
    this.target = target;

    // Both ids must exist in the inflated row and be TextViews; otherwise IllegalStateException
    // naming the field is thrown.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw here.
    this.target = null;

    target.tv_title = null;
    target.tv_address = null;
  }
}

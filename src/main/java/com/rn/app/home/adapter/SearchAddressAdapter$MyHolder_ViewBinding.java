/*
 * Sets and clears the single tv_name_add field of a SearchAddressAdapter.MyHolder.
 * ButterKnife.bind(holder, view) reaches this class by the holder's class name plus _ViewBinding.
 */
package com.rn.app.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class SearchAddressAdapter$MyHolder_ViewBinding implements Unbinder {
  private SearchAddressAdapter.MyHolder target;

  @UiThread
  public SearchAddressAdapter$MyHolder_ViewBinding(SearchAddressAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if tv_name_add is missing from source or is
    // not a TextView.
    target.tv_name_add = Utils.findRequiredViewAsType(source, R.id.tv_name_add, "field 'tv_name_add'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAddressAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws here.
    this.target = null;

    target.tv_name_add = null;
  }
}

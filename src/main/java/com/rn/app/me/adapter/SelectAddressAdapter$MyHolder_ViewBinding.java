/*
 * Copies the tv_phone view of an address row into SelectAddressAdapter.MyHolder, and clears it on
 * unbind. Unbind works only once, because the holder reference is dropped on the first call.
 */
package com.rn.app.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class SelectAddressAdapter$MyHolder_ViewBinding implements Unbinder {
  private SelectAddressAdapter.MyHolder target;

  public SelectAddressAdapter$MyHolder_ViewBinding(SelectAddressAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectAddressAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of tv_phone on this holder throws NullPointerException.
    target.tv_phone = null;
  }
}

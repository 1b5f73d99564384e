/*
 * Fills the single tv_name field of a GoodsListFragmentPopupAdapter row holder from the row view,
 * and unbind sets it back to null. A binding can be released once; a second unbind throws.
 */
package com.rn.app.second.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class GoodsListFragmentPopupAdapter$MyHolder_ViewBinding implements Unbinder {
  private GoodsListFragmentPopupAdapter.MyHolder target;

  public GoodsListFragmentPopupAdapter$MyHolder_ViewBinding(
      GoodsListFragmentPopupAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsListFragmentPopupAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}

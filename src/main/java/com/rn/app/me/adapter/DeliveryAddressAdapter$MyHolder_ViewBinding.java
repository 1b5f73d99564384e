/*
 * Fills and clears the six view fields of a delivery-address row holder: three text views, a
 * select image and two clickable layouts. ButterKnife.bind in MyHolder's constructor builds this
 * with the row view. unbind is permitted once.
 */
package com.rn.app.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class DeliveryAddressAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind nulls this to mark the binding as cleared.
   */
  private DeliveryAddressAdapter.MyHolder target;

  /**
   * Each lookup finds a view under source by id and casts it. ll_amend and ll_delete must be
   * LinearLayouts in item_delivery_address_adapter, or the cast fails. A missing id throws
   * IllegalStateException.
   */
  public DeliveryAddressAdapter$MyHolder_ViewBinding(DeliveryAddressAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_det = Utils.findRequiredViewAsType(source, R.id.tv_det, "field 'tv_det'", TextView.class);
    target.img_select = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'img_select'", ImageView.class);
    target.ll_amend = Utils.findRequiredViewAsType(source, R.id.ll_amend, "field 'll_amend'", LinearLayout.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeliveryAddressAdapter.MyHolder target = this.target;
    // Unbinding twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference held by the holder.
    target.tv_name = null;
    target.tv_mobile = null;
    target.tv_det = null;
    target.img_select = null;
    target.ll_amend = null;
    target.ll_delete = null;
  }
}

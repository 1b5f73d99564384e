/*
 * Fills a failure-row holder's icon, name and price views from its item view and clears them on
 * unbind. Each lookup throws, naming the quoted field, if the id is absent or the view has another
 * type. The binding is meant to be cleared only once.
 */
package com.rn.app.third.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class ThirdFailureAdapter$MyHolder_ViewBinding implements Unbinder {
  private ThirdFailureAdapter.MyHolder target;

  public ThirdFailureAdapter$MyHolder_ViewBinding(ThirdFailureAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  public void unbind() {
    ThirdFailureAdapter.MyHolder target = this.target;
    // A second unbind throws instead of clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_icon = null;
    target.tv_name = null;
    target.tv_price = null;
  }
}

/*
 * Binds a LocationMapActivityAdapter.MyHolder's title, address and check-mark views, found under
 * the row view by id and cast to their field types, and clears them on unbind. Only the
 * two-argument constructor exists, because a holder has no window to search.
 */
package com.rn.app.tencentmap.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class LocationMapActivityAdapter$MyHolder_ViewBinding implements Unbinder {
  private LocationMapActivityAdapter.MyHolder target;

  @UiThread
  public LocationMapActivityAdapter$MyHolder_ViewBinding(LocationMapActivityAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.img_select = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'img_select'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationMapActivityAdapter.MyHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_address = null;
    target.img_select = null;
  }
}

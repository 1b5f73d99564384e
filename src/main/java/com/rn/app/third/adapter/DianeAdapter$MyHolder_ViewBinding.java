/*
 * Sets the holder's single name label from its item view and clears it on unbind; a missing or
 * wrongly typed id throws, naming the field.
 */
package com.rn.app.third.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class DianeAdapter$MyHolder_ViewBinding implements Unbinder {
  private DianeAdapter.MyHolder target;

  /**
   * source is the item view handed to the holder's constructor.
   */
  public DianeAdapter$MyHolder_ViewBinding(DianeAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    DianeAdapter.MyHolder target = this.target;
    // Unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}

/*
 * Wires the single time text view of a DialogTimeAdapter holder from its item view when the
 * binding is built, and clears it again when unbind runs, which works once per binding.
 */
package com.rn.app.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class DialogTimeAdapter$MyHolde_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value means the bindings have already
   * been cleared.
   */
  private DialogTimeAdapter.MyHolde target;

  public DialogTimeAdapter$MyHolde_ViewBinding(DialogTimeAdapter.MyHolde target, View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogTimeAdapter.MyHolde target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
  }
}

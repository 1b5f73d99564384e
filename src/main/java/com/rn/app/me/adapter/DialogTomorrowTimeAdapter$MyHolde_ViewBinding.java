/*
 * Binds the time text view of a DialogTomorrowTimeAdapter holder to its item view, and releases it
 * on unbind. A second unbind call throws IllegalStateException because target is already null.
 */
package com.rn.app.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class DialogTomorrowTimeAdapter$MyHolde_ViewBinding implements Unbinder {
  private DialogTomorrowTimeAdapter.MyHolde target;

  public DialogTomorrowTimeAdapter$MyHolde_ViewBinding(DialogTomorrowTimeAdapter.MyHolde target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.tv_time is missing from the inflated row or is not a
    // TextView, so a layout mismatch fails as soon as a holder is created.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogTomorrowTimeAdapter.MyHolde target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
  }
}

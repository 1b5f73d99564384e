/*
 * Attaches a ReceiverAdapter.MyHolder to its row's tv_name, tv_mobile and tv_det TextViews and
 * detaches them in unbind. ButterKnife.bind(holder, view) finds this class by the holder's class
 * name plus _ViewBinding.
 */
package com.rn.app.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class ReceiverAdapter$MyHolder_ViewBinding implements Unbinder {
  private ReceiverAdapter.MyHolder target;

  @UiThread
  public ReceiverAdapter$MyHolder_ViewBinding(ReceiverAdapter.MyHolder target, View source) {
    this.target = target;

    // A missing id, or a view at that id that is not a TextView, throws IllegalStateException
    // naming the quoted field.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_det = Utils.findRequiredViewAsType(source, R.id.tv_det, "field 'tv_det'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiverAdapter.MyHolder target = this.target;
    // Nulling target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_mobile = null;
    target.tv_det = null;
  }
}

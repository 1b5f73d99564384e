/*
 * Sets and clears the one tv_name field of a SearchHotAdapter.ViewHolder. ButterKnife.bind(holder,
 * view) finds this class by the holder's class name plus _ViewBinding.
 */
package com.rn.app.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class SearchHotAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchHotAdapter.ViewHolder target;

  @UiThread
  public SearchHotAdapter$ViewHolder_ViewBinding(SearchHotAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if tv_name is absent or is not a TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHotAdapter.ViewHolder target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}

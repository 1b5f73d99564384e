/*
 * Fills the tv_name field of a SecondFragmentTabAdapter row holder by finding it in the row view
 * and casting it to TextView. unbind nulls the field and drops the holder, and throws if called a
 * second time.
 */
package com.rn.app.second.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class SecondFragmentTabAdapter$MyHolder_ViewBinding implements Unbinder {
  private SecondFragmentTabAdapter.MyHolder target;

  public SecondFragmentTabAdapter$MyHolder_ViewBinding(SecondFragmentTabAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    SecondFragmentTabAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}

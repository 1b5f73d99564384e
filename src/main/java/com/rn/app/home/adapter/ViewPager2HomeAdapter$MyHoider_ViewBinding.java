/*
 * Sets and clears the iv image field of a ViewPager2HomeAdapter.MyHoider. ButterKnife.bind(holder,
 * view) reaches this class by the holder's class name plus _ViewBinding.
 */
package com.rn.app.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class ViewPager2HomeAdapter$MyHoider_ViewBinding implements Unbinder {
  private ViewPager2HomeAdapter.MyHoider target;

  @UiThread
  public ViewPager2HomeAdapter$MyHoider_ViewBinding(ViewPager2HomeAdapter.MyHoider target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if iv is missing or is not an ImageView.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPager2HomeAdapter.MyHoider target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws here.
    this.target = null;

    target.iv = null;
  }
}

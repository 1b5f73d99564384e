/*
 * Binds the single img_img ImageView of a HomeFragmentXRZXAdapter.MyHolder from its row view.
 * unbind sets that field back to null, and calling unbind a second time throws.
 */
package com.rn.app.home.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class HomeFragmentXRZXAdapter$MyHolder_ViewBinding implements Unbinder {
  private HomeFragmentXRZXAdapter.MyHolder target;

  public HomeFragmentXRZXAdapter$MyHolder_ViewBinding(HomeFragmentXRZXAdapter.MyHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the row has no img_img id or that view is not an ImageView.
    target.img_img = Utils.findRequiredViewAsType(source, R.id.img_img, "field 'img_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragmentXRZXAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_img = null;
  }
}

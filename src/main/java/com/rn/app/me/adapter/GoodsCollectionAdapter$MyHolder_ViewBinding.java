/*
 * Looks up the four views of a GoodsCollectionAdapter holder, which are the image, its cover image
 * and two text views, and stores them in the holder's fields. unbind nulls all four so the holder
 * no longer references the item view.
 */
package com.rn.app.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;
import com.rn.app.view.RoundedRatioImageView;

public class GoodsCollectionAdapter$MyHolder_ViewBinding implements Unbinder {
  private GoodsCollectionAdapter.MyHolder target;

  public GoodsCollectionAdapter$MyHolder_ViewBinding(GoodsCollectionAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type. A
    // layout change therefore fails when the holder is built rather than later during a bind.
    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedRatioImageView.class);
    target.riv_cover = Utils.findRequiredViewAsType(source, R.id.riv_cover, "field 'riv_cover'", RoundedRatioImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsCollectionAdapter.MyHolder target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv = null;
    target.riv_cover = null;
    target.tv_name = null;
    target.tv_comment = null;
  }
}

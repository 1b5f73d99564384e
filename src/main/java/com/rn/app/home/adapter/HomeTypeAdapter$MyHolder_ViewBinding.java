/*
 * Fills a HomeTypeAdapter.MyHolder's two view fields from its row view on construction and nulls
 * them in unbind. ButterKnife.bind(holder, view) finds this class by the holder's class name plus
 * _ViewBinding.
 */
package com.rn.app.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class HomeTypeAdapter$MyHolder_ViewBinding implements Unbinder {
  private HomeTypeAdapter.MyHolder target;

  @UiThread
  public HomeTypeAdapter$MyHolder_ViewBinding(HomeTypeAdapter.MyHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the quoted field when source lacks the id or the view
    // there has another type.
    target.img_type = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'img_type'", ImageView.class);
    target.tv_type_name = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTypeAdapter.MyHolder target = this.target;
    // Because target is cleared before the fields, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_type = null;
    target.tv_type_name = null;
  }
}

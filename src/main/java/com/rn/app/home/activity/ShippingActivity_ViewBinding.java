/*
 * Binds ShippingActivity's views: et_search, xrv, dialog_xrv and view_show become fields on the
 * activity. et_search, view_show, img_left and img_btn each get a debouncing click listener that
 * calls the activity's single onClick, which switches on the view id. Each clickable view is also
 * stored here so unbind can detach its listener. unbind nulls the fields, removes the listeners,
 * and throws if called twice.
 */
package com.rn.app.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rn.app.R;

public class ShippingActivity_ViewBinding implements Unbinder {
  private ShippingActivity target;

  private View view7f08011a;

  private View view7f080425;

  private View view7f080179;

  private View view7f080164;

  public ShippingActivity_ViewBinding(ShippingActivity target) {
    // Resolves the ids from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ShippingActivity_ViewBinding(final ShippingActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, so the same instance serves as the field and as
    // the stored click source.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onClick'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", EditText.class);
    view7f08011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No click listener is set on these lists, so they have no fields here.
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.dialog_xrv = Utils.findRequiredViewAsType(source, R.id.dialog_xrv, "field 'dialog_xrv'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_show, "field 'view_show' and method 'onClick'");
    target.view_show = Utils.castView(view, R.id.view_show, "field 'view_show'", ImageView.class);
    view7f080425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onClick'");
    view7f080179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn, "method 'onClick'");
    view7f080164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShippingActivity target = this.target;
    // target is nulled just below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.xrv = null;
    target.dialog_xrv = null;
    target.view_show = null;

    // Removes each listener so the detached views no longer call back into the activity.
    view7f08011a.setOnClickListener(null);
    view7f08011a = null;
    view7f080425.setOnClickListener(null);
    view7f080425 = null;
    view7f080179.setOnClickListener(null);
    view7f080179 = null;
    view7f080164.setOnClickListener(null);
    view7f080164 = null;
  }
}

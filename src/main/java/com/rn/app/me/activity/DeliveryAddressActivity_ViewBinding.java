/*
 * Binds DeliveryAddressActivity's title bar, list and empty placeholder from a source view, and
 * sends btn_new_address clicks to the activity's onClick. The button is kept in a field so unbind
 * can remove its listener after clearing the activity's fields; a second unbind throws.
 */
package com.rn.app.me.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rn.app.R;
import com.rn.app.view.TitleBarView;

public class DeliveryAddressActivity_ViewBinding implements Unbinder {
  private DeliveryAddressActivity target;

  private View btnNewAddressView;

  public DeliveryAddressActivity_ViewBinding(DeliveryAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryAddressActivity_ViewBinding(final DeliveryAddressActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.rl_pj = Utils.findRequiredViewAsType(source, R.id.rl_pj, "field 'rl_pj'", RelativeLayout.class);
    // btn_new_address has no field on the activity, so this local reference is how unbind reaches
    // it later.
    View view = Utils.findRequiredView(source, R.id.btn_new_address, "method 'onClick'");
    btnNewAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.xrv = null;
    target.rl_pj = null;

    // The listener is removed through the saved view, because the activity holds no field for this
    // button.
    btnNewAddressView.setOnClickListener(null);
    btnNewAddressView = null;
  }
}

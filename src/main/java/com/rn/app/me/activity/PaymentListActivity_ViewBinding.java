/*
 * Binds a PaymentListActivity to its layout. The title bar, the list and the empty-state layout
 * are looked up and stored in the activity, and tv_down gets a click listener that forwards to
 * onClick. tv_down itself is kept only in this object, so that unbind, which may run once, can
 * remove its listener after clearing the activity's three fields.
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

public class PaymentListActivity_ViewBinding implements Unbinder {
  private PaymentListActivity target;

  private View view7f080389;

  public PaymentListActivity_ViewBinding(PaymentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentListActivity_ViewBinding(final PaymentListActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.rl_pj = Utils.findRequiredViewAsType(source, R.id.rl_pj, "field 'rl_pj'", RelativeLayout.class);
    // tv_down must exist in the layout even though the activity has no field for it; a missing
    // view throws IllegalStateException here.
    view = Utils.findRequiredView(source, R.id.tv_down, "method 'onClick'");
    view7f080389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.xrv = null;
    target.rl_pj = null;

    view7f080389.setOnClickListener(null);
    view7f080389 = null;
  }
}

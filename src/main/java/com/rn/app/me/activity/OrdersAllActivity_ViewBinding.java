/*
 * Binds an OrdersAllActivity to its layout. The list is looked up by id and stored; the three tab
 * labels are each stored and given a click listener; the title bar gets a click listener but is
 * not stored as a field. Every listener forwards to the activity's onClick. The four clicked views
 * are kept in this object's fields so that unbind, which may run only once, can detach their
 * listeners after nulling the activity's fields.
 */
package com.rn.app.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rn.app.R;

public class OrdersAllActivity_ViewBinding implements Unbinder {
  private OrdersAllActivity target;

  private View view7f080361;

  private View view7f0803c4;

  private View view7f080396;

  private View view7f08033c;

  public OrdersAllActivity_ViewBinding(OrdersAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrdersAllActivity_ViewBinding(final OrdersAllActivity target, View source) {
    this.target = target;

    View view;
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    // For a view that is both a field and a click source, findRequiredView first checks that it
    // exists, then castView checks its type; either failure throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onClick'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    view7f080361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    view7f0803c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gain, "field 'tv_gain' and method 'onClick'");
    target.tv_gain = Utils.castView(view, R.id.tv_gain, "field 'tv_gain'", TextView.class);
    view7f080396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title bar is only found here, not assigned, because the activity declares no field for
    // it; its click still reaches onClick.
    view = Utils.findRequiredView(source, R.id.titleBarView, "method 'onClick'");
    view7f08033c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrdersAllActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.tv_all = null;
    target.tv_pay = null;
    target.tv_gain = null;

    view7f080361.setOnClickListener(null);
    view7f080361 = null;
    view7f0803c4.setOnClickListener(null);
    view7f0803c4 = null;
    view7f080396.setOnClickListener(null);
    view7f080396 = null;
    view7f08033c.setOnClickListener(null);
    view7f08033c = null;
  }
}

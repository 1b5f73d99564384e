/*
 * Binds ShoppingTrolleyActivity's view fields and sends clicks from seven views to its single
 * onClick(View), which tells them apart by the clicked view. Each clickable view is also kept in a
 * private field of this binding. That lets unbind detach the listeners after the target's fields
 * are cleared, including img_left, which has no field on the target. Every lookup throws with the
 * quoted description if the id is missing or the view has the wrong type.
 */
package com.rn.app.third.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rn.app.R;
import com.rn.app.view.RoundedRatioImageView;

public class ShoppingTrolleyActivity_ViewBinding implements Unbinder {
  private ShoppingTrolleyActivity target;

  /**
   * Raw references to the clickable views, owned by this binding, used only to remove their
   * listeners in unbind.
   */
  private View imgNoNeedView;
  private View imgNeedView;
  private View imgImmediatelyView;
  private View imgAllView;
  private View yhjscBuyView;
  private View tvRightView;
  private View imgLeftView;

  public ShoppingTrolleyActivity_ViewBinding(ShoppingTrolleyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener below captures it to call onClick.
   */
  public ShoppingTrolleyActivity_ViewBinding(final ShoppingTrolleyActivity target, View source) {
    this.target = target;

    target.tv_warn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tv_warn'", TextView.class);
    target.ll_shallot = Utils.findRequiredViewAsType(source, R.id.ll_shallot, "field 'll_shallot'", LinearLayout.class);
    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedRatioImageView.class);
    // One local is reused for every clickable view: it is looked up untyped, wired to a listener,
    // and cast for the field separately.
    View view;
    // The description names both the field and the method, so a missing id reports both uses in
    // the error.
    view = Utils.findRequiredView(source, R.id.img_no_need, "field 'img_no_need' and method 'onClick'");
    target.img_no_need = Utils.castView(view, R.id.img_no_need, "field 'img_no_need'", ImageView.class);
    imgNoNeedView = view;
    // DebouncingOnClickListener is the library's filter against rapid repeat clicks; doClick
    // receives the clicks that get through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_need, "field 'img_need' and method 'onClick'");
    target.img_need = Utils.castView(view, R.id.img_need, "field 'img_need'", ImageView.class);
    imgNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_immediately, "field 'img_immediately' and method 'onClick'");
    target.img_immediately = Utils.castView(view, R.id.img_immediately, "field 'img_immediately'", ImageView.class);
    imgImmediatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_all, "field 'img_all' and method 'onClick'");
    target.img_all = Utils.castView(view, R.id.img_all, "field 'img_all'", ImageView.class);
    imgAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_free_delivery = Utils.findRequiredViewAsType(source, R.id.tv_free_delivery, "field 'tv_free_delivery'", TextView.class);
    target.tv_gross = Utils.findRequiredViewAsType(source, R.id.tv_gross, "field 'tv_gross'", TextView.class);
    // This view is cast to Button for the field, while the listener is attached to the same
    // untyped view.
    view = Utils.findRequiredView(source, R.id.tv_yhjsc_buy, "field 'tv_yhjsc_buy' and method 'onClick'");
    target.tv_yhjsc_buy = Utils.castView(view, R.id.tv_yhjsc_buy, "field 'tv_yhjsc_buy'", Button.class);
    yhjscBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // xrv only gets a field, with no click handling.
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    // img_left is bound only for its click, so the description mentions only the method and no
    // target field is set.
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onClick'");
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingTrolleyActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear fields of an already released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed; the order does not matter, because the
    // listeners use the separately held views.
    target.tv_warn = null;
    target.ll_shallot = null;
    target.riv = null;
    target.img_no_need = null;
    target.img_need = null;
    target.img_immediately = null;
    target.img_all = null;
    target.tv_money = null;
    target.tv_free_delivery = null;
    target.tv_gross = null;
    target.tv_yhjsc_buy = null;
    target.tv_right = null;
    target.xrv = null;

    // Removing each listener stops the views from keeping the target reachable through the
    // captured reference in their click handlers.
    imgNoNeedView.setOnClickListener(null);
    imgNoNeedView = null;
    imgNeedView.setOnClickListener(null);
    imgNeedView = null;
    imgImmediatelyView.setOnClickListener(null);
    imgImmediatelyView = null;
    imgAllView.setOnClickListener(null);
    imgAllView = null;
    yhjscBuyView.setOnClickListener(null);
    yhjscBuyView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}

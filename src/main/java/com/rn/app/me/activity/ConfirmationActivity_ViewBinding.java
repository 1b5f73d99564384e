/*
 * Connects ConfirmationActivity's view fields to views found under a source view, and sends clicks
 * from five views to the activity's single onClick(View) method. The constructor looks up each
 * view by id through ButterKnife's Utils, which throws if a required view is missing or has the
 * wrong type. The five clickable views are also kept in fields of this class so that unbind can
 * detach their listeners. unbind clears the target's fields and then those listeners, and works
 * only once: a second call throws IllegalStateException.
 */
package com.rn.app.me.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rn.app.R;
import com.rn.app.view.TitleBarView;

public class ConfirmationActivity_ViewBinding implements Unbinder {
  private ConfirmationActivity target;

  /**
   * Holds the same view as target.btn_apy, so unbind can still reach it to remove its listener
   * after the target's field has been nulled.
   */
  private View btnApyView;

  /**
   * Clickable rows with no matching field on the target, so this reference is the only handle
   * unbind has on them.
   */
  private View llSelectAddressView;

  private View llSelectCouponsView;

  private View llSelectTimeView;

  private View llRemarkView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must have called
   * setContentView before this runs, or every required lookup fails.
   */
  public ConfirmationActivity_ViewBinding(ConfirmationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmationActivity_ViewBinding(final ConfirmationActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", RecyclerView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_coupon_value = Utils.findRequiredViewAsType(source, R.id.tv_coupon_value, "field 'tv_coupon_value'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_actual_amount = Utils.findRequiredViewAsType(source, R.id.tv_actual_amount, "field 'tv_actual_amount'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.rl_Info_1 = Utils.findRequiredViewAsType(source, R.id.rl_Info_1, "field 'rl_Info_1'", RelativeLayout.class);
    target.rl_Info = Utils.findRequiredViewAsType(source, R.id.rl_Info, "field 'rl_Info'", RelativeLayout.class);
    target.tv_select_time = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tv_select_time'", TextView.class);
    // btn_apy is both a field and a click source, so it is found once as a plain View and then
    // cast. The field and the listener therefore share one instance.
    view = Utils.findRequiredView(source, R.id.btn_apy, "field 'btn_apy' and method 'onClick'");
    target.btn_apy = Utils.castView(view, R.id.btn_apy, "field 'btn_apy'", TextView.class);
    btnApyView = view;
    // ButterKnife's debouncing listener ignores a click that follows another one too quickly, so a
    // fast double tap on pay reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_free_delivery = Utils.findRequiredViewAsType(source, R.id.tv_free_delivery, "field 'tv_free_delivery'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_derate = Utils.findRequiredViewAsType(source, R.id.tv_derate, "field 'tv_derate'", TextView.class);
    target.ll_derate = Utils.findRequiredViewAsType(source, R.id.ll_derate, "field 'll_derate'", LinearLayout.class);
    // Bound as a plain View with no cast, because no narrower type is requested for it.
    target.vi_xian = Utils.findRequiredView(source, R.id.vi_xian, "field 'vi_xian'");
    // The description names only the method, because this view gets a listener and no field on the
    // target.
    view = Utils.findRequiredView(source, R.id.ll_select_address, "method 'onClick'");
    llSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_coupons, "method 'onClick'");
    llSelectCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_time, "method 'onClick'");
    llSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onClick'");
    llRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmationActivity target = this.target;
    // Guards against a second unbind; the target reference is nulled next, so any later call lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.xrv = null;
    target.tv_price = null;
    target.tv_coupon_value = null;
    target.tv_freight = null;
    target.tv_amount = null;
    target.tv_actual_amount = null;
    target.tv_name = null;
    target.tv_number = null;
    target.tv_mobile = null;
    target.tv_address = null;
    target.rl_Info_1 = null;
    target.rl_Info = null;
    target.tv_select_time = null;
    target.btn_apy = null;
    target.tv_free_delivery = null;
    target.tv_text = null;
    target.tv_derate = null;
    target.ll_derate = null;
    target.vi_xian = null;

    // Listeners are removed through this class's own saved references, because the target's fields
    // were already set to null above.
    btnApyView.setOnClickListener(null);
    btnApyView = null;
    llSelectAddressView.setOnClickListener(null);
    llSelectAddressView = null;
    llSelectCouponsView.setOnClickListener(null);
    llSelectCouponsView = null;
    llSelectTimeView.setOnClickListener(null);
    llSelectTimeView = null;
    llRemarkView.setOnClickListener(null);
    llRemarkView = null;
  }
}

/*
 * Connects an OrderDetailsActivity to the views of its layout, and later disconnects it. The
 * constructor looks up each view by id inside a source view and writes it into the matching
 * activity field. For four clickable views it also installs listeners that forward to the
 * activity's single onClick method, and keeps those views in this object's own fields. unbind
 * reverses all of this: it nulls the activity fields, detaches the four listeners and drops the
 * stored references, so it must follow the constructor and can run only once.
 */
package com.rn.app.me.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rn.app.R;
import com.rn.app.tencentmap.view.MapRelativelayout;
import com.rn.app.view.TitleBarView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  private View view7f080183;

  private View view7f0803d3;

  private View view7f08036c;

  private View view7f0803ef;

  /**
   * Searches the window's decor view, so setContentView must already have run; otherwise the
   * required lookups below find nothing and throw.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws IllegalStateException, naming the quoted field, when
   * the id is absent or the view has another type, so the layout and the activity's fields must
   * stay in step. target is final because the click listeners below capture it.
   */
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.map_container = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'map_container'", MapRelativelayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_scheduled = Utils.findRequiredViewAsType(source, R.id.tv_scheduled, "field 'tv_scheduled'", TextView.class);
    target.tv_rider_name = Utils.findRequiredViewAsType(source, R.id.tv_rider_name, "field 'tv_rider_name'", TextView.class);
    target.tv_payment_status = Utils.findRequiredViewAsType(source, R.id.tv_payment_status, "field 'tv_payment_status'", TextView.class);
    target.tv_shipping_status = Utils.findRequiredViewAsType(source, R.id.tv_shipping_status, "field 'tv_shipping_status'", TextView.class);
    target.tv_confirm_status = Utils.findRequiredViewAsType(source, R.id.tv_confirm_status, "field 'tv_confirm_status'", TextView.class);
    target.tv_commodity_price = Utils.findRequiredViewAsType(source, R.id.tv_commodity_price, "field 'tv_commodity_price'", TextView.class);
    target.tv_orders = Utils.findRequiredViewAsType(source, R.id.tv_orders, "field 'tv_orders'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tv_coupon_value = Utils.findRequiredViewAsType(source, R.id.tv_coupon_value, "field 'tv_coupon_value'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    // Uses findRequiredView with no class argument, so this view is checked only for presence, not
    // for type.
    target.tv_cut_rule = Utils.findRequiredView(source, R.id.tv_cut_rule, "field 'tv_cut_rule'");
    target.ll_derate = Utils.findRequiredViewAsType(source, R.id.ll_derate, "field 'll_derate'", LinearLayout.class);
    target.tv_derate = Utils.findRequiredViewAsType(source, R.id.tv_derate, "field 'tv_derate'", TextView.class);
    target.ll_show_hidden = Utils.findRequiredViewAsType(source, R.id.ll_show_hidden, "field 'll_show_hidden'", LinearLayout.class);
    // The four click bindings reuse one local variable, and each found view is copied into its own
    // field so unbind can still reach it after the constructor returns.
    view = Utils.findRequiredView(source, R.id.img_refresh, "method 'onClick'");
    view7f080183 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, then calls doClick. Every bound view passes itself to the same onClick, which
    // receives the clicked view and can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rider_phone, "method 'onClick'");
    view7f0803d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onClick'");
    view7f08036c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "method 'onClick'");
    view7f0803ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before any other work, so a second
    // call hits the null check and throws instead of clearing twice.
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object itself is still
    // referenced.
    target.titleBarView = null;
    target.rv = null;
    target.scrollView = null;
    target.map_container = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_scheduled = null;
    target.tv_rider_name = null;
    target.tv_payment_status = null;
    target.tv_shipping_status = null;
    target.tv_confirm_status = null;
    target.tv_commodity_price = null;
    target.tv_orders = null;
    target.tv_time = null;
    target.tv_payment = null;
    target.tv_amount = null;
    target.tv_price = null;
    target.tv_freight = null;
    target.tv_coupon_value = null;
    target.tv_number = null;
    target.tv_cut_rule = null;
    target.ll_derate = null;
    target.tv_derate = null;
    target.ll_show_hidden = null;

    // Removing each listener cuts the link from the view to the anonymous listener, which holds
    // the captured target; the stored reference is then dropped too.
    view7f080183.setOnClickListener(null);
    view7f080183 = null;
    view7f0803d3.setOnClickListener(null);
    view7f0803d3 = null;
    view7f08036c.setOnClickListener(null);
    view7f08036c = null;
    view7f0803ef.setOnClickListener(null);
    view7f0803ef = null;
  }
}

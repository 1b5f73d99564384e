/*
 * Connects the page's view fields and click handler to its layout: the constructor looks up each
 * view by id in the given root, the window's decor view for the one-argument form, and fails if a
 * required view is missing or of the wrong type. Six views get click listeners that forward to the
 * page's onClick, and each is also kept in a view field here so unbind can remove its listener
 * later. service, member and refund receive a listener only, with no field on the page. unbind may
 * run once; it clears the page's fields and all listeners, and a second call throws.
 */
package com.rn.app.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rn.app.R;
import com.rn.app.view.MyScrollView;
import com.rn.app.view.TitleBarView;

public class PrivilegedUserActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it and uses that null to detect a second call.
   */
  private PrivilegedUserActivity target;

  private View view7f08015e;

  private View view7f08014c;

  private View view7f080179;

  private View view7f080233;

  private View view7f0802ee;

  private View view7f0802a5;

  public PrivilegedUserActivity_ViewBinding(PrivilegedUserActivity target) {
    // Uses the activity window's decor view as the root, so the layout must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PrivilegedUserActivity_ViewBinding(final PrivilegedUserActivity target, View source) {
    this.target = target;

    View view;
    target.frg_first_head = Utils.findRequiredViewAsType(source, R.id.frg_first_head, "field 'frg_first_head'", LinearLayout.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.img_immediately_opened = Utils.findRequiredViewAsType(source, R.id.img_immediately_opened, "field 'img_immediately_opened'", ImageView.class);
    target.rv_xsms = Utils.findRequiredViewAsType(source, R.id.rv_xsms, "field 'rv_xsms'", RecyclerView.class);
    target.image_icon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'image_icon'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_goods_brief = Utils.findRequiredViewAsType(source, R.id.tv_goods_brief, "field 'tv_goods_brief'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_market_price = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tv_market_price'", TextView.class);
    // img_add_cart is both a field and a click source, so the lookup is split into a view lookup,
    // a cast and storing the view for unbind.
    view = Utils.findRequiredView(source, R.id.img_add_cart, "field 'img_add_cart' and method 'onClick'");
    target.img_add_cart = Utils.castView(view, R.id.img_add_cart, "field 'img_add_cart'", ImageView.class);
    view7f08015e = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onClick, which
    // switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_button, "field 'icon_button' and method 'onClick'");
    target.icon_button = Utils.castView(view, R.id.icon_button, "field 'icon_button'", RoundedImageView.class);
    view7f08014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    // Stored as a plain View, so no type check is made for titleBarView1.
    target.titleBarView1 = Utils.findRequiredView(source, R.id.titleBarView1, "field 'titleBarView1'");
    view = Utils.findRequiredView(source, R.id.img_left, "field 'img_left' and method 'onClick'");
    target.img_left = Utils.castView(view, R.id.img_left, "field 'img_left'", ImageView.class);
    view7f080179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Listener only, nothing is assigned on the page; the view is still kept here so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.member, "method 'onClick'");
    view7f080233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service, "method 'onClick'");
    view7f0802ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund, "method 'onClick'");
    view7f0802a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivilegedUserActivity target = this.target;
    // Reading target into a local before clearing it lets the page's fields be nulled while the
    // binder already counts as unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frg_first_head = null;
    target.titleBarView = null;
    target.img_immediately_opened = null;
    target.rv_xsms = null;
    target.image_icon = null;
    target.tv_name = null;
    target.tv_goods_brief = null;
    target.tv_price = null;
    target.tv_market_price = null;
    target.img_add_cart = null;
    target.icon_button = null;
    target.scrollView = null;
    target.titleBarView1 = null;
    target.img_left = null;

    // Removing each listener drops its reference to the page, which the views would otherwise keep
    // through the anonymous listener.
    view7f08015e.setOnClickListener(null);
    view7f08015e = null;
    view7f08014c.setOnClickListener(null);
    view7f08014c = null;
    view7f080179.setOnClickListener(null);
    view7f080179 = null;
    view7f080233.setOnClickListener(null);
    view7f080233 = null;
    view7f0802ee.setOnClickListener(null);
    view7f0802ee = null;
    view7f0802a5.setOnClickListener(null);
    view7f0802a5 = null;
  }
}

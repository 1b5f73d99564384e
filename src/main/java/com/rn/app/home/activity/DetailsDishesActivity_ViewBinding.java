/*
 * Wires DetailsDishesActivity's views from a root view. Twenty fields are assigned by id and type,
 * and six views send their clicks to the activity's single onClick, which must tell them apart by
 * view id: the cart image, the cb_sc checkbox, the tv_number text, img_left, img_share and
 * btn_add_car. Each clickable view is also held in a field of its own so that unbind can remove
 * its listener. unbind nulls every bound field, detaches the six listeners and can run only once.
 */
package com.rn.app.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.rn.app.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetailsDishesActivity_ViewBinding implements Unbinder {
  private DetailsDishesActivity target;

  private View view2131231078;

  private View view2131230906;

  private View view2131231672;

  private View view2131231097;

  private View view2131231112;

  private View view2131230882;

  /**
   * Uses the activity window's decor view as the root for lookups.
   */
  public DetailsDishesActivity_ViewBinding(DetailsDishesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailsDishesActivity_ViewBinding(final DetailsDishesActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.img_img = Utils.findRequiredViewAsType(source, R.id.img_img, "field 'img_img'", ImageView.class);
    // img_cart is both a field and a click target, so the view is found once and then cast and
    // stored. The description text names both uses and is used in the error raised if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.img_cart, "field 'img_cart' and method 'onClick'");
    target.img_cart = Utils.castView(view, R.id.img_cart, "field 'img_cart'", ImageView.class);
    view2131231078 = view;
    // DebouncingOnClickListener ignores quick repeat clicks, so a fast double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_narration = Utils.findRequiredViewAsType(source, R.id.tv_narration, "field 'tv_narration'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.tv_sales_volume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tv_sales_volume'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll_userComment = Utils.findRequiredViewAsType(source, R.id.ll_userComment, "field 'll_userComment'", LinearLayout.class);
    // The checkbox's click also goes to onClick; CompoundButton toggles the checked state before
    // the click listener runs, so onClick sees the new state.
    view = Utils.findRequiredView(source, R.id.cb_sc, "field 'cb_sc' and method 'onClick'");
    target.cb_sc = Utils.castView(view, R.id.cb_sc, "field 'cb_sc'", CheckBox.class);
    view2131230906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.image_tx = Utils.findRequiredViewAsType(source, R.id.image_tx, "field 'image_tx'", CircleImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.srb = Utils.findRequiredViewAsType(source, R.id.srb, "field 'srb'", SimpleRatingBar.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_number, "field 'tv_number' and method 'onClick'");
    target.tv_number = Utils.castView(view, R.id.tv_number, "field 'tv_number'", TextView.class);
    view2131231672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_sum_number = Utils.findRequiredViewAsType(source, R.id.tv_sum_number, "field 'tv_sum_number'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // img_left, img_share and btn_add_car are bound only for clicks and have no field in the
    // activity, so only the view reference kept here points to them.
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onClick'");
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
    view2131231112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_car, "method 'onClick'");
    view2131230882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailsDishesActivity target = this.target;
    // Throws on a second call, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.img_img = null;
    target.img_cart = null;
    target.tv_title = null;
    target.tv_narration = null;
    target.tv_price = null;
    target.tv_original_price = null;
    target.tv_sales_volume = null;
    target.rv = null;
    target.ll_userComment = null;
    target.cb_sc = null;
    target.image_tx = null;
    target.tv_user_name = null;
    target.tv_time = null;
    target.srb = null;
    target.tv_comment = null;
    target.tv_number = null;
    target.tv_size = null;
    target.tv_sum_number = null;
    target.webView = null;

    // Detaching each stored listener drops the reference to the activity that the anonymous
    // listener holds through the captured target.
    view2131231078.setOnClickListener(null);
    view2131231078 = null;
    view2131230906.setOnClickListener(null);
    view2131230906 = null;
    view2131231672.setOnClickListener(null);
    view2131231672 = null;
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
    view2131231112.setOnClickListener(null);
    view2131231112 = null;
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
  }
}

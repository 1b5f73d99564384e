/*
 * Connects LoginActivity's annotated fields and its onClick method to views in the activity's
 * layout. The constructor looks up each required view by id and assigns it to the matching field.
 * It also puts a DebouncingOnClickListener on the phone_acquire, iv_wx and tv_login views that
 * forwards each tap to target.onClick. unbind reverses all of this and drops the target, so a
 * second call throws.
 */
package com.rn.app.me.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rn.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f0803a2;

  private View view7f08026c;

  private View view7f0801b2;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every bound id must be found in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // quoted field in the message.
    target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
    target.et_security_code = Utils.findRequiredViewAsType(source, R.id.et_security_code, "field 'et_security_code'", EditText.class);
    // phone_acquire is both a bound field and a click target, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.phone_acquire, "field 'phone_acquire' and method 'onClick'");
    target.phone_acquire = Utils.castView(view, R.id.phone_acquire, "field 'phone_acquire'", TextView.class);
    view7f08026c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_html = Utils.findRequiredViewAsType(source, R.id.tv_html, "field 'tv_html'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_wx, "method 'onClick'");
    view7f0801b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    view7f0803a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone_number = null;
    target.et_security_code = null;
    target.phone_acquire = null;
    target.tv_html = null;
    target.cb = null;

    // The click listeners are removed from the kept views so they stop forwarding to the activity.
    view7f08026c.setOnClickListener(null);
    view7f08026c = null;
    view7f0801b2.setOnClickListener(null);
    view7f0801b2 = null;
    view7f0803a2.setOnClickListener(null);
    view7f0803a2 = null;
  }
}

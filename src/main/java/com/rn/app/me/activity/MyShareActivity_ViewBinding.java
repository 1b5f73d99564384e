/*
 * Assigns MyShareActivity's title bar and ProgressWebView fields from the views with matching ids
 * and clears them in unbind, which throws IllegalStateException if called a second time.
 */
package com.rn.app.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;
import com.rn.app.view.ProgressWebView;
import com.rn.app.view.TitleBarView;

public class MyShareActivity_ViewBinding implements Unbinder {
  private MyShareActivity target;

  /**
   * Uses the window's decor view as the search root.
   */
  public MyShareActivity_ViewBinding(MyShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyShareActivity_ViewBinding(MyShareActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.pwv = Utils.findRequiredViewAsType(source, R.id.pwv, "field 'pwv'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    MyShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.pwv = null;
  }
}

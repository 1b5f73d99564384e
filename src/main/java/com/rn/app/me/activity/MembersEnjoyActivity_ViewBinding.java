/*
 * Assigns MembersEnjoyActivity's titleBarView and webView fields from the layout, using the
 * window's decor view as root unless a source view is given. unbind nulls them again and drops the
 * target, so a second unbind throws IllegalStateException.
 */
package com.rn.app.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.just.agentweb.AgentWebView;
import com.rn.app.R;
import com.rn.app.view.TitleBarView;

public class MembersEnjoyActivity_ViewBinding implements Unbinder {
  private MembersEnjoyActivity target;

  public MembersEnjoyActivity_ViewBinding(MembersEnjoyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MembersEnjoyActivity_ViewBinding(MembersEnjoyActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    // findRequiredViewAsType throws if either id is missing or has another view type, so the
    // layout must contain both.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", AgentWebView.class);
  }

  @Override
  public void unbind() {
    MembersEnjoyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.webView = null;
  }
}

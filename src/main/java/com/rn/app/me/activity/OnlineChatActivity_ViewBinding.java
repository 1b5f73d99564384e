/*
 * Assigns OnlineChatActivity's titleBarView and webView fields from the views with matching ids
 * under a root view, and sets both back to null on unbind. The target reference is cleared on the
 * first unbind, so a second call throws IllegalStateException.
 */
package com.rn.app.me.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;
import com.rn.app.view.TitleBarView;

public class OnlineChatActivity_ViewBinding implements Unbinder {
  private OnlineChatActivity target;

  /**
   * Searches from the activity window's decor view, which covers the whole content.
   */
  public OnlineChatActivity_ViewBinding(OnlineChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineChatActivity_ViewBinding(OnlineChatActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    OnlineChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.webView = null;
  }
}

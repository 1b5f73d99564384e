/*
 * Fills MyHelpActivity's title bar and web container fields from the views with matching ids, and
 * nulls both on unbind; calling unbind twice throws IllegalStateException.
 */
package com.rn.app.me.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;
import com.satsna.titlebar.view.TitleBarView;

public class MyHelpActivity_ViewBinding implements Unbinder {
  private MyHelpActivity target;

  public MyHelpActivity_ViewBinding(MyHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for the ids; the one-argument constructor passes the activity's
   * decor view.
   */
  public MyHelpActivity_ViewBinding(MyHelpActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.web = null;
  }
}

/*
 * Copies the recycler view and title bar of an EvenMoreActivity into its fields by view id, and
 * clears them again in unbind. Each lookup throws if the layout lacks the id or the view has
 * another type.
 */
package com.rn.app.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rn.app.R;
import com.satsna.titlebar.view.TitleBarView;

public class EvenMoreActivity_ViewBinding implements Unbinder {
  private EvenMoreActivity target;

  public EvenMoreActivity_ViewBinding(EvenMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvenMoreActivity_ViewBinding(EvenMoreActivity target, View source) {
    this.target = target;

    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
  }

  @Override
  public void unbind() {
    EvenMoreActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.titleBarView = null;
  }
}

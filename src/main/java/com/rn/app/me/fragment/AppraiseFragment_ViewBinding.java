/*
 * Wires AppraiseFragment's xrv and rl_pj views from source and later releases them. The
 * constructor finds each by id as a required view cast to its type. unbind nulls both fields and
 * the held target, so a second unbind throws IllegalStateException instead of running twice.
 */
package com.rn.app.me.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rn.app.R;

public class AppraiseFragment_ViewBinding implements Unbinder {
  private AppraiseFragment target;

  public AppraiseFragment_ViewBinding(AppraiseFragment target, View source) {
    this.target = target;

    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.rl_pj = Utils.findRequiredViewAsType(source, R.id.rl_pj, "field 'rl_pj'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AppraiseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.rl_pj = null;
  }
}

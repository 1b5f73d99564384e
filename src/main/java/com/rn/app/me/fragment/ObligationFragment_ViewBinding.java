/*
 * Points ObligationFragment's xrv and rl_pj fields at views found by id under the given root view,
 * and nulls them on unbind. The constructor fails if either view is missing. unbind may run only
 * once: it clears target first, so a second call throws.
 */
package com.rn.app.me.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rn.app.R;

public class ObligationFragment_ViewBinding implements Unbinder {
  private ObligationFragment target;

  public ObligationFragment_ViewBinding(ObligationFragment target, View source) {
    this.target = target;

    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.rl_pj = Utils.findRequiredViewAsType(source, R.id.rl_pj, "field 'rl_pj'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ObligationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.rl_pj = null;
  }
}

/*
 * Fills UnusedCouponsFragment's two view fields from a root view, and clears them again on unbind.
 */
package com.rn.app.me.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rn.app.R;

public class UnusedCouponsFragment_ViewBinding implements Unbinder {
    private UnusedCouponsFragment target;

    public UnusedCouponsFragment_ViewBinding(UnusedCouponsFragment target, View source) {
        this.target = target;

        // Looks each view up by id in source, requiring that it exists and has the expected type.
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        target.rl_pj = Utils.findRequiredViewAsType(source, R.id.rl_pj, "field 'rl_pj'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UnusedCouponsFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrv = null;
        target.rl_pj = null;
    }
}

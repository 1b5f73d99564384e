/*
 * Connects FridayMemberFragment's rl_pj and xrv fields to views looked up by id in the supplied
 * root view, and releases them in unbind. All lookups happen in the constructor, and unbind works
 * only once per instance.
 */
package com.rn.app.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rn.app.R;

public class FridayMemberFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
     */
    private FridayMemberFragment target;

    public FridayMemberFragment_ViewBinding(FridayMemberFragment target, View source) {
        this.target = target;

        // Throws at bind time if the layout lacks the id or the view is not of the expected class.
        target.rl_pj = Utils.findRequiredViewAsType(source, R.id.rl_pj, "field 'rl_pj'", RelativeLayout.class);
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        FridayMemberFragment target = this.target;
        // A second unbind call throws because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's view references so they are not used after unbinding.
        target.rl_pj = null;
        target.xrv = null;
    }
}

/*
 * Binds InformationActivity's title bar, list and empty-state layout from the source view into its
 * fields, failing if any id is absent. unbind sets them to null again; no click listeners are
 * involved. A second unbind throws because target is cleared on the first.
 */
package com.rn.app.me.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rn.app.R;
import com.rn.app.view.TitleBarView;

public class InformationActivity_ViewBinding implements Unbinder {

    private InformationActivity target;

    public InformationActivity_ViewBinding(InformationActivity target) {
        // The decor view is the lookup root, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public InformationActivity_ViewBinding(InformationActivity target, View source) {
        this.target = target;

        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        target.rl_pj = Utils.findRequiredViewAsType(source, R.id.rl_pj, "field 'rl_pj'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        InformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a later call fails at the check above.
        this.target = null;

        target.titleBarView = null;
        target.xrv = null;
        target.rl_pj = null;
    }
}

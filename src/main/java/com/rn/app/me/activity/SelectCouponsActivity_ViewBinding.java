/*
 * Assigns SelectCouponsActivity's title bar, XRecyclerView and placeholder layout by id, searching
 * the decor view unless a root is passed. Each lookup is required, so a missing id or a mismatched
 * type fails at bind time. unbind nulls the three fields and may run only once.
 */
package com.rn.app.me.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rn.app.R;
import com.rn.app.view.TitleBarView;

public class SelectCouponsActivity_ViewBinding implements Unbinder {
    private SelectCouponsActivity target;

    public SelectCouponsActivity_ViewBinding(SelectCouponsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectCouponsActivity_ViewBinding(SelectCouponsActivity target, View source) {
        this.target = target;

        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        target.rl_pj = Utils.findRequiredViewAsType(source, R.id.rl_pj, "field 'rl_pj'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SelectCouponsActivity target = this.target;
        // A second unbind throws because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
        target.xrv = null;
        target.rl_pj = null;
    }
}

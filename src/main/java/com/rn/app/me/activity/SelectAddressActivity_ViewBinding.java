/*
 * Connects SelectAddressActivity to its layout. It fills the titleBarView and xrv fields and sends
 * clicks on tv_btn, ll_ss and ll_dw to the activity's onClick. Each listener is a
 * DebouncingOnClickListener, which ignores clicks arriving in quick succession, so a double tap
 * opens one screen rather than two. The three clicked views are kept in fields so unbind can
 * detach their listeners.
 */
package com.rn.app.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rn.app.R;
import com.satsna.titlebar.view.TitleBarView;

public class SelectAddressActivity_ViewBinding implements Unbinder {
    private SelectAddressActivity target;

    private View tvBtnView;
    private View llSsView;
    private View llDwView;

    public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
        // Using the decor view as root means ids are searched in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
        this.target = target;

        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        // One local variable is reused for the three lookups; each view is saved to its own field
        // before the variable is reassigned.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onClick'");
        tvBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ss, "method 'onClick'");
        llSsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dw, "method 'onClick'");
        llDwView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SelectAddressActivity target = this.target;
        // Clearing target first makes a repeated unbind fail fast with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
        target.xrv = null;

        // The anonymous listeners hold the final target; removing them stops the views from
        // keeping the activity reachable.
        tvBtnView.setOnClickListener(null);
        tvBtnView = null;
        llSsView.setOnClickListener(null);
        llSsView = null;
        llDwView.setOnClickListener(null);
        llDwView = null;
    }
}

/*
 * Wires ThirdFragment to its layout. The constructor assigns thirteen view fields from source and
 * attaches click handlers to six of them, all of which call the fragment's single onClick method.
 * unbind undoes both steps, clearing the fields and detaching the handlers, and may run only once.
 */
package com.rn.app.third.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rn.app.R;
import com.rn.app.view.RoundedRatioImageView;

public class ThirdFragment_ViewBinding implements Unbinder {
    private ThirdFragment target;

    /**
     * These six fields hold the clickable views themselves, so unbind can still detach their
     * listeners after the fragment's own fields have been set to null.
     */
    private View view7f0a0157;

    private View view7f0a015d;

    private View view7f0a0156;

    private View view7f0a015b;

    private View view7f0a015c;

    private View view7f0a015f;

    /**
     * source is the view that is searched. target is final because the anonymous listeners capture
     * it.
     */
    public ThirdFragment_ViewBinding(final ThirdFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is first found as a plain View, then cast into
        // the fragment's typed field, and finally kept in the matching field for unbind.
        View view;
        target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedRatioImageView.class);
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        target.frg_first_head = Utils.findRequiredViewAsType(source, R.id.frg_first_head, "field 'frg_first_head'", LinearLayout.class);
        // The message names both the field and onClick, so a missing id reports which binding
        // needed it.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        view7f0a0157 = view;
        // ButterKnife's debouncing listener blocks clicks on all such views for one frame after a
        // click, so two near-simultaneous taps reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every handler passes in the clicked view, so onClick must tell the six views
                // apart by the view it receives.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_all, "field 'img_all' and method 'onClick'");
        target.img_all = Utils.castView(view, R.id.img_all, "field 'img_all'", ImageView.class);
        view7f0a015d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_immediately, "field 'img_immediately' and method 'onClick'");
        target.img_immediately = Utils.castView(view, R.id.img_immediately, "field 'img_immediately'", ImageView.class);
        view7f0a0156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_need, "field 'img_need' and method 'onClick'");
        target.img_need = Utils.castView(view, R.id.img_need, "field 'img_need'", ImageView.class);
        view7f0a015b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_no_need, "field 'img_no_need' and method 'onClick'");
        target.img_no_need = Utils.castView(view, R.id.img_no_need, "field 'img_no_need'", ImageView.class);
        view7f0a015c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yhjsc_buy, "field 'tv_yhjsc_buy' and method 'onClick'");
        target.tv_yhjsc_buy = Utils.castView(view, R.id.tv_yhjsc_buy, "field 'tv_yhjsc_buy'", Button.class);
        view7f0a015f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views only display data and get no handler.
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_free_delivery = Utils.findRequiredViewAsType(source, R.id.tv_free_delivery, "field 'tv_free_delivery'", TextView.class);
        target.tv_warn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tv_warn'", TextView.class);
        target.ll_shallot = Utils.findRequiredViewAsType(source, R.id.ll_shallot, "field 'll_shallot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ThirdFragment target = this.target;
        // A second unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.riv = null;
        target.xrv = null;
        target.frg_first_head = null;
        target.tv_right = null;
        target.img_all = null;
        target.img_immediately = null;
        target.img_need = null;
        target.img_no_need = null;
        target.tv_yhjsc_buy = null;
        target.tv_money = null;
        target.tv_free_delivery = null;
        target.tv_warn = null;
        target.ll_shallot = null;

        // The listeners hold the target captured in the constructor, so detaching them is what
        // stops clicks from reaching the fragment after unbind. The view fields are then set to
        // null to drop the views.
        view7f0a0157.setOnClickListener(null);
        view7f0a0157 = null;
        view7f0a015d.setOnClickListener(null);
        view7f0a015d = null;
        view7f0a0156.setOnClickListener(null);
        view7f0a0156 = null;
        view7f0a015b.setOnClickListener(null);
        view7f0a015b = null;
        view7f0a015c.setOnClickListener(null);
        view7f0a015c = null;
        view7f0a015f.setOnClickListener(null);
        view7f0a015f = null;
    }
}

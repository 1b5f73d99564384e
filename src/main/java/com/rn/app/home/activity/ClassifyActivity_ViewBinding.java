/*
 * Binds the views of ClassifyActivity's layout into its fields and routes six clickable views to
 * its onClick method. Every lookup is required and throws when the id is absent, so a layout
 * change that drops a bound id fails at bind time. The six private View fields exist only so
 * unbind can remove their listeners. unbind also clears every bound field and may run only once.
 */
package com.rn.app.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rn.app.R;
import com.satsna.titlebar.view.TitleBarView;

public class ClassifyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the binding as already released.
     */
    private ClassifyActivity target;

    private View view7f0a00c1;

    private View view7f0a00c0;

    private View view7f0a00bf;

    private View view7f0a00c2;

    private View view7f0a00c5;

    private View view7f0a00bd;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     */
    public ClassifyActivity_ViewBinding(ClassifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClassifyActivity_ViewBinding(final ClassifyActivity target, View source) {
        this.target = target;

        View view;
        // Typed lookups throw if the view is missing or is not of the given class, and the quoted
        // text names the field in the message.
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.rl_pj = Utils.findRequiredViewAsType(source, R.id.rl_pj, "field 'rl_pj'", RelativeLayout.class);
        target.tv_type_3 = Utils.findRequiredViewAsType(source, R.id.tv_type_3, "field 'tv_type_3'", TextView.class);
        // A field that also takes a click is found untyped first, so the same view can be cast
        // into the field and also stored for unbind.
        view = Utils.findRequiredView(source, R.id.tv_type_2, "field 'tv_type_2' and method 'onClick'");
        target.tv_type_2 = Utils.castView(view, R.id.tv_type_2, "field 'tv_type_2'", TextView.class);
        view7f0a00c1 = view;
        // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
        // thread, so fast repeated taps reach onClick once. Every listener passes the clicked view
        // on, and onClick must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_1, "field 'tv_type_1' and method 'onClick'");
        target.tv_type_1 = Utils.castView(view, R.id.tv_type_1, "field 'tv_type_1'", TextView.class);
        view7f0a00c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_type_4 = Utils.findRequiredViewAsType(source, R.id.tv_type_4, "field 'tv_type_4'", TextView.class);
        target.img_type_3 = Utils.findRequiredViewAsType(source, R.id.img_type_3, "field 'img_type_3'", ImageView.class);
        target.tv_editext = Utils.findRequiredViewAsType(source, R.id.tv_editext, "field 'tv_editext'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_transform, "field 'img_transform' and method 'onClick'");
        target.img_transform = Utils.castView(view, R.id.img_transform, "field 'img_transform'", CheckBox.class);
        view7f0a00bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_hide = Utils.findRequiredViewAsType(source, R.id.tv_hide, "field 'tv_hide'", TextView.class);
        // ll_type_3, ll_type_4 and ll_search get no field in the activity; they are looked up only
        // to attach the click listener.
        view = Utils.findRequiredView(source, R.id.ll_type_3, "method 'onClick'");
        view7f0a00c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_type_4, "method 'onClick'");
        view7f0a00c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
        view7f0a00bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClassifyActivity target = this.target;
        // A second unbind throws IllegalStateException instead of working on fields that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrv = null;
        target.titleBarView = null;
        target.rl_pj = null;
        target.tv_type_3 = null;
        target.tv_type_2 = null;
        target.tv_type_1 = null;
        target.tv_type_4 = null;
        target.img_type_3 = null;
        target.tv_editext = null;
        target.img_transform = null;
        target.tv_hide = null;

        // Each listener holds the activity, so removing the listeners stops these views from
        // keeping the activity reachable after unbind.
        view7f0a00c1.setOnClickListener(null);
        view7f0a00c1 = null;
        view7f0a00c0.setOnClickListener(null);
        view7f0a00c0 = null;
        view7f0a00bf.setOnClickListener(null);
        view7f0a00bf = null;
        view7f0a00c2.setOnClickListener(null);
        view7f0a00c2 = null;
        view7f0a00c5.setOnClickListener(null);
        view7f0a00c5 = null;
        view7f0a00bd.setOnClickListener(null);
        view7f0a00bd = null;
    }
}

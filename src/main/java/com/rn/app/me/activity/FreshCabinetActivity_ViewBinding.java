/*
 * Wires FreshCabinetActivity's views to its fields and click handling. The constructor looks up
 * the title bar and three text views in the source view, stores the title bar and tv_dz in the
 * activity, and routes clicks on tv_dz, tv_upload and tv_fresh to the activity's single onClick.
 * The three clicked views are also kept here so unbind can detach their listeners. unbind works
 * once; a second call throws because target is cleared on the first.
 */
package com.rn.app.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rn.app.R;
import com.satsna.titlebar.view.TitleBarView;

public class FreshCabinetActivity_ViewBinding implements Unbinder {

    private FreshCabinetActivity target;
    /**
     * These three fields exist only so unbind can remove the listeners; tv_upload and tv_fresh
     * have no field in the activity.
     */
    private View tvDzView;
    private View tvUploadView;
    private View tvFreshView;

    public FreshCabinetActivity_ViewBinding(FreshCabinetActivity target) {
        // The window's decor view is the search root, so the content layout must already be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public FreshCabinetActivity_ViewBinding(final FreshCabinetActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        view = Utils.findRequiredView(source, R.id.tv_dz, "field 'tv_dz' and method 'onClick'");
        target.tv_dz = Utils.castView(view, R.id.tv_dz, "field 'tv_dz'", TextView.class);
        tvDzView = view;
        // The listener is debounced, so a second tap that comes in quick succession is dropped.
        // All three views share target.onClick, which must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onClick'");
        tvUploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fresh, "method 'onClick'");
        tvFreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FreshCabinetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a repeated unbind fails at the check above
        // instead of clearing the fields again.
        this.target = null;

        target.titleBarView = null;
        target.tv_dz = null;

        tvDzView.setOnClickListener(null);
        tvDzView = null;
        tvUploadView.setOnClickListener(null);
        tvUploadView = null;
        tvFreshView.setOnClickListener(null);
        tvFreshView = null;
    }
}

/*
 * Wires SetActivity to its layout. The title bar goes into a field, and four views get click
 * listeners that forward to target.onClick. Each listener is a DebouncingOnClickListener, which
 * drops repeat taps that arrive before the first has been processed. The four views are kept in
 * fields only so unbind can detach their listeners. unbind then nulls everything and throws if it
 * is called a second time.
 */
package com.rn.app.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rn.app.R;
import com.satsna.titlebar.view.TitleBarView;

public class SetActivity_ViewBinding implements Unbinder {
    private SetActivity target;

    private View llAboutUsView;
    private View llMyHelpView;
    private View llPrivacyPolicyView;
    private View btnUploadView;

    public SetActivity_ViewBinding(SetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can call it.
     */
    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;

        // One local is reused for each lookup before it is copied into its field.
        View view;
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        // The description string only serves the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onClick'");
        llAboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_help, "method 'onClick'");
        llMyHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_privacy_policy, "method 'onClick'");
        llPrivacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_upload, "method 'onClick'");
        btnUploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;

        // Removing the listeners drops the views' references to listeners that call back into the
        // activity.
        llAboutUsView.setOnClickListener(null);
        llAboutUsView = null;
        llMyHelpView.setOnClickListener(null);
        llMyHelpView = null;
        llPrivacyPolicyView.setOnClickListener(null);
        llPrivacyPolicyView = null;
        btnUploadView.setOnClickListener(null);
        btnUploadView = null;
    }
}

/*
 * Binds InvoiceActivity's title bar from the source view into its field, failing if the id is
 * absent; unbind sets it to null and throws if called a second time.
 */
package com.rn.app.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;
import com.satsna.titlebar.view.TitleBarView;

public class InvoiceActivity_ViewBinding implements Unbinder {

    private InvoiceActivity target;

    public InvoiceActivity_ViewBinding(InvoiceActivity target) {
        // The decor view is the lookup root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public InvoiceActivity_ViewBinding(InvoiceActivity target, View source) {
        this.target = target;

        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    }

    @Override
    public void unbind() {
        InvoiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
    }
}

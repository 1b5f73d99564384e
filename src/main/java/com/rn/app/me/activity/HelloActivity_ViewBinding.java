/*
 * Binds HelloActivity's skip button and splash image from the source view into its fields, failing
 * if either id is absent; unbind sets both fields to null and throws if called a second time.
 */
package com.rn.app.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class HelloActivity_ViewBinding implements Unbinder {

    private HelloActivity target;

    public HelloActivity_ViewBinding(HelloActivity target) {
        // The decor view is the lookup root, so this must be called after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public HelloActivity_ViewBinding(HelloActivity target, View source) {
        this.target = target;

        target.go = Utils.findRequiredViewAsType(source, R.id.go, "field 'go'", Button.class);
        target.riv_icon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'riv_icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        HelloActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.go = null;
        target.riv_icon = null;
    }
}

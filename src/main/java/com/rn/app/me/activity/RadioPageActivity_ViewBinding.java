/*
 * Looks up the two views RadioPageActivity declares with @BindView and assigns them to its fields,
 * searching the window's decor view unless a root is passed; unbind nulls them again.
 */
package com.rn.app.me.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class RadioPageActivity_ViewBinding implements Unbinder {
    private RadioPageActivity target;

    public RadioPageActivity_ViewBinding(RadioPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RadioPageActivity_ViewBinding(RadioPageActivity target, View source) {
        this.target = target;

        target.ll_dw = Utils.findRequiredViewAsType(source, R.id.ll_dw, "field 'll_dw'", RelativeLayout.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    }

    @Override
    public void unbind() {
        RadioPageActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_dw = null;
        target.tv_address = null;
    }
}

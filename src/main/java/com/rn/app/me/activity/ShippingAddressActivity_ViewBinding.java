/*
 * Connects ShippingAddressActivity's three text inputs, its tv_dz text view and its title bar to
 * the layout, and routes taps on tv_dz and btn_save to the activity's onClick. The constructor
 * finds each required id and casts it. It keeps the two tapped views in fields so that unbind can
 * detach their listeners. unbind clears every field it set. Bind after setContentView and unbind
 * at most once.
 */
package com.rn.app.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rn.app.R;
import com.satsna.titlebar.view.TitleBarView;

public class ShippingAddressActivity_ViewBinding implements Unbinder {
    private ShippingAddressActivity target;

    /**
     * Holds the tv_dz view so unbind can remove its listener; until then the listener keeps a
     * reference to the activity.
     */
    private View view7f0a00fa;

    private View view7f0a0155;

    public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners capture it.
     */
    public ShippingAddressActivity_ViewBinding(final ShippingAddressActivity target, View source) {
        this.target = target;

        View view;
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_del = Utils.findRequiredViewAsType(source, R.id.et_del, "field 'et_del'", EditText.class);
        target.et_det = Utils.findRequiredViewAsType(source, R.id.et_det, "field 'et_det'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_dz, "field 'tv_dz' and method 'onClick'");
        target.tv_dz = Utils.castView(view, R.id.tv_dz, "field 'tv_dz'", TextView.class);
        view7f0a00fa = view;
        // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still
        // being handled, so a fast double tap does not fire twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        // btn_save is wired only for clicks; no field on the activity receives it.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        view7f0a0155 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShippingAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_name = null;
        target.et_del = null;
        target.et_det = null;
        target.tv_dz = null;
        target.titleBarView = null;

        view7f0a00fa.setOnClickListener(null);
        view7f0a00fa = null;
        view7f0a0155.setOnClickListener(null);
        view7f0a0155 = null;
    }
}

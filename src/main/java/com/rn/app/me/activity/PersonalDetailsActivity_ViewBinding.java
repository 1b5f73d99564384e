/*
 * ButterKnife binding for PersonalDetailsActivity. The constructor looks up the six @BindView
 * fields and wires the five @OnClick rows to target.onClick through debouncing listeners, keeping
 * each row view in a field so unbind can detach it later. unbind clears the target's views and the
 * row listeners, and may run only once.
 */
package com.rn.app.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rn.app.R;
import com.rn.app.view.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value means the bindings were already cleared.
     */
    private PersonalDetailsActivity target;

    /**
     * Row views kept only so unbind can remove their click listeners.
     */
    private View view7f0801eb;
    private View view7f0801f9;
    private View view7f0801f4;
    private View view7f0801e9;
    private View view7f0801d9;

    public PersonalDetailsActivity_ViewBinding(PersonalDetailsActivity target) {
        // The one-argument form binds against the window's decor view, so it must run after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalDetailsActivity_ViewBinding(final PersonalDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
        target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        target.tv_chained = Utils.findRequiredViewAsType(source, R.id.tv_chained, "field 'tv_chained'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_head, "method 'onClick'");
        view7f0801eb = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has just
        // handled, so a quick double tap opens a screen or dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onClick'");
        view7f0801f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mobile_no, "method 'onClick'");
        view7f0801f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gender, "method 'onClick'");
        view7f0801e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_binding, "method 'onClick'");
        view7f0801d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalDetailsActivity target = this.target;
        // target doubles as the bound flag; clearing it first makes a second unbind throw
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
        target.tv_gender = null;
        target.civ_head = null;
        target.tv_nickname = null;
        target.tv_mobile = null;
        target.tv_chained = null;

        // Removing the listeners stops the row views from calling into the activity after unbind.
        view7f0801eb.setOnClickListener(null);
        view7f0801eb = null;
        view7f0801f9.setOnClickListener(null);
        view7f0801f9 = null;
        view7f0801f4.setOnClickListener(null);
        view7f0801f4 = null;
        view7f0801e9.setOnClickListener(null);
        view7f0801e9 = null;
        view7f0801d9.setOnClickListener(null);
        view7f0801d9 = null;
    }
}

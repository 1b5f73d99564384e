/*
 * Binds SecondFragment's view fields and click handlers from its inflated root, and undoes this in
 * unbind. The constructor looks up three required views by id. It then attaches debouncing click
 * listeners to the search area and the popup icon, both forwarding to target.onClick. unbind
 * clears the fields and detaches both listeners.
 */
package com.rn.app.second.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rn.app.R;

public class SecondFragment_ViewBinding implements Unbinder {
    private SecondFragment target;

    /**
     * The two clickable views are kept only so unbind can remove their listeners.
     */
    private View view7f080204;
    private View view7f0801af;

    public SecondFragment_ViewBinding(final SecondFragment target, View source) {
        this.target = target;

        View view;
        target.rv_top = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rv_top'", RecyclerView.class);
        target.frg_first_head = Utils.findRequiredViewAsType(source, R.id.frg_first_head, "field 'frg_first_head'", LinearLayout.class);
        target.view_xian = Utils.findRequiredView(source, R.id.view_xian, "field 'view_xian'");
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
        view7f080204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pupup, "method 'onClick'");
        view7f0801af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SecondFragment target = this.target;
        // A second unbind throws, because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_top = null;
        target.frg_first_head = null;
        target.view_xian = null;

        view7f080204.setOnClickListener(null);
        view7f080204 = null;
        view7f0801af.setOnClickListener(null);
        view7f0801af = null;
    }
}

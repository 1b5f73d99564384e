/*
 * Connects GoodsListFragment's annotated fields to views found by id in the given root, and routes
 * taps on the three sort tabs to onClickTop. The constructor fills the fields and attaches
 * listeners, and unbind later removes both.
 */
package com.rn.app.second.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kunminx.linkage.LinkageRecyclerView;
import com.rn.app.R;

public class GoodsListFragment_ViewBinding implements Unbinder {
    private GoodsListFragment target;

    /**
     * The tab views are kept so unbind can remove their listeners after the fragment fields are
     * cleared.
     */
    private View tvAllView;
    private View tvSalesView;
    private View tvPriceView;

    public GoodsListFragment_ViewBinding(final GoodsListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the field and method when the id is
        // absent from the layout.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onClickTop'");
        target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
        tvAllView = view;
        // DebouncingOnClickListener drops a repeat tap that comes right after an accepted one, so
        // a quick double tap triggers one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTop(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tv_sales' and method 'onClickTop'");
        target.tv_sales = Utils.castView(view, R.id.tv_sales, "field 'tv_sales'", TextView.class);
        tvSalesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTop(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_price, "field 'tv_price' and method 'onClickTop'");
        target.tv_price = Utils.castView(view, R.id.tv_price, "field 'tv_price'", TextView.class);
        tvPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTop(p0);
            }
        });

        target.img_price = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'img_price'", ImageView.class);
        target.linkage = Utils.findRequiredViewAsType(source, R.id.linkage, "field 'linkage'", LinkageRecyclerView.class);
    }

    @Override
    public void unbind() {
        GoodsListFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_all = null;
        target.tv_sales = null;
        target.tv_price = null;
        target.img_price = null;
        target.linkage = null;

        // Removing the listeners stops taps from reaching a fragment whose fields are now null.
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        tvSalesView.setOnClickListener(null);
        tvSalesView = null;
        tvPriceView.setOnClickListener(null);
        tvPriceView = null;
    }
}

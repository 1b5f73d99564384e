/*
 * Connects HomeFragment's view fields to views found by id in a root view and routes clicks on
 * four of those views to the fragment's onClick. The constructor looks up every required view,
 * keeps its own references to the clickable ones, and installs debouncing click listeners; unbind
 * nulls the fragment fields, removes those listeners and may be called only once. img_info and
 * tv_modify_address are bound only for clicks and have no matching field on the fragment.
 */
package com.rn.app.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rn.app.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind, which sets it to null to mark the bindings as cleared.
     */
    private HomeFragment target;

    /**
     * These four references let unbind detach click listeners even from views with no fragment
     * field, such as img_info and tv_modify_address.
     */
    private View viewLlSearch;
    private View viewTvCurve;
    private View viewImgInfo;
    private View viewTvModifyAddress;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has another type, so a
        // mismatched layout fails when binding.
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        target.frg_first_head = Utils.findRequiredViewAsType(source, R.id.frg_first_head, "field 'frg_first_head'", LinearLayout.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        target.img_location = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'img_location'", ImageView.class);
        // findRequiredView plus castView gives one View for both the typed field and the click
        // listener.
        View view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
        target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", RelativeLayout.class);
        viewLlSearch = view;
        // DebouncingOnClickListener drops rapid repeated clicks; every click that passes goes to
        // the fragment's single onClick, which must branch on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_curve, "field 'tv_curve' and method 'onClick'");
        target.tv_curve = Utils.castView(view, R.id.tv_curve, "field 'tv_curve'", TextView.class);
        viewTvCurve = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_modify_address = Utils.findRequiredViewAsType(source, R.id.ll_modify_address, "field 'll_modify_address'", LinearLayout.class);
        // img_info has no fragment field, so only the click listener is installed and the view is
        // kept in viewImgInfo.
        view = Utils.findRequiredView(source, R.id.img_info, "method 'onClick'");
        viewImgInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_modify_address likewise gets only a click listener, while ll_modify_address was bound
        // as a field just above.
        view = Utils.findRequiredView(source, R.id.tv_modify_address, "method 'onClick'");
        viewTvModifyAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second call throws because target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views.
        target.xrv = null;
        target.frg_first_head = null;
        target.tv_distance = null;
        target.img_location = null;
        target.ll_search = null;
        target.tv_curve = null;
        target.ll_modify_address = null;

        // Listeners are removed so the views no longer call back into the fragment after
        // unbinding.
        viewLlSearch.setOnClickListener(null);
        viewLlSearch = null;
        viewTvCurve.setOnClickListener(null);
        viewTvCurve = null;
        viewImgInfo.setOnClickListener(null);
        viewImgInfo = null;
        viewTvModifyAddress.setOnClickListener(null);
        viewTvModifyAddress = null;
    }
}

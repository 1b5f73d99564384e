/*
 * Fills the eight view fields of RightAdapterConfig.ItemHolder from one goods-item view by id, and
 * clears them in unbind. Each lookup is required and type-checked: ButterKnife throws if an id is
 * missing from the layout or the view has a different class. unbind nulls every field and drops
 * the holder reference. A second unbind throws instead of running twice.
 */
package com.rn.app.second.linkage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;
import com.rn.app.view.RoundedRatioImageView;

public class RightAdapterConfig$ItemHolder_ViewBinding implements Unbinder {
    private RightAdapterConfig.ItemHolder target;

    public RightAdapterConfig$ItemHolder_ViewBinding(RightAdapterConfig.ItemHolder target, View source) {
        this.target = target;

        // The fields are filled in the same order as they are declared in ItemHolder.
        target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedRatioImageView.class);
        target.riv_icon1 = Utils.findRequiredViewAsType(source, R.id.riv_icon1, "field 'riv_icon1'", RoundedRatioImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_narrate = Utils.findRequiredViewAsType(source, R.id.tv_narrate, "field 'tv_narrate'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_original_cost = Utils.findRequiredViewAsType(source, R.id.tv_original_cost, "field 'tv_original_cost'", TextView.class);
        target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
        target.iv_shopping_trolley = Utils.findRequiredViewAsType(source, R.id.iv_shopping_trolley, "field 'iv_shopping_trolley'", ImageView.class);
    }

    @Override
    public void unbind() {
        RightAdapterConfig.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, so any later unbind call fails at
        // the check above.
        this.target = null;

        target.riv = null;
        target.riv_icon1 = null;
        target.tv_name = null;
        target.tv_narrate = null;
        target.tv_price = null;
        target.tv_original_cost = null;
        target.ll_detail = null;
        target.iv_shopping_trolley = null;
    }
}

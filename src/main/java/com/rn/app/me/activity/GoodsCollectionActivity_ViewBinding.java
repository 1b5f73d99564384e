package com.rn.app.me.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rn.app.R;
import com.rn.app.view.TitleBarView;

/**
 * Binds the title bar, xrv and rl_pj into the activity; all three ids are required, so a missing
 * one throws during construction.
 */
public class GoodsCollectionActivity_ViewBinding implements Unbinder {

    private GoodsCollectionActivity target;

    public GoodsCollectionActivity_ViewBinding(GoodsCollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodsCollectionActivity_ViewBinding(GoodsCollectionActivity target, View source) {
        this.target = target;

        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        target.rl_pj = Utils.findRequiredViewAsType(source, R.id.rl_pj, "field 'rl_pj'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GoodsCollectionActivity target = this.target;
        // unbind() works only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are nulled, any late callback that touches xrv or rl_pj sees null.
        target.titleBarView = null;
        target.xrv = null;
        target.rl_pj = null;
    }
}

/*
 * Connects AppraiseActivity's title bar, name and phone text views, rating bar, comment input and
 * submit button to the views in its layout, and releases them later. The constructor looks up each
 * required id under a root view and casts it to the field's type, so a missing id or wrong type
 * fails at bind time rather than later as a null. unbind clears the same fields; bind before
 * reading any of them and unbind at most once.
 */
package com.rn.app.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.rn.app.R;
import com.rn.app.view.TitleBarView;

public class AppraiseActivity_ViewBinding implements Unbinder {
    private AppraiseActivity target;

    public AppraiseActivity_ViewBinding(AppraiseActivity target) {
        // With no root given, the search starts from the window's decor view, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public AppraiseActivity_ViewBinding(AppraiseActivity target, View source) {
        this.target = target;

        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.srb = Utils.findRequiredViewAsType(source, R.id.srb, "field 'srb'", SimpleRatingBar.class);
        target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
        target.bt_submit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'bt_submit'", Button.class);
    }

    @Override
    public void unbind() {
        AppraiseActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
        target.tv_name = null;
        target.tv_phone = null;
        target.srb = null;
        target.et_comment = null;
        target.bt_submit = null;
    }
}

/*
 * ButterKnife binding for PointActivity: the constructor looks up img_left, tv_title and web by id
 * under the given root, and unbind nulls them once.
 */
package com.rn.app.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class PointActivity_ViewBinding implements Unbinder {
    private PointActivity target;

    public PointActivity_ViewBinding(PointActivity target) {
        // The one-argument form binds against the window's decor view, so setContentView must have
        // run first.
        this(target, target.getWindow().getDecorView());
    }

    public PointActivity_ViewBinding(PointActivity target, View source) {
        this.target = target;

        target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PointActivity target = this.target;
        // target doubles as the bound flag, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_left = null;
        target.tv_title = null;
        target.web = null;
    }
}

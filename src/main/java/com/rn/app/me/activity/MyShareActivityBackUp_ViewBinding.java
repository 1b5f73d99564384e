/*
 * Binds the two view fields of MyShareActivityBackUp to the views with matching ids and clears
 * them again on unbind. The one-argument constructor searches the whole window through the decor
 * view. findRequiredViewAsType throws if an id is missing or the view has another type.
 */
package com.rn.app.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;
import com.rn.app.view.ProgressWebView;
import com.rn.app.view.TitleBarView;

public class MyShareActivityBackUp_ViewBinding implements Unbinder {
    private MyShareActivityBackUp target;

    public MyShareActivityBackUp_ViewBinding(MyShareActivityBackUp target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyShareActivityBackUp_ViewBinding(MyShareActivityBackUp target, View source) {
        this.target = target;

        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.pwv = Utils.findRequiredViewAsType(source, R.id.pwv, "field 'pwv'", ProgressWebView.class);
    }

    @Override
    public void unbind() {
        MyShareActivityBackUp target = this.target;
        // target is cleared before the fields, so a second unbind call ends here with an
        // IllegalStateException instead of touching a detached activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
        target.pwv = null;
    }
}

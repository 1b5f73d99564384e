/*
 * Makes the title bar library's TitleBarView available under this package with only the
 * two-argument inflation constructor, adding no behaviour.
 */
package com.rn.app.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 标题栏，即 com.satsna.titlebar.view.TitleBarView
 */
public class TitleBarView extends com.satsna.titlebar.view.TitleBarView {

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

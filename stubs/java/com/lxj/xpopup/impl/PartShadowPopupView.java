// Stand-in for XPopup's PartShadowPopupView (not served): the popup's layout on top of a shadow that reaches from
// the anchor view to the bottom of the screen; a tap on the shadow dismisses it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
        setBackgroundColor(0x7f000000);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public BasePopupView show() {
        getPopupImplView().setClickable(true);
        int[] location = new int[2];
        atView.getLocationOnScreen(location);
        setMinimumHeight(getResources().getDisplayMetrics().heightPixels - location[1] - atView.getHeight());
        return super.show();
    }
}

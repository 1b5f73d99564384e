// Stand-in for XPopup's BasePopupView (not served): holds the subclass's layout (getImplLayoutId) and shows it
// in a PopupWindow dropped down from the anchor view.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupView extends FrameLayout {
    public View atView;
    private PopupWindow popupWindow;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    public View getPopupImplView() {
        if (getChildCount() == 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this);
        }
        return getChildAt(0);
    }

    public BasePopupView show() {
        if (popupWindow == null) {
            getPopupImplView();
            popupWindow = new PopupWindow(this, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        popupWindow.showAsDropDown(atView);
        return this;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShow() {
        return popupWindow != null && popupWindow.isShowing();
    }
}

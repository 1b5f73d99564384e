/*
 * A partial-shadow popup from XPopup whose content layout is given at construction.
 * setMarginBottom changes the bottom margin of the inflated content's layout params, so the
 * content must already exist when it is called.
 */
package com.rn.app.xpopup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.PartShadowPopupView;

/**
 * 局部阴影弹窗，内容布局在构造时传入
 */
public class CustomPartShadowPopupView extends PartShadowPopupView {
    private int layoutId;

    public CustomPartShadowPopupView(@NonNull Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    /**
     * The library asks for this id to inflate the content, so the id passed to the constructor
     * decides the layout.
     */
    @Override
    protected int getImplLayoutId() {
        return layoutId;
    }

    /**
     * 内容底部留出的距离(px)
     */
    public void setMarginBottom(int marginBottom) {
        ((MarginLayoutParams) getPopupImplView().getLayoutParams()).bottomMargin = marginBottom;
    }
}

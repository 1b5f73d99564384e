/*
 * A RoundedImageView that becomes square whenever its height is not given exactly, e.g. with
 * wrap_content.
 */
package com.rn.app.view;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 圆角图片(圆角等用RoundedImageView的riv_*属性)。高度不是固定值时按宽高比1:1取高。
 */
public class RoundedRatioImageView extends RoundedImageView {

    public RoundedRatioImageView(Context context) {
        super(context);
    }

    public RoundedRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For an AT_MOST or UNSPECIFIED height, the height is set to the width spec's size, so a
        // 200 px width gives 200 px; an exact height is left alone.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

/*
 * Shows a vertical ticker: a ViewFlipper whose children come from a HomeFragmentMarqueeFactory and
 * change every 3000 ms, each new one sliding in from below while the old one slides out upward.
 * setMarqueeFactory stores the factory, and it is read only when the runnable posted by postStart
 * runs, so it must be set by then.
 */
package com.rn.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.rn.app.marquee.HomeFragmentMarqueeFactory;

/**
 * 竖向跑马灯：条目由工厂生成，每3秒从下往上换一条
 */
public class MarqueeViewSuper extends ViewFlipper {

    private HomeFragmentMarqueeFactory factory;

    public MarqueeViewSuper(Context context) {
        this(context, null);
    }

    public MarqueeViewSuper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Offsets are fractions of the view's own height: 1 is one height below and -1 one height
     * above; the 500 ms slide fits well inside the 3000 ms interval.
     */
    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setMarqueeFactory(HomeFragmentMarqueeFactory factory) {
        this.factory = factory;
    }

    /**
     * 在下一帧用工厂当前的条目重建内容并开始轮播
     */
    public void postStart() {
        post(new Runnable() {
            @Override
            public void run() {
                // Clearing first keeps repeated postStart calls from stacking a second copy of the
                // items.
                removeAllViews();
                for (View view : factory.getMarqueeViews()) {
                    addView(view);
                }
                startFlipping();
            }
        });
    }
}

/*
 * Moves a ViewPager2 to a given page over a chosen duration by driving a fake drag from a
 * ValueAnimator. The animator runs over the pixel distance to the target page, and each frame
 * drags by the change since the last frame. The animator's start opens the fake drag and its end
 * closes it. One static listener, shared by every call, receives the same animator events.
 */
package com.rn.app.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager2按指定时长动画切换页面（用假拖动实现）
 */
public class MyPagerHelper {

    /**
     * Static, so it applies to every later setCurrentItem call until it is replaced.
     */
    private static CustomerAnimatorListener customerListener;

    public interface CustomerAnimatorListener extends Animator.AnimatorListener {
    }

    /**
     * 之后每次切换动画的开始、结束等都通知listener；须在第一次setCurrentItem之前设置
     */
    public static void setCustomerListener(CustomerAnimatorListener listener) {
        customerListener = listener;
    }

    public static void setCurrentItem(final ViewPager2 pager, int item, long duration) {
        int pageSize = pager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL ? pager.getWidth() : pager.getHeight();
        // Total pixels to travel: e.g. width 1080, current page 0 and item 2 give 0..2160; a
        // target before the current page gives a negative run, and a pager not yet laid out gives
        // 0.
        ValueAnimator animator = ValueAnimator.ofInt(0, pageSize * (item - pager.getCurrentItem()));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Per-call state: each frame drags only the change since the previous frame, so the
            // drags add up to the full distance.
            private int previousValue;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // fakeDragBy takes the finger's movement, the opposite of the page's.
                pager.fakeDragBy(-(value - previousValue));
                previousValue = value;
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Listeners are called in the order they were added, so the fake drag is already
                // open when the static listener hears the start.
                pager.beginFakeDrag();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Ending the drag lets the pager settle as it would after a released finger.
                pager.endFakeDrag();
            }
        });
        animator.addListener(customerListener);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.start();
    }
}

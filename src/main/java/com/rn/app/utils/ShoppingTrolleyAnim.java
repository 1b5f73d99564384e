/*
 * showAssignView chooses a 40 dp image that ends at half size and passes it to fly. fly puts a
 * temporary ImageView over the window's decor view and builds an arc between the centres of the
 * two views. It then animates position and scale together for 600 ms and removes the overlay at
 * the end.
 */
package com.rn.app.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;

/**
 * 加入购物车动画：商品小图从点击的view沿弧线飞到购物车，落下后移除
 */
public class ShoppingTrolleyAnim {

    public static void showAssignView(View fromView, View targetView, String imgUrl, Activity activity) {
        int size = SizeUtils.dp2px(40);
        fly(fromView, targetView, imgUrl, activity, size, size, 0.5f);
    }

    /**
     * Adds a width x height image of imgUrl to the activity's decor view, centred on fromView,
     * and moves it along an arc until its centre is on targetView, scaling it to endScale; at the
     * end it is removed.
     */
    static void fly(View fromView, View targetView, String imgUrl, Activity activity,
                    int width, int height, float endScale) {
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        final ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide loads the image asynchronously, so it may appear after the flight has started.
        Glide.with(activity).load(imgUrl).into(imageView);
        decorView.addView(imageView, new FrameLayout.LayoutParams(width, height));

        int[] from = new int[2];
        int[] to = new int[2];
        fromView.getLocationInWindow(from);
        targetView.getLocationInWindow(to);
        // The decor view sits at the window origin, so window locations can be used directly as
        // its children's X and Y. Example: a fromView at x 100 with width 60 and a 40 px image
        // gives startX = 100 + 30 − 20 = 110.
        float startX = from[0] + fromView.getWidth() / 2f - width / 2f;
        float startY = from[1] + fromView.getHeight() / 2f - height / 2f;
        float endX = to[0] + targetView.getWidth() / 2f - width / 2f;
        float endY = to[1] + targetView.getHeight() / 2f - height / 2f;
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point lies above both ends, so the image rises before it drops.
        path.quadTo((startX + endX) / 2, Math.min(startY, endY) - SizeUtils.dp2px(80), endX, endY);

        AnimatorSet set = new AnimatorSet();
        // Scaling happens about the view's pivot, which by default is its centre, so the centre
        // still lands on the target's centre.
        set.playTogether(ObjectAnimator.ofFloat(imageView, View.X, View.Y, path),
                ObjectAnimator.ofFloat(imageView, View.SCALE_X, 1f, endScale),
                ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 1f, endScale));
        set.setDuration(600);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view when the animation ends stops overlays from piling up in the
                // decor view after each call.
                decorView.removeView(imageView);
            }
        });
        set.start();
    }
}

/*
 * Starts the add-to-cart fly animation at the full size of the source image and shrinks it by the
 * ratio of the target width to the source width, through ShoppingTrolleyAnim.fly.
 */
package com.rn.app.utils;

import android.app.Activity;
import android.widget.ImageView;

/**
 * 商品详情页的加入购物车动画：从整张商品大图出发，边飞边缩小到购物车图标的大小
 */
public class ShoppingTrolleyAnim2 {

    public static void showAssignView(ImageView fromView, ImageView targetView, String imgUrl, Activity activity) {
        // The float cast keeps the ratio from truncating: a 60 px target over a 300 px source
        // gives 0.2, not 0.
        ShoppingTrolleyAnim.fly(fromView, targetView, imgUrl, activity, fromView.getWidth(), fromView.getHeight(),
                (float) targetView.getWidth() / fromView.getWidth());
    }
}

/*
 * Wraps one int image resource value, set by constructor or setter; the no-argument constructor
 * leaves it 0.
 */
package com.rn.app.home.bean;

public class ViewPage2Info {

    private int imgRes;

    public ViewPage2Info() {
    }

    public ViewPage2Info(int imgRes) {
        this.imgRes = imgRes;
    }


    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }
}

/*
 * Holds an image URL with a getter and setter, plus an untyped data object.
 */
package com.rn.app.home.bean;

public class IdBannerInfo {

    private String imgUrl;
    private Object data;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setData(Object data) {
        this.data = data;
    }
}

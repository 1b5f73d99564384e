/*
 * Carries one coupon's data as private fields, each with a plain getter and setter and no checks.
 * UnusedCouponsFragmentAdapter reads isUse and the three image paths to choose what a row
 * displays.
 */
package com.rn.app.me.bean;

public class CouponsInfo {

    private int ucId;
    private int orderFlg;
    /**
     * Held as an int, so an amount here has no fractional part.
     */
    private int couMoney;
    private String couName;
    private String couTitle;
    /**
     * Start and end times are kept as strings, and nothing here parses or compares them.
     */
    private String couStartTimeX;
    private String couEndTimeX;
    /**
     * Selects the row image in UnusedCouponsFragmentAdapter: 0 picks img, 1 picks useImg and
     * anything else picks expireImg.
     */
    private int isUse;
    /**
     * This field and the two image fields below are paths that the adapter passes to
     * HttpUtils.getHttpImg before loading.
     */
    private String img;
    private String useImg;
    private String expireImg;

    public int getUcId() {
        return ucId;
    }

    public void setUcId(int ucId) {
        this.ucId = ucId;
    }

    public int getOrderFlg() {
        return orderFlg;
    }

    public void setOrderFlg(int orderFlg) {
        this.orderFlg = orderFlg;
    }

    public int getCouMoney() {
        return couMoney;
    }

    public void setCouMoney(int couMoney) {
        this.couMoney = couMoney;
    }

    public String getCouName() {
        return couName;
    }

    public void setCouName(String couName) {
        this.couName = couName;
    }

    public String getCouTitle() {
        return couTitle;
    }

    public void setCouTitle(String couTitle) {
        this.couTitle = couTitle;
    }

    public String getCouStartTimeX() {
        return couStartTimeX;
    }

    public void setCouStartTimeX(String couStartTimeX) {
        this.couStartTimeX = couStartTimeX;
    }

    public String getCouEndTimeX() {
        return couEndTimeX;
    }

    public void setCouEndTimeX(String couEndTimeX) {
        this.couEndTimeX = couEndTimeX;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUseImg() {
        return useImg;
    }

    public void setUseImg(String useImg) {
        this.useImg = useImg;
    }

    public String getExpireImg() {
        return expireImg;
    }

    public void setExpireImg(String expireImg) {
        this.expireImg = expireImg;
    }
}

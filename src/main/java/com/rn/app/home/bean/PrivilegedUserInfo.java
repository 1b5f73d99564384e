/*
 * Mutable record with an int id, an image, a name and two double prices, each read and written
 * through a plain getter and setter.
 */
package com.rn.app.home.bean;

public class PrivilegedUserInfo {

    private int id;
    private String goodsImg;
    private String goodsName;
    /**
     * Both prices start at 0.0, and the setters accept any double without range checks.
     */
    private double shopPrice;
    private double marketPrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }
}

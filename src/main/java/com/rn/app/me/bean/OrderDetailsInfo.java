/*
 * Describes one goods line of an order: thumbnail and image paths, name, selling and market price,
 * and quantity. It holds values only; a line total such as goodsPrice times goodsNumber is left to
 * callers.
 */
package com.rn.app.me.bean;

public class OrderDetailsInfo {

    private String goodsThumb;
    private String goodsImgPath;
    private String goodsName;
    /**
     * Both prices are doubles, so a price of 0.1 times a quantity of 3 gives 0.30000000000000004
     * unless it is rounded for display.
     */
    private double goodsPrice;
    private double marketPrice;
    private int goodsNumber;

    public String getGoodsThumb() {
        return goodsThumb;
    }

    public void setGoodsThumb(String goodsThumb) {
        this.goodsThumb = goodsThumb;
    }

    public String getGoodsImgPath() {
        return goodsImgPath;
    }

    public void setGoodsImgPath(String goodsImgPath) {
        this.goodsImgPath = goodsImgPath;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }
}

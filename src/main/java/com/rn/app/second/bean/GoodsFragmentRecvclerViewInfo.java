/*
 * Holds the display data of one goods card: thumbnail path, name, short brief, shop price and
 * market price. GoodsListFragmentInfo2's nested class extends it with goodsId, catId and
 * goodsNumber, so any field added here also reaches that subclass.
 */
package com.rn.app.second.bean;

public class GoodsFragmentRecvclerViewInfo {

    private String goodsThumb;
    private String goodsName;
    private String goodsBrief;
    /**
     * Both prices are doubles that default to 0.0 when never set.
     */
    private double shopPrice;
    private double marketPrice;

    public String getGoodsThumb() {
        return goodsThumb;
    }

    public void setGoodsThumb(String goodsThumb) {
        this.goodsThumb = goodsThumb;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsBrief() {
        return goodsBrief;
    }

    public void setGoodsBrief(String goodsBrief) {
        this.goodsBrief = goodsBrief;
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

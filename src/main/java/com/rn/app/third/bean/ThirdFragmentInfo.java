/*
 * Holds one goods record: ids, name, image path, unit, price, count and an invalid flag, exposed
 * through plain getters and setters that do no validation.
 */
package com.rn.app.third.bean;

public class ThirdFragmentInfo {

    /**
     * Fields that are never set keep the Java defaults, which the getters return unchanged: ints
     * 0, invalid false, strings null and goodsPrice 0.0.
     */
    private int recId;
    private int goodsId;
    /**
     * Only stored and returned here; nothing in this class derives it from the other fields.
     */
    private boolean invalid;
    private String extensionCode;
    private String goodsImgPath;
    private String goodsName;
    /**
     * Stored as a double, so amounts are binary floating point; formatting to two decimals is left
     * to the caller.
     */
    private double goodsPrice;
    private String goodsUnit;
    private int goodsNumber;

    public int getRecId() {
        return recId;
    }

    public void setRecId(int recId) {
        this.recId = recId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public String getExtensionCode() {
        return extensionCode;
    }

    public void setExtensionCode(String extensionCode) {
        this.extensionCode = extensionCode;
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

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }
}

/*
 * Carries one payment record, orderSn, payName, payTimeX and goodsAmount, as private fields with
 * plain getters and setters. The time stays a string that this class never parses, and the amount
 * is a double.
 */
package com.rn.app.me.bean;

public class PaymentListInfo {

    private String orderSn;
    private String payName;
    private String payTimeX;
    private double goodsAmount;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPayTimeX() {
        return payTimeX;
    }

    public void setPayTimeX(String payTimeX) {
        this.payTimeX = payTimeX;
    }

    public double getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(double goodsAmount) {
        this.goodsAmount = goodsAmount;
    }
}

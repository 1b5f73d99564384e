/*
 * Holds one order-list entry: the order id and number, the creation time as text, four integer
 * status codes, three image paths, an item count, the goods amount, the appraise page address and
 * the agency's name and phone. Getters and setters pass values through unchanged, so whatever the
 * status codes mean is decided by the code that reads them.
 */
package com.rn.app.me.bean;

public class MyOrderInfo {

    private int orderId;
    private String orderSn;
    private String addTimeX;
    /**
     * The four statuses are separate ints, so an order's state is the combination of all four; any
     * that are unset read 0.
     */
    private int payStatus;
    private int shippingStatus;
    private int orderStatus;
    private int refundStatus;
    /**
     * There are exactly three image slots; any left unset are null.
     */
    private String img1;
    private String img2;
    private String img3;
    private int count;
    /**
     * goodsAmount is a double, so arithmetic on it can carry binary rounding, for example 0.1 +
     * 0.2 gives 0.30000000000000004; format it before showing it.
     */
    private double goodsAmount;
    private String appraiseUrl;
    /**
     * These two keep their underscores, and so do their accessor names.
     */
    private String agency_name;
    private String agency_phone;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getAddTimeX() {
        return addTimeX;
    }

    public void setAddTimeX(String addTimeX) {
        this.addTimeX = addTimeX;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getShippingStatus() {
        return shippingStatus;
    }

    public void setShippingStatus(int shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getImg3() {
        return img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(double goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getAppraiseUrl() {
        return appraiseUrl;
    }

    public void setAppraiseUrl(String appraiseUrl) {
        this.appraiseUrl = appraiseUrl;
    }

    public String getAgency_name() {
        return agency_name;
    }

    public void setAgency_name(String agency_name) {
        this.agency_name = agency_name;
    }

    public String getAgency_phone() {
        return agency_phone;
    }

    public void setAgency_phone(String agency_phone) {
        this.agency_phone = agency_phone;
    }
}

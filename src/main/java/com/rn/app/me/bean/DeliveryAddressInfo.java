/*
 * Carries one delivery address: its id, the recipient's name and mobile number, the address text,
 * its map coordinates and the defaultFlg value. It only stores and returns what it is given and
 * checks nothing.
 */
package com.rn.app.me.bean;

public class DeliveryAddressInfo {

    private int addressId;
    private String consignee;
    private String mobile;
    private String addressName;
    /**
     * Coordinates are plain doubles in degrees; an unset pair reads 0.0, 0.0, which is a real
     * point on the map, not an absent one.
     */
    private double latitude;
    private double longitude;
    private int defaultFlg;

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getDefaultFlg() {
        return defaultFlg;
    }

    public void setDefaultFlg(int defaultFlg) {
        this.defaultFlg = defaultFlg;
    }
}

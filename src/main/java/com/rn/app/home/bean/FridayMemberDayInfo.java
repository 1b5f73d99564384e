/*
 * Mutable record with an int id, an image path, a name, two separate double prices and an int
 * count, each with a plain getter and setter.
 */
package com.rn.app.home.bean;

public class FridayMemberDayInfo {

    private int id;
    private String imgPath;
    private String name;
    private double price;
    private double shopPrice;
    /**
     * setCount stores any int, negative values included, with no check; the count starts at 0.
     */
    private int count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

/*
 * Carries a single int count, number, which reads 0 until it is set.
 */
package com.rn.app.me.bean;

public class OrdersInfo {

    private int number;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}

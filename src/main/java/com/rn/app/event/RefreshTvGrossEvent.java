/*
 * Holds one int number, set only by the constructor and read back through getNumber.
 */
package com.rn.app.event;

/**
 * 购物车数量变化后通知首页刷新角标
 */
public class RefreshTvGrossEvent {
    private int number;

    public RefreshTvGrossEvent(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}

/*
 * Holds one type string, set only by the constructor and read back through getType.
 */
package com.rn.app.event;

/**
 * 火锅H5页面通过JS调用去购物车
 */
public class HotPotActivityWebEvent {
    private String type;

    public HotPotActivityWebEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}

/*
 * Holds a single text name with a plain getter and setter.
 */
package com.rn.app.second.bean;

public class GoodsFragmentPopupInfo {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

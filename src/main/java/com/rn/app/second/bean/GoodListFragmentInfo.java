/*
 * Holds one category name, catName, read and written as plain text.
 */
package com.rn.app.second.bean;

public class GoodListFragmentInfo {

    private String catName;

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }
}

/*
 * Mutable record of one brand: an int id, a name and a checked flag that starts false, each read
 * and written through a plain getter and setter.
 */
package com.rn.app.home.bean;

public class BrandInfo {

    private int brandId;
    private String brandName;
    private boolean checked;

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

/*
 * Groups one category name with its list of goods cards. The list's element type is the nested
 * class, which extends the top-level card of the same name with goodsId, catId and goodsNumber.
 */
package com.rn.app.second.bean;

import java.util.ArrayList;

public class GoodsListFragmentInfo2 {

    private String catName;
    /**
     * Inside this class the simple name resolves to the nested class, not the top-level one. list
     * stays null until setList is called.
     */
    private ArrayList<GoodsFragmentRecvclerViewInfo> list;

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public ArrayList<GoodsFragmentRecvclerViewInfo> getList() {
        return list;
    }

    public void setList(ArrayList<GoodsFragmentRecvclerViewInfo> list) {
        this.list = list;
    }

    public static class GoodsFragmentRecvclerViewInfo extends com.rn.app.second.bean.GoodsFragmentRecvclerViewInfo {

        private int goodsId;
        private int catId;
        private int goodsNumber;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getCatId() {
            return catId;
        }

        public void setCatId(int catId) {
            this.catId = catId;
        }

        public int getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(int goodsNumber) {
            this.goodsNumber = goodsNumber;
        }
    }
}

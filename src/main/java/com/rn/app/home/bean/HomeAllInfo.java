/*
 * Mutable holder for one response with five lists, each typed by a nested static class below. None
 * of the lists is initialised, so every getter returns null until its setter runs, and callers
 * must check before iterating. Only SeckillGoodsBean implements Serializable, so it is the only
 * type here that can go where Serializable is required.
 */
package com.rn.app.home.bean;

import java.io.Serializable;
import java.util.List;

public class HomeAllInfo {

    /**
     * Null, not empty, until setTouchAdList is called; the same holds for the other four lists.
     */
    private List<TouchAdList> touchAdList;
    private List<NewUserCouponsBean> newUserCoupons;
    private List<CategoriesBean> categories;
    private List<SeckillGoodsBean> seckillGoods;
    private List<LikeGoodsBean> likeGoods;

    public List<TouchAdList> getTouchAdList() {
        return touchAdList;
    }

    public void setTouchAdList(List<TouchAdList> touchAdList) {
        this.touchAdList = touchAdList;
    }

    public List<NewUserCouponsBean> getNewUserCoupons() {
        return newUserCoupons;
    }

    public void setNewUserCoupons(List<NewUserCouponsBean> newUserCoupons) {
        this.newUserCoupons = newUserCoupons;
    }

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoriesBean> categories) {
        this.categories = categories;
    }

    public List<SeckillGoodsBean> getSeckillGoods() {
        return seckillGoods;
    }

    public void setSeckillGoods(List<SeckillGoodsBean> seckillGoods) {
        this.seckillGoods = seckillGoods;
    }

    public List<LikeGoodsBean> getLikeGoods() {
        return likeGoods;
    }

    public void setLikeGoods(List<LikeGoodsBean> likeGoods) {
        this.likeGoods = likeGoods;
    }

    /**
     * Carries a single adCode string and nothing else.
     */
    public static class TouchAdList {

        private String adCode;

        public String getAdCode() {
            return adCode;
        }

        public void setAdCode(String adCode) {
            this.adCode = adCode;
        }
    }

    /**
     * Holds only homeImg, a string this class never checks.
     */
    public static class NewUserCouponsBean {

        private String homeImg;

        public String getHomeImg() {
            return homeImg;
        }

        public void setHomeImg(String homeImg) {
            this.homeImg = homeImg;
        }
    }

    /**
     * catId is an int and reads 0 when it was never set.
     */
    public static class CategoriesBean {

        private int catId;
        private String catName;
        private String touchIcon;

        public int getCatId() {
            return catId;
        }

        public void setCatId(int catId) {
            this.catId = catId;
        }

        public String getCatName() {
            return catName;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }

        public String getTouchIcon() {
            return touchIcon;
        }

        public void setTouchIcon(String touchIcon) {
            this.touchIcon = touchIcon;
        }
    }

    /**
     * Java serialization writes these fields, so every field must stay Serializable; all six are
     * primitives or String.
     */
    public static class SeckillGoodsBean implements Serializable {

        private int id;
        private String imgPath;
        private String goodsName;
        private int goodsNumber;
        private double goodPrice;
        /**
         * secPrice and goodPrice are separate doubles; nothing here relates them or checks their
         * order.
         */
        private double secPrice;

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

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(int goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public double getGoodPrice() {
            return goodPrice;
        }

        public void setGoodPrice(double goodPrice) {
            this.goodPrice = goodPrice;
        }

        public double getSecPrice() {
            return secPrice;
        }

        public void setSecPrice(double secPrice) {
            this.secPrice = secPrice;
        }
    }

    /**
     * Inherits goodsId, catId, goodsThumb, goodsName, shopPrice, marketPrice and goodsNumber from
     * ClassificationInfo and adds three fields. ClassificationInfo is not Serializable, and
     * neither is this class.
     */
    public static class LikeGoodsBean extends ClassificationInfo {

        private String goodsImg;
        /**
         * isH5 is an int, not a boolean, and this class gives its values no meaning. h5Url is
         * stored independently of it.
         */
        private int isH5;
        private String h5Url;

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public int getIsH5() {
            return isH5;
        }

        public void setIsH5(int isH5) {
            this.isH5 = isH5;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }
    }
}

/*
 * Holds two HomeAllInfo.LikeGoodsBean entries side by side through plain getters and setters with
 * no checks, so either slot stays null until its setter is called.
 */
package com.rn.app.home.bean;

public class HomeInfo {

    private HomeAllInfo.LikeGoodsBean likeGoodsBean1;
    private HomeAllInfo.LikeGoodsBean likeGoodsBean2;

    public HomeAllInfo.LikeGoodsBean getLikeGoodsBean1() {
        return likeGoodsBean1;
    }

    public void setLikeGoodsBean1(HomeAllInfo.LikeGoodsBean likeGoodsBean1) {
        this.likeGoodsBean1 = likeGoodsBean1;
    }

    public HomeAllInfo.LikeGoodsBean getLikeGoodsBean2() {
        return likeGoodsBean2;
    }

    public void setLikeGoodsBean2(HomeAllInfo.LikeGoodsBean likeGoodsBean2) {
        this.likeGoodsBean2 = likeGoodsBean2;
    }
}

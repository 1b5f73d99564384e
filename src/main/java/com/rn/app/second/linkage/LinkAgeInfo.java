/*
 * Feeds the linkage library's grouped list, where each LinkAgeInfo is either a group header or one
 * goods row. A header row is built from a flag and a header text. A goods row wraps a
 * LinkAgeItemInfo: its title and group go to the library's ItemInfo, and the goods fields are
 * filled through setters after construction.
 */
package com.rn.app.second.linkage;

import com.kunminx.linkage.bean.BaseGroupedItem;

public class LinkAgeInfo extends BaseGroupedItem<LinkAgeInfo.LinkAgeItemInfo> {

    /**
     * Builds a header row; isHeader and header go straight to BaseGroupedItem.
     */
    public LinkAgeInfo(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Builds a content row that wraps item.
     */
    public LinkAgeInfo(LinkAgeItemInfo item) {
        super(item);
    }

    public static class LinkAgeItemInfo extends BaseGroupedItem.ItemInfo {

        private int goodsId;
        private int catId;
        private String goodsThumb;
        private String goodsName;
        private String goodsBrief;
        /**
         * These eight goods fields have the same names and types as those of
         * GoodsListFragmentInfo2's nested card, so a card's values can be copied across one setter
         * at a time.
         */
        private double shopPrice;
        private double marketPrice;
        private int goodsNumber;

        /**
         * title and group go to ItemInfo; the goods fields start at 0, 0.0 or null until their
         * setters run.
         */
        public LinkAgeItemInfo(String title, String group) {
            super(title, group);
        }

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

        public String getGoodsThumb() {
            return goodsThumb;
        }

        public void setGoodsThumb(String goodsThumb) {
            this.goodsThumb = goodsThumb;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsBrief() {
            return goodsBrief;
        }

        public void setGoodsBrief(String goodsBrief) {
            this.goodsBrief = goodsBrief;
        }

        public double getShopPrice() {
            return shopPrice;
        }

        public void setShopPrice(double shopPrice) {
            this.shopPrice = shopPrice;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
        }

        public int getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(int goodsNumber) {
            this.goodsNumber = goodsNumber;
        }
    }
}

/*
 * Base for list item data that carries its own view type; itemViewType starts at 0, which equals
 * TYPE_ITEM, until set.
 */
package com.rn.app.base;

/**
 * 包含尾布局的item bean
 * 使用方法：在edpter重写getItem(int postion)中判断Item的type,并返回具体的BaseRecyclerViewBean或者子类的type
 * 用这个type去判读是否显示尾部
 *
 */

public class BaseRecyclerViewBean {

    protected int itemViewType;

    public static final int TYPE_ITEM = 0;//具体的item
    public static final int TYPE_FOOTER = 1;//尾部

    public int getItemViewType() {return itemViewType;}

    public void setItemViewType(int itemViewType) {this.itemViewType = itemViewType;
    }
}

/*
 * Shows a list of MyOrderInfo orders as rows with payment, shipping and confirmation labels, order
 * number, time, up to three product thumbnails, item count and amount. The base adapter supplies
 * inflater, context and list. onCreateViewHolder inflates a row and wraps it in a MyHolde, whose
 * constructor binds the view fields. BindViewHolder then fills those fields for the order at a
 * position, reading the list without changing it.
 */
package com.rn.app.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rn.app.R;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.me.bean.MyOrderInfo;
import com.rn.app.utils.HttpUtils;
import com.satsna.utils.utils.StringUtil;

public class AllOrdersFragmentAdapter extends BaseRecyclerViewAdapter<MyOrderInfo, AllOrdersFragmentAdapter.MyHolde> {

    public AllOrdersFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent root. MyHolde's constructor binds its fields at
        // once, so the holder is ready when it is returned.
        View view = inflater.inflate(R.layout.item_all_orders_fragment, null);
        MyHolde myHolde = new MyHolde(view);
        return myHolde;
    }

    @Override
    protected void BindViewHolder(MyHolde holder, int position) {
        MyOrderInfo info = list.get(position);
        // Pay status 0 and 1 get their own labels (unpaid, paying). Any other value, including
        // negatives or codes above 2, falls to the paid label.
        if (info.getPayStatus() == 0) {
            holder.tv_payment_status.setText("未付款");
        } else if (info.getPayStatus() == 1) {
            holder.tv_payment_status.setText("付款中");
        } else {
            holder.tv_payment_status.setText("已付款");
        }

        // Shipping status uses the same three-way split: 0 is not shipped, 1 is in delivery, and
        // anything else is received.
        if (info.getShippingStatus() == 0) {
            holder.tv_consignment_state.setText("未发货 ");
        } else if (info.getShippingStatus() == 1) {
            holder.tv_consignment_state.setText("配送中");
        } else {
            holder.tv_consignment_state.setText("已收货");
        }
        // Order status has only two outcomes: 0 shows unconfirmed, and every other value shows
        // confirmed.
        if (info.getOrderStatus() == 0) {
            holder.tv_affirm_state.setText("未确认 ");
        } else {
            holder.tv_affirm_state.setText("已确认");
        }
        holder.order_number.setText(info.getOrderSn());
        holder.tv_add_time.setText(info.getAddTimeX());

        // Each thumbnail is set to GONE when its path is empty and made VISIBLE otherwise. Setting
        // both states matters because a recycled row may have hidden the view for an earlier
        // order. For example, an order with only img1 and img2 set shows two images, and the third
        // collapses.
        if (StringUtil.isEmpty(info.getImg1())) {
            holder.img_one.setVisibility(View.GONE);
        } else {
            holder.img_one.setVisibility(View.VISIBLE);
            // The stored path goes through HttpUtils.getHttpImg before Glide loads it. Glide shows
            // icon_loading while fetching and icon_fail_load if the load fails.
            Glide.with(context).load(HttpUtils.getHttpImg(info.getImg1())).
                    placeholder(R.mipmap.icon_loading).
                    error(R.mipmap.icon_fail_load).
                    into(holder.img_one);
        }

        if (StringUtil.isEmpty(info.getImg2())) {
            holder.img_two.setVisibility(View.GONE);
        } else {
            holder.img_two.setVisibility(View.VISIBLE);
            Glide.with(context).load(HttpUtils.getHttpImg(info.getImg2())).
                    placeholder(R.mipmap.icon_loading).
                    error(R.mipmap.icon_fail_load).
                    into(holder.img_two);
        }

        if (StringUtil.isEmpty(info.getImg3())) {
            holder.img_three.setVisibility(View.GONE);
        } else {
            holder.img_three.setVisibility(View.VISIBLE);
            Glide.with(context).load(HttpUtils.getHttpImg(info.getImg3())).
                    placeholder(R.mipmap.icon_loading).
                    error(R.mipmap.icon_fail_load).
                    into(holder.img_three);
        }
        // The count is wrapped as 共…件, so a count of 3 reads 共3件.
        holder.tv_count.setText("共" + info.getCount() + "件");
        // The amount gets a ¥ prefix by plain concatenation with no number formatting, so 12.5
        // shows as ¥12.5.
        holder.tv_money.setText("¥" + info.getGoodsAmount());
    }

    public static class MyHolde extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_payment_status)
        TextView tv_payment_status;
        @BindView(R.id.tv_consignment_state)
        TextView tv_consignment_state;
        @BindView(R.id.tv_affirm_state)
        TextView tv_affirm_state;
        @BindView(R.id.order_number)
        TextView order_number;
        @BindView(R.id.tv_add_time)
        TextView tv_add_time;
        @BindView(R.id.img_one)
        ImageView img_one;
        @BindView(R.id.img_two)
        ImageView img_two;
        @BindView(R.id.img_three)
        ImageView img_three;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tv_money)
        TextView tv_money;

        public MyHolde(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. This must happen before BindViewHolder
            // touches any of them.
            ButterKnife.bind(this, itemView);
        }
    }
}

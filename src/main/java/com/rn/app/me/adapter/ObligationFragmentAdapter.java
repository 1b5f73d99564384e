/*
 * Shows a list of MyOrderInfo orders, one row each, with payment, shipping and confirmation status
 * text, order number, time, up to three product images, item count, amount and two action buttons.
 * The base class supplies inflater, context, list and mOnViewClickListener. onCreateViewHolder
 * inflates the row, MyHolde binds its views through ButterKnife, and BindViewHolder fills them
 * from the list entry at the given position. Taps on the two buttons are passed to
 * mOnViewClickListener together with that position.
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

public class ObligationFragmentAdapter extends BaseRecyclerViewAdapter<MyOrderInfo, ObligationFragmentAdapter.MyHolde> {
    public ObligationFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_obligation_fragment, null);
        return new MyHolde(view);
    }

    @Override
    protected void BindViewHolder(MyHolde holde, int position) {

        final MyOrderInfo info = list.get(position);

        // Payment status 0 shows unpaid and 1 shows paying; any other value, negatives included,
        // shows paid.
        if (info.getPayStatus() == 0) {
            holde.tv_payment_status.setText("未付款");
        } else if (info.getPayStatus() == 1) {
            holde.tv_payment_status.setText("付款中");
        } else {
            holde.tv_payment_status.setText("已付款");
        }

        // Shipping status 0 shows not shipped and 1 shows in delivery; any other value shows
        // received.
        if (info.getShippingStatus() == 0) {
            holde.tv_consignment_state.setText("未发货 ");
        } else if (info.getShippingStatus() == 1) {
            holde.tv_consignment_state.setText("配送中");
        } else {
            holde.tv_consignment_state.setText("已收货");
        }

        // Order status has two outcomes only: 0 shows unconfirmed, and every other value shows
        // confirmed.
        if (info.getOrderStatus() == 0) {
            holde.tv_affirm_state.setText("未确认 ");
        } else {
            holde.tv_affirm_state.setText("已确认");
        }

        holde.order_number.setText(info.getOrderSn());
        holde.tv_add_time.setText(info.getAddTimeX());

        // Each image slot is hidden when its path is empty, and otherwise made visible and loaded
        // through HttpUtils.getHttpImg with loading and failure images. Visibility is set in both
        // branches because a recycled holder keeps the visibility left by the row it showed
        // before.
        if (StringUtil.isEmpty(info.getImg1())) {
            holde.img_one.setVisibility(View.GONE);
        } else {
            holde.img_one.setVisibility(View.VISIBLE);
            Glide.with(context).load(HttpUtils.getHttpImg(info.getImg1())).placeholder(R.mipmap.icon_loading).error(R.mipmap.icon_fail_load).into(holde.img_one);
        }

        if (StringUtil.isEmpty(info.getImg2())) {
            holde.img_two.setVisibility(View.GONE);
        } else {
            holde.img_two.setVisibility(View.VISIBLE);
            Glide.with(context).load(HttpUtils.getHttpImg(info.getImg2())).placeholder(R.mipmap.icon_loading).error(R.mipmap.icon_fail_load).into(holde.img_two);
        }

        if (StringUtil.isEmpty(info.getImg3())) {
            holde.img_three.setVisibility(View.GONE);
        } else {
            holde.img_three.setVisibility(View.VISIBLE);
            Glide.with(context).load(HttpUtils.getHttpImg(info.getImg3())).placeholder(R.mipmap.icon_loading).error(R.mipmap.icon_fail_load).into(holde.img_three);
        }

        // A count of 3 reads 共3件, three items in total. The amount follows the yuan sign as it
        // converts to text, with no number formatting.
        holde.tv_count.setText("共" + info.getCount() + "件");
        holde.tv_money.setText("¥" + info.getGoodsAmount());

        // The listener captures this call's position and passes the tapped view, that position and
        // the code 1 to the base class's listener. The payment button sends the same code, so a
        // receiver can tell the two buttons apart by the view passed.
        holde.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickListener.onViewClick(view, position, 1);
            }
        });

        holde.tv_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mOnViewClickListener.onViewClick(view, position, 1);

            }
        });
    }

    /**
     * ButterKnife.bind in the constructor fills these fields, so they are set before
     * BindViewHolder runs. They are not private because the binding class in this package assigns
     * them directly.
     */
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
        @BindView(R.id.tv_cancel)
        TextView tv_cancel;
        @BindView(R.id.tv_payment)
        TextView tv_payment;

        public MyHolde(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows MyOrderInfo orders in rows like the all-orders list, but with an extra tv_payment action
 * view. Tapping that view reports the row position to the base adapter's click listener.
 * onCreateViewHolder inflates item_appraise_fragment and binds a MyHolde. BindViewHolder writes
 * status labels, order number, time, up to three thumbnails, count and amount, then attaches the
 * click handler.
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

public class AppraiseFragmentAdapter extends BaseRecyclerViewAdapter<MyOrderInfo, AppraiseFragmentAdapter.MyHolde> {

    public AppraiseFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent root; the holder binds its fields as soon as it is constructed.
        View view = inflater.inflate(R.layout.item_appraise_fragment, null);
        MyHolde myHolde = new MyHolde(view);
        return myHolde;
    }

    @Override
    protected void BindViewHolder(MyHolde holder, int position) {
        MyOrderInfo info = list.get(position);
        // 0 maps to unpaid and 1 to paying. Every other value, not only 2, shows the paid label.
        if (info.getPayStatus() == 0) {
            holder.tv_payment_status.setText("未付款");
        } else if (info.getPayStatus() == 1) {
            holder.tv_payment_status.setText("付款中");
        } else {
            holder.tv_payment_status.setText("已付款");
        }

        // 0 means not shipped and 1 means in delivery. Any other value shows received.
        if (info.getShippingStatus() == 0) {
            holder.tv_consignment_state.setText("未发货 ");
        } else if (info.getShippingStatus() == 1) {
            holder.tv_consignment_state.setText("配送中");
        } else {
            holder.tv_consignment_state.setText("已收货");
        }
        // Only 0 reads as unconfirmed; all nonzero statuses show confirmed.
        if (info.getOrderStatus() == 0) {
            holder.tv_affirm_state.setText("未确认 ");
        } else {
            holder.tv_affirm_state.setText("已确认");
        }
        holder.order_number.setText(info.getOrderSn());
        holder.tv_add_time.setText(info.getAddTimeX());

        // A thumbnail with an empty path is collapsed with GONE; otherwise it is made VISIBLE
        // again before Glide loads into it. This undoes a GONE left by an earlier order in a
        // recycled row.
        if (StringUtil.isEmpty(info.getImg1())) {
            holder.img_one.setVisibility(View.GONE);
        } else {
            holder.img_one.setVisibility(View.VISIBLE);
            // The path is passed through HttpUtils.getHttpImg, and Glide swaps in icon_loading
            // during the fetch and icon_fail_load when it fails.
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
        // A count of 4 becomes 共4件.
        holder.tv_count.setText("共" + info.getCount() + "件");
        // The amount is simply concatenated after ¥, with no rounding or formatting.
        holder.tv_money.setText("¥" + info.getGoodsAmount());
        // A new listener is set on every bind, replacing the one from the holder's earlier use. It
        // captures the position this bind was called with.
        holder.tv_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the tapped view, the captured position and type 1 to
                // mOnViewClickListener, which the base adapter holds.
                mOnViewClickListener.onViewClick(view, position, 1);
            }
        });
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
        @BindView(R.id.tv_payment)
        TextView tv_payment;

        public MyHolde(View itemView) {
            super(itemView);
            // Binds all annotated fields from itemView before any bind call reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}

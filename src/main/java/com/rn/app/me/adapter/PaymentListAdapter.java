/*
 * Lists PaymentListInfo records, one row each, with order number, pay name, pay time and amount.
 * onCreateViewHolder inflates each row without attaching it, and MyHolder binds four text views
 * through ButterKnife. BindViewHolder fills them from the base class's list at the given position.
 */
package com.rn.app.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rn.app.R;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.me.bean.PaymentListInfo;

/**
 * 支付列表适配器
 */

public class PaymentListAdapter extends BaseRecyclerViewAdapter<PaymentListInfo, PaymentListAdapter.MyHolder> {


    public PaymentListAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_payment_list_adapter, parent, false);

        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        PaymentListInfo info = list.get(position);

        // The view names do not follow the data: tv_name takes the order number, tv_data the pay
        // name, tv_payment the pay time and tv_name_add the amount.
        holder.tv_name.setText(info.getOrderSn());
        holder.tv_data.setText(info.getPayName());
        holder.tv_payment.setText(info.getPayTimeX());
        // The amount follows the yuan sign exactly as getGoodsAmount converts to text, with no
        // fixed number of decimals.
        holder.tv_name_add.setText("¥" + info.getGoodsAmount());


    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_data)
        TextView tv_data;
        @BindView(R.id.tv_payment)
        TextView tv_payment;
        @BindView(R.id.tv_name_add)
        TextView tv_name_add;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

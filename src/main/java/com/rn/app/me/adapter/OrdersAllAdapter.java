/*
 * Shows OrdersInfo entries as rows whose only filled view is an item count. onCreateViewHolder
 * inflates each row against the list without attaching it, and MyHolder binds the text view
 * through ButterKnife. BindViewHolder writes the count for the entry at the position.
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
import com.rn.app.me.bean.OrdersInfo;

public class OrdersAllAdapter extends BaseRecyclerViewAdapter<OrdersInfo, OrdersAllAdapter.MyHolder> {

    public OrdersAllAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_orders_all, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        OrdersInfo info = list.get(position);


        // A number of 4 reads 共4件, four items in total.
        holder.tv_numble.setText("共" +info.getNumber() + "件");


    }


    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_numble)
        TextView tv_numble;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

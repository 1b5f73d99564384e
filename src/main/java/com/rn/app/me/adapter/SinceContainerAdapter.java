/*
 * Lists DeliveryAddressInfo items as store-pickup rows built from item_since_containeer_adapter,
 * each with one phone TextView. onCreateViewHolder inflates a row and MyHolder binds it.
 * BindViewHolder sets the phone text from a fixed literal, so every row shows the same number.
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
import com.rn.app.me.bean.DeliveryAddressInfo;

// 门店自提
public class SinceContainerAdapter extends BaseRecyclerViewAdapter<DeliveryAddressInfo,SinceContainerAdapter.MyHolder> {
    public SinceContainerAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching keeps the row root's XML layout params, and
        // RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.item_since_containeer_adapter,parent,false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        DeliveryAddressInfo deliveryAddressInfo = list.get(position);
        holder.tv_phone.setText("12300000001");
    }

    public static class MyHolder extends RecyclerView.ViewHolder{
        // 电话
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        public MyHolder(View itemView) {
            super(itemView);
            // Throws if tv_phone is missing from the inflated row.
            ButterKnife.bind(this, itemView);
        }
    }
}

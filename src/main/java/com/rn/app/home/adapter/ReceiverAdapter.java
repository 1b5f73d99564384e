/*
 * Turns DeliveryAddressInfo entries into rows that show the consignee, the mobile number and the
 * address name. onCreateViewHolder inflates item_receiver_adapter into MyHolder, whose constructor
 * binds the three TextViews through ButterKnife. BindViewHolder copies the three values of the
 * entry at the position into them.
 */
package com.rn.app.home.adapter;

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

public class ReceiverAdapter extends BaseRecyclerViewAdapter<DeliveryAddressInfo, ReceiverAdapter.MyHolder> {
    public ReceiverAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row keep its layout params without
        // being added to the parent here; the RecyclerView attaches it later.
        View view = inflater.inflate(R.layout.item_receiver_adapter, viewGroup, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        // list.get throws IndexOutOfBoundsException for a position outside the inherited list.
        DeliveryAddressInfo info = list.get(position);
        holder.tv_name.setText(info.getConsignee());
        holder.tv_mobile.setText(info.getMobile());
        holder.tv_det.setText(info.getAddressName());
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_mobile)
        TextView tv_mobile;
        @BindView(R.id.tv_det)
        TextView tv_det;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows DeliveryAddressInfo entries as rows with consignee, mobile, address text, a default-flag
 * image and amend and delete controls. onCreateViewHolder inflates and binds a MyHolder.
 * BindViewHolder fills the texts, picks the checked or unchecked image, and sets three click
 * listeners that report the row position through the base adapter's mOnViewClickListener.
 */
package com.rn.app.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rn.app.R;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.me.bean.DeliveryAddressInfo;

public class DeliveryAddressAdapter extends BaseRecyclerViewAdapter<DeliveryAddressInfo, DeliveryAddressAdapter.MyHolder> {

    public DeliveryAddressAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is used for layout parameters only, since attachToRoot is false and
        // RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_delivery_address_adapter, parent, false);

        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        DeliveryAddressInfo info = list.get(position);
        holder.tv_name.setText(info.getConsignee());
        holder.tv_mobile.setText(info.getMobile());
        holder.tv_det.setText(info.getAddressName());

        // Only a DefaultFlg of exactly 1 shows img_checked; 0 or any other value shows
        // img_checked_no.
        if (info.getDefaultFlg() == 1) {
            holder.img_select.setImageResource(R.mipmap.img_checked);
        } else {
            holder.img_select.setImageResource(R.mipmap.img_checked_no);
        }
        holder.img_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three listeners pass 1 as the third argument, so only the view argument
                // differs between a select, amend or delete tap.
                mOnViewClickListener.onViewClick(view, position, 1);
            }
        });

        holder.ll_amend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickListener.onViewClick(view, position, 1);
            }
        });

        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickListener.onViewClick(view, position, 1);
            }
        });
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_mobile)
        TextView tv_mobile;
        @BindView(R.id.tv_det)
        TextView tv_det;
        @BindView(R.id.img_select)
        ImageView img_select;
        @BindView(R.id.ll_amend)
        LinearLayout ll_amend;
        @BindView(R.id.ll_delete)
        LinearLayout ll_delete;

        public MyHolder(View itemView) {
            super(itemView);
            // Binds all annotated fields before BindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Lists SelectAddressInfo items as rows built from item_select_address, each with a single phone
 * TextView. onCreateViewHolder inflates the row and MyHolder binds it. BindViewHolder sets the
 * phone text from a fixed literal, so every row shows the same number.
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
import com.rn.app.me.bean.SelectAddressInfo;

public class SelectAddressAdapter extends BaseRecyclerViewAdapter<SelectAddressInfo,SelectAddressAdapter.MyHolder> {
    public SelectAddressAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the root's XML layout params while leaving
        // RecyclerView to attach the view itself.
        View view = inflater.inflate(R.layout.item_select_address,parent,false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        SelectAddressInfo selectAddressInfo = list.get(position);
        holder.tv_phone.setText("12300000000");
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        // 电话号码
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        public MyHolder(View itemView) {
            super(itemView);
            // Throws if tv_phone is missing from the inflated row.
            ButterKnife.bind(this, itemView);
        }
    }
}

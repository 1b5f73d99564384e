/*
 * Lists AddressGeoBean.PoisBean entries as rows of a title and an address. onCreateViewHolder
 * inflates item_search_address into MyHolder, which binds tv_title and tv_address through
 * ButterKnife. BindViewHolder copies the entry's title and address into them.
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
import com.rn.app.tencentmap.bean.AddressGeoBean;

public class ShippingAdapter extends BaseRecyclerViewAdapter<AddressGeoBean.PoisBean, ShippingAdapter.MyHolder> {
    public ShippingAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // SearchAddressAdapter uses the same layout, so changes to it affect both lists, and it
        // must keep the tv_title and tv_address ids that this holder binds.
        View view = inflater.inflate(R.layout.item_search_address, viewGroup, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        // list.get throws IndexOutOfBoundsException for a position outside the inherited list.
        AddressGeoBean.PoisBean poisBean = list.get(position);
        holder.tv_title.setText(poisBean.getTitle());
        holder.tv_address.setText(poisBean.getAddress());
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_address)
        TextView tv_address;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

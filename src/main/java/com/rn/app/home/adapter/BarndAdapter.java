/*
 * Shows brand names in a RecyclerView list. onCreateViewHolder inflates barnd_item and wraps it in
 * MyHolder, and BindViewHolder copies the BrandInfo at a position into that holder's text view.
 * Each item's checked flag picks its background drawable, so the selection state lives in the
 * BrandInfo objects of the inherited list, not in the adapter.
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
import com.rn.app.home.bean.BrandInfo;

public class BarndAdapter extends BaseRecyclerViewAdapter<BrandInfo, BarndAdapter.MyHolder> {

    public BarndAdapter(Context context) {
        super(context);
    }

    @Override
    public BarndAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.barnd_item, null);
        BarndAdapter.MyHolder holder = new BarndAdapter.MyHolder(view);
        return holder;
    }

    @Override
    protected void BindViewHolder(BarndAdapter.MyHolder holder, final int position) {
        BrandInfo item = list.get(position);

        holder.auto_tv.setText(item.getBrandName());
        // Both branches set a background, so a recycled holder never keeps the drawable of the
        // item it showed before.
        if (item.isChecked()) {
            holder.auto_tv.setBackgroundResource(R.mipmap.banner_1_sy);
        } else {
            holder.auto_tv.setBackgroundResource(R.mipmap.icon_search);
        }

    }


    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.auto_tv)
        TextView auto_tv;


        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

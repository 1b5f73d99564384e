/*
 * Rows come from the list and inflater held by BaseRecyclerViewAdapter. onCreateViewHolder
 * inflates item_location_map into a MyHolder, whose constructor binds the row's views, and
 * BindViewHolder fills them from the PoisBean at that position. Selection lives on the beans, so
 * callers set the select flags and notify the adapter before a change shows.
 */
package com.rn.app.tencentmap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rn.app.R;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.tencentmap.bean.AddressGeoBean;

/**
 * Lists the POIs around the map centre, or the search hits, in LocationMapActivity. The selected row shows a check mark.
 */
public class LocationMapActivityAdapter extends BaseRecyclerViewAdapter<AddressGeoBean.PoisBean, LocationMapActivityAdapter.MyHolder> {
    public LocationMapActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false sizes the row with the parent's layout params without adding it, because
        // RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_location_map, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        AddressGeoBean.PoisBean poisBean = list.get(position);
        holder.tv_title.setText(poisBean.getTitle());
        holder.tv_address.setText(poisBean.getAddress());
        // Visibility is set both ways on every bind, so a recycled row never keeps a stale check
        // mark, and GONE also frees the icon's space. The adapter never clears other rows, so
        // keeping a single selection depends on the callers' flags.
        holder.img_select.setVisibility(poisBean.isSelect() ? View.VISIBLE : View.GONE);
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.img_select)
        ImageView img_select;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

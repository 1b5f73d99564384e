/*
 * Shows the names of popup entries in a RecyclerView. onCreateViewHolder inflates a row holding
 * one TextView, and BindViewHolder copies the name of the entry at that position into it. The rows
 * have no selection state or click handling of their own.
 */
package com.rn.app.second.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rn.app.R;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.second.bean.GoodsFragmentPopupInfo;

public class GoodsListFragmentPopupAdapter extends BaseRecyclerViewAdapter<GoodsFragmentPopupInfo, GoodsListFragmentPopupAdapter.MyHolder> {

    int type;

    public GoodsListFragmentPopupAdapter(Context context) {
        super(context);
    }

    public GoodsListFragmentPopupAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_goods_list_frangment_popup_adapter, parent, false);
        return new MyHolder(view);
    }


    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        // getList() returns the data held by BaseRecyclerViewAdapter, and the position must lie
        // within it.
        GoodsFragmentPopupInfo info = getList().get(position);
        holder.tv_name.setText(info.getName());
    }


    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

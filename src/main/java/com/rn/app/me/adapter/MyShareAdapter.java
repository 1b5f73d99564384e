/*
 * Shows MyShareInfo items as RecyclerView rows from the item_my_share layout. onCreateViewHolder
 * inflates the row without a parent and wraps it in a MyHolder that ButterKnife binds to its one
 * text view. BindViewHolder sets a fixed text on that view for every position of the base class's
 * list.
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
import com.rn.app.me.bean.MyShareInfo;

public class MyShareAdapter extends BaseRecyclerViewAdapter<MyShareInfo, MyShareAdapter.MyHolder> {
    public MyShareAdapter(Context context) {
        super(context);
    }
    @Override
    public MyShareAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_my_share, null);
        return new MyShareAdapter.MyHolder(inflate);
    }

    @Override
    protected void BindViewHolder(MyShareAdapter.MyHolder holder, int position) {
        MyShareInfo infoEntity = list.get(position);
        holder.tv_name.setText("西红柿 约500g");
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

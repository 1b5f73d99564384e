/*
 * Fills a RecyclerView with TrailsInfo rows through the app's BaseRecyclerViewAdapter, which
 * supplies the inflater and list fields used here. onCreateViewHolder inflates
 * item_trails_fragment into a MyHolde, whose constructor binds the name and cost views, and
 * BindViewHolder then writes text into them. Every row gets the same fixed name and the same
 * struck-through fixed price, whatever item sits at that position.
 */
package com.rn.app.me.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rn.app.R;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.me.bean.TrailsInfo;

public class TrailsActivityAdapter extends BaseRecyclerViewAdapter<TrailsInfo, TrailsActivityAdapter.MyHolde> {


    public TrailsActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolde onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_trails_fragment,null);
        return new MyHolde(view);
    }

    @Override
    protected void BindViewHolder(MyHolde holder, int position) {
        final TrailsInfo trailsInfo = list.get(position);
        holder.tv_name.setText("西红柿 约500g");
        // The strike-through is added to the paint's existing flags.
        holder.tv_cost.getPaint().setFlags(holder.tv_cost.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tv_cost.setText(" ¥6.24 ");
    }

    /**
     * Holds one row's views; binding in the constructor sets both fields before BindViewHolder
     * first reads them.
     */
    public static class MyHolde extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_cost)
        TextView tv_cost;
       
        public MyHolde(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

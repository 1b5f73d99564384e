/*
 * Shows a list of strings in a RecyclerView, one per row, using the same item_time_dialog layout
 * as DialogTimeAdapter. onCreateViewHolder inflates a row into a MyHolde bound by ButterKnife.
 * BindViewHolder sets the string at the given position of the base class's list on tv_time, so
 * every row shows exactly one list entry.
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

public class DialogTomorrowTimeAdapter extends BaseRecyclerViewAdapter<String, DialogTomorrowTimeAdapter.MyHolde> {
    public DialogTomorrowTimeAdapter(Context context) {
        super(context);
    }

    @Override
    public DialogTomorrowTimeAdapter.MyHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the RecyclerView add the row itself
        // while still applying the RecyclerView's layout params.
        View inflate = inflater.inflate(R.layout.item_time_dialog, parent, false);
        return new DialogTomorrowTimeAdapter.MyHolde(inflate);
    }

    @Override
    protected void BindViewHolder(DialogTomorrowTimeAdapter.MyHolde holder, int position) {
        String time = list.get(position);
        holder.tv_time.setText(time);
    }
    public static class MyHolde extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        public MyHolde(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows a list of strings in a RecyclerView, one per row of the item_time_dialog layout.
 * onCreateViewHolder inflates a row and wraps it in a MyHolde, whose constructor binds tv_time
 * through ButterKnife. BindViewHolder then copies the string at the given position of the base
 * class's list into that text view.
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

public class DialogTimeAdapter extends BaseRecyclerViewAdapter<String, DialogTimeAdapter.MyHolde> {
    public DialogTimeAdapter(Context context) {
        super(context);
    }

    @Override
    public DialogTimeAdapter.MyHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView. It leaves attaching the row to the RecyclerView itself.
        View inflate = inflater.inflate(R.layout.item_time_dialog, parent, false);
        return new DialogTimeAdapter.MyHolde(inflate);
    }

    @Override
    protected void BindViewHolder(DialogTimeAdapter.MyHolde holder, int position) {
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

/*
 * Lists Information messages in RecyclerView rows from item_information_adapter.
 * onCreateViewHolder inflates a row and MyHolder binds its three text views through ButterKnife.
 * BindViewHolder takes the Information at that position in the base class's list and shows its
 * send time, title and message.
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
import com.rn.app.me.bean.Information;
import com.rn.app.utils.EditTextHint;

public class InformationActivityAdapter extends BaseRecyclerViewAdapter<Information, InformationActivityAdapter.MyHolder> {
    public InformationActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public InformationActivityAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_information_adapter, parent, false);
        return new InformationActivityAdapter.MyHolder(inflate);
    }

    @Override
    protected void BindViewHolder(InformationActivityAdapter.MyHolder holder, int position) {
        Information information = list.get(position);
        // The raw send time is not shown directly. It is converted by EditTextHint.timedate and
        // the returned string is displayed.
        String time = EditTextHint.timedate(information.getSendTime());
        holder.date_time.setText(time);
        // Each bind sets all three texts, so a recycled row keeps nothing from the item it showed
        // before.
        holder.tv_title.setText(information.getTitle());
        holder.tv_new_news.setText(information.getMsg());
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_time)
        TextView date_time;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_new_news)
        TextView tv_new_news;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

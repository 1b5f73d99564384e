/*
 * Shows hot-search strings as rows with one text each. onCreateViewHolder inflates
 * rv_item_search_hot into ViewHolder, which binds tv_name through ButterKnife. BindViewHolder
 * writes the string at the position of the inherited list into that view.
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

public class SearchHotAdapter extends BaseRecyclerViewAdapter<String, SearchHotAdapter.ViewHolder> {


    public SearchHotAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot false keeps the layout's params and leaves adding the row to the
        // RecyclerView.
        View view = inflater.inflate(R.layout.rv_item_search_hot, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void BindViewHolder(ViewHolder holder, int position) {
        // list.get throws IndexOutOfBoundsException for a position outside the inherited list.
        String name = list.get(position);
        holder.tv_name.setText(name);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

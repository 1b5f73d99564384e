/*
 * Lists search-history strings, each row showing the text and a delete icon. Unlike the other
 * adapters here, it builds on BaseRecyclerViewAdapterWithFooterView. It therefore overrides
 * CreateViewHolder and a BindViewHolder typed on the generic RecyclerView.ViewHolder. The bind
 * casts back to this ViewHolder, sets the text from the inherited list and forwards delete taps to
 * mOnViewClickListener.
 */
package com.rn.app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rn.app.R;
import com.rn.app.base.BaseRecyclerViewAdapterWithFooterView;

public class SearchHistoryAdapter extends BaseRecyclerViewAdapterWithFooterView<String, SearchHistoryAdapter.ViewHolder> {

    public SearchHistoryAdapter(Context context) {
        super(context);

    }

    @Override
    public RecyclerView.ViewHolder CreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row keeps the params from
        // rv_item_search_history.
        View view = inflater.inflate(R.layout.rv_item_search_history, parent, false);
        SearchHistoryAdapter.ViewHolder viewHolder = new SearchHistoryAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast needs every holder that reaches this method to be a
        // SearchHistoryAdapter.ViewHolder; a holder of any other class would throw
        // ClassCastException.
        final SearchHistoryAdapter.ViewHolder viewHolder = (SearchHistoryAdapter.ViewHolder) holder;
        String name = list.get(position);
        viewHolder.tv_name.setText(name);

        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener takes the code first, then the clicked view and the position. That
                // is the reverse of the view, position, code order used by PrivilegedUserAdater's
                // listener.
                mOnViewClickListener.onViewClick(1, v, position);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

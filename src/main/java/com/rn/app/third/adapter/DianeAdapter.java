/*
 * Shows a list of strings, one per row, each in the item_dialog_name layout. It relies on the
 * inflater and list inherited from BaseRecyclerViewAdapter, and the base class calls
 * BindViewHolder to fill a row.
 */
package com.rn.app.third.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rn.app.R;
import com.rn.app.base.BaseRecyclerViewAdapter;

public class DianeAdapter extends BaseRecyclerViewAdapter<String,DianeAdapter.MyHolder> {

    public DianeAdapter(Context context) {
        super(context);
    }

    @Override
    public  DianeAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes false so the row is only measured against parent, because RecyclerView attaches
        // the row itself.
        View view = inflater.inflate(R.layout.item_dialog_name, parent, false);
        DianeAdapter.MyHolder holder = new DianeAdapter.MyHolder(view);
        return holder;
    }

    @Override
    protected void BindViewHolder(DianeAdapter.MyHolder holder, int position) {
        // position indexes straight into the inherited list, so the list must hold at least
        // position + 1 strings.
        holder.tv_name.setText(list.get(position));
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        public MyHolder(View view) {
            super(view);
            // Binding here means each recycled holder looks up its label once, not on every bind.
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Renders collected goods as RecyclerView rows built from item_good_collection_fragment.
 * onCreateViewHolder inflates a row into a MyHolder that ButterKnife binds. BindViewHolder fills
 * the row from the GoodsCollectionInfo at that position in the base class's list. Each row shows a
 * Glide-loaded thumbnail, the name and a formatted price, plus a cover image that is visible only
 * when the goods number is zero or below.
 */
package com.rn.app.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rn.app.R;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.me.bean.GoodsCollectionInfo;
import com.rn.app.utils.HttpUtils;
import com.rn.app.view.RoundedRatioImageView;

import java.text.DecimalFormat;

public class GoodsCollectionAdapter extends BaseRecyclerViewAdapter<GoodsCollectionInfo, GoodsCollectionAdapter.MyHolder> {
    /**
     * The pattern always gives two decimals and at least one integer digit, so 5 becomes "5.00"
     * and 0.5 becomes "0.50".
     */
    DecimalFormat fnum = new DecimalFormat("#0.00");

    public GoodsCollectionAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_good_collection_fragment, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    protected void BindViewHolder(GoodsCollectionAdapter.MyHolder holder, int position) {
        GoodsCollectionInfo infoEntity = list.get(position);
        // Both branches set visibility because holders are recycled. Without the else, a row
        // reused from an item with goods number 0 would keep its cover showing for an item with
        // goods number 3.
        if (infoEntity.getGoodsNumber() <= 0) {
            holder.riv_cover.setVisibility(View.VISIBLE);
        } else {
            holder.riv_cover.setVisibility(View.GONE);
        }
        // The thumbnail value passes through HttpUtils.getHttpImg before loading. The placeholder
        // shows while the image loads and icon_fail_load replaces it if the load fails.
        Glide.with(context)
                .load(HttpUtils.getHttpImg(infoEntity.getGoodsThumb()))
                .placeholder(R.mipmap.icon_loading)
                .error(R.mipmap.icon_fail_load)
                .into(holder.riv);
        holder.tv_name.setText(infoEntity.getGoodsName());
        // The price is shown with a yen sign and a space, so 12.5 becomes "¥ 12.50".
        holder.tv_comment.setText("¥ " + fnum.format(infoEntity.getShopPrice()));
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv)
        RoundedRatioImageView riv;
        @BindView(R.id.riv_cover)
        RoundedRatioImageView riv_cover;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_comment)
        TextView tv_comment;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

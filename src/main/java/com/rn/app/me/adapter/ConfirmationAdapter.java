/*
 * Lists OrderDetailsInfo goods as rows with an image, name, price, struck-through market price and
 * quantity. The base adapter provides inflater, context and list. onCreateViewHolder creates a
 * bound MyHolde, and BindViewHolder copies one item's fields into it by position.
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

import com.bumptech.glide.Glide;
import com.rn.app.R;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.me.bean.OrderDetailsInfo;
import com.rn.app.utils.HttpUtils;
import com.rn.app.view.RoundedRatioImageView;

public class ConfirmationAdapter extends BaseRecyclerViewAdapter<OrderDetailsInfo, ConfirmationAdapter.MyHolde> {

    public ConfirmationAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent passed for layout parameters but attachToRoot false.
        // RecyclerView attaches the row itself later.
        View view = inflater.inflate(R.layout.item_confirmation, parent, false);
        MyHolde myHolde = new MyHolde(view);
        return myHolde;
    }

    @Override
    protected void BindViewHolder(MyHolde holder, int position) {
        OrderDetailsInfo info = list.get(position);
        // Unlike the order lists, this image has no empty-path check and is always loaded. Glide
        // shows icon_loading while loading and icon_fail_load on failure.
        Glide.with(context).load(HttpUtils.getHttpImg(info.getGoodsImgPath())).
                placeholder(R.mipmap.icon_loading).
                error(R.mipmap.icon_fail_load).
                into(holder.riv_icon);
        holder.tv_name.setText(info.getGoodsName());
        // Both prices get a ¥ prefix by concatenation, so a price of 99 reads ¥99.
        holder.tv_money.setText("¥" + info.getGoodsPrice());
        holder.tv_market_price.setText("¥" + info.getMarketPrice());
        // ORs STRIKE_THRU_TEXT_FLAG into the existing paint flags, so other flags are kept.
        // Repeating this on a recycled row changes nothing further.
        holder.tv_market_price.getPaint().setFlags(holder.tv_market_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The quantity is prefixed with X, so 2 shows as X2.
        holder.tv_goods_number.setText("X" + info.getGoodsNumber());
    }

    /**
     * Holds the five views of one goods row. The ids must match the binding class lookups.
     */
    public static class MyHolde extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_icon)
        RoundedRatioImageView riv_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_goods_number)
        TextView tv_goods_number;
        @BindView(R.id.tv_market_price)
        TextView tv_market_price;

        public MyHolde(View itemView) {
            super(itemView);
            // Binds the fields from itemView so BindViewHolder can use them.
            ButterKnife.bind(this, itemView);
        }
    }
}

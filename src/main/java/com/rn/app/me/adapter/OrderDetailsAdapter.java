/*
 * Lists the goods of one order as OrderDetailsInfo rows, each with thumbnail, name, price,
 * struck-through market price and quantity. onCreateViewHolder inflates each row and MyHolde binds
 * its views through ButterKnife. BindViewHolder then fills them from the base class's list, using
 * its context for image loading.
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

import java.text.DecimalFormat;

public class OrderDetailsAdapter extends BaseRecyclerViewAdapter<OrderDetailsInfo, OrderDetailsAdapter.MyHolde> {
    /**
     * The pattern always gives at least one integer digit and exactly two decimals, so 2.5 formats
     * as 2.50 and 0 as 0.00. One instance serves every row.
     */
    DecimalFormat fnum = new DecimalFormat("#0.00");

    public OrderDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the list, so the layout_* attributes on the item's root view apply.
        View view = inflater.inflate(R.layout.item_confirmation, parent, false);
        return new MyHolde(view);
    }

    @Override
    protected void BindViewHolder(MyHolde holde, int position) {
        OrderDetailsInfo info = list.get(position);

        // The thumbnail path is resolved by HttpUtils.getHttpImg, and a loading image shows until
        // the load finishes or is replaced by the failure image.
        Glide.with(context).load(HttpUtils.getHttpImg(info.getGoodsThumb())).placeholder(R.mipmap.icon_loading).error(R.mipmap.icon_fail_load).into(holde.riv_icon);
        holde.tv_name.setText(info.getGoodsName());
        // A price of 19.9 displays as ¥19.90; the market price below goes through the same format.
        holde.tv_money.setText("¥" + fnum.format(info.getGoodsPrice()));
        holde.tv_market_price.setText("¥" + fnum.format(info.getMarketPrice()));
        // The strike-through is added to the flags the paint already has.
        holde.tv_market_price.getPaint().setFlags(holde.tv_market_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The quantity follows a literal X, so a count of 2 reads X2.
        holde.tv_goods_number.setText("X" + info.getGoodsNumber());
    }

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

        public MyHolde(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

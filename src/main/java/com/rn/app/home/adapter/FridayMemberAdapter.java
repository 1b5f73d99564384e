/*
 * Shows a list of FridayMemberDayInfo items, one per row, each with an image, a name, two prices
 * and a buy button. onCreateViewHolder inflates item_friday_member, and MyHoider binds its views.
 * BindViewHolder fills one row from list at the given position. A tap on the buy button goes to
 * mOnViewClickListener along with that position.
 */
package com.rn.app.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rn.app.R;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.home.bean.FridayMemberDayInfo;
import com.rn.app.utils.HttpUtils;
import com.rn.app.view.RoundedRatioImageView;

import java.text.DecimalFormat;

public class FridayMemberAdapter extends BaseRecyclerViewAdapter<FridayMemberDayInfo, FridayMemberAdapter.MyHoider> {
    /**
     * "#0.00" gives exactly two decimals and at least one whole digit, with no grouping: 5 gives
     * "5.00", 0.5 gives "0.50" and 1234.5 gives "1234.50". The instance is shared by every bind of
     * this adapter.
     */
    DecimalFormat fnum = new DecimalFormat("#0.00");

    public FridayMemberAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHoider onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout parameters to the row
        // but leaves attaching it to RecyclerView.
        View view = inflater.inflate(R.layout.item_friday_member, parent, false);
        return new MyHoider(view);
    }

    @Override
    protected void BindViewHolder(MyHoider holder, final int position) {
        FridayMemberDayInfo info = list.get(position);
        // DATA keeps the downloaded source image on disk. The placeholder shows while loading and
        // the error image on failure. dontAnimate skips the fade, so a recycled row switches image
        // at once.
        Glide.with(context)
                .load(HttpUtils.getHttpImg(info.getImgPath()))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.mipmap.icon_loading)
                .error(R.mipmap.icon_fail_load)
                .dontAnimate()
                .into(holder.riv_icon);
        holder.tv_name.setText(info.getName());
        // tv_shop_price shows getPrice and tv_marketPrice shows getShopPrice, each with a yuan
        // sign in front; a price of 9.9 shows "¥9.90".
        holder.tv_shop_price.setText("¥"+fnum.format(info.getPrice()));
        holder.tv_marketPrice.setText("¥"+fnum.format(info.getShopPrice()));
        // Strike-through is added to the paint's flags. It is applied on every bind so a recycled
        // row keeps the strike-through.
        holder.tv_marketPrice.getPaint().setFlags(holder.tv_marketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The third argument is always 1 here. position is the value captured when the row
                // was bound.
                mOnViewClickListener.onViewClick(view, position, 1);
            }
        });
    }

    /**
     * Holds the five views of one row. ButterKnife.bind fills the annotated fields from itemView
     * in the constructor.
     */
    public static class MyHoider extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_icon)
        RoundedRatioImageView riv_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_shop_price)
        TextView tv_shop_price;
        @BindView(R.id.tv_marketPrice)
        TextView tv_marketPrice;
        @BindView(R.id.tv_buy)
        ImageView tv_buy;

        public MyHoider(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

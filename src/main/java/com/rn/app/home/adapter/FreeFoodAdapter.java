/*
 * Shows FridayMemberDayInfo items in a RecyclerView with the item_free_food layout. BindViewHolder
 * loads each item's image through Glide, caching the source data on disk and skipping the fade. It
 * then writes the name, the price and the shop price, drawing the shop price struck through. No
 * sold-out overlay is shown. Buy taps go to mOnViewClickListener, which this class inherits from
 * BaseRecyclerViewAdapter because it does not declare it.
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

public class FreeFoodAdapter extends BaseRecyclerViewAdapter<FridayMemberDayInfo, FreeFoodAdapter.MyHoider> {

    public FreeFoodAdapter(Context context) {
        super(context);
    }

    /**
     * "#0.00" keeps two decimals, e.g. 15 formats as "15.00" and 0.25 as "0.25".
     */
    DecimalFormat fnum = new DecimalFormat("#0.00");

    @Override
    public MyHoider onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_free_food, parent, false);
        MyHoider hoider = new MyHoider(view);
        return hoider;
    }

    @Override
    protected void BindViewHolder(MyHoider hoider, final int position) {
        FridayMemberDayInfo info = list.get(position);
        Glide.with(context).load(HttpUtils.getHttpImg(info.getImgPath())).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.mipmap.icon_loading).error(R.mipmap.icon_fail_load).dontAnimate().into(hoider.riv_icon);
        hoider.tv_name.setText(info.getName());
        // getPrice is the price shown plainly and getShopPrice the crossed-out one, both with "¥";
        // e.g. a price of 15 and a shop price of 20 give "¥15.00" and a struck "¥20.00".
        String price = "¥" + fnum.format(info.getPrice());
        hoider.tv_shop_price.setText(price);
        hoider.tv_marketPrice.setText("¥" + fnum.format(info.getShopPrice()));
        // Adds strike-through to the paint flags so the shop price is crossed out.
        hoider.tv_marketPrice.getPaint().setFlags(hoider.tv_marketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        hoider.tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the bound position and the constant 1, so the listener must look the
                // item up by position.
                mOnViewClickListener.onViewClick(v, position, 1);
            }
        });
    }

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

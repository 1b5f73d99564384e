/*
 * Shows a list of dishes in a RecyclerView using one item layout. BindViewHolder reads the
 * DetailsDishesInfo at the position from the inherited list and overlays a sold-out marker when
 * stock is zero or less. It then loads the thumbnail through Glide with loading and error
 * placeholders and fills in the name and prices. The add-to-cart icon forwards taps to the
 * listener given to setOnViewClickListener, which is called without a null check and so must be
 * set before a tap.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.rn.app.R;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.home.bean.DetailsDishesInfo;
import com.rn.app.utils.HttpUtils;

import java.text.DecimalFormat;

public class DetailsDishesAdapter extends BaseRecyclerViewAdapter<DetailsDishesInfo, DetailsDishesAdapter.MyHolder> {

    public DetailsDishesAdapter(Context context) {
        super(context);
    }

    /**
     * Formats prices with two decimals, e.g. 8 becomes "8.00".
     */
    DecimalFormat fnum = new DecimalFormat("#0.00");
    protected OnViewClickListener mOnViewClickListener;


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_details_dishes_adapter, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    protected void BindViewHolder(final MyHolder holder, final int position) {
        DetailsDishesInfo detailsDishesInfo = list.get(position);

        // riv_icon is the sold-out overlay here; the else branch hides it so a recycled row does
        // not keep it.
        if (detailsDishesInfo.getGoodsNumber() <= 0) {//说明售空
            holder.riv_icon.setVisibility(View.VISIBLE);
        } else {
            holder.riv_icon.setVisibility(View.GONE);
        }

        Glide.with(context).load(HttpUtils.getHttpImg(detailsDishesInfo.getGoodsThumb())).placeholder(R.mipmap.icon_loading).error(R.mipmap.icon_fail_load)
                .into(holder.img_icon);

        holder.tv_name_add.setText(detailsDishesInfo.getGoodsName());
        // The shop price is written with plain string concatenation, not fnum, so it has no
        // currency sign and its digits follow Java's default conversion.
        holder.tv_m.setText("" + detailsDishesInfo.getShopPrice());

        //原价
        holder.tv_original.setText("¥" + fnum.format(detailsDishesInfo.getMarketPrice()));
        // Adds strike-through to the paint flags, so the original price appears crossed
        // out.
        holder.tv_original.getPaint().setFlags(holder.tv_original.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线

        //加号购买
        holder.img_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the thumbnail view as the data argument, together with the position
                // captured when this row was bound.
                mOnViewClickListener.onViewClick(v, position, holder.img_icon);
            }
        });

    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        RoundedImageView img_icon;
        @BindView(R.id.riv_icon)
        RoundedImageView riv_icon;
        @BindView(R.id.tv_name_add)
        TextView tv_name_add;
        @BindView(R.id.tv_m)
        TextView tv_m;
        @BindView(R.id.tv_original)
        TextView tv_original;
        @BindView(R.id.img_add_cart)
        ImageView img_add_cart;


        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.mOnViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onViewClick(View view, int position, Object data);

    }
}

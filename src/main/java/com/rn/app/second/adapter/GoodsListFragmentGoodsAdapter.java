/*
 * Renders goods rows with a thumbnail, name, brief, current price and struck-through market price,
 * and forwards taps to a listener. BindViewHolder reads the item from the base class's list, loads
 * the image through Glide from an address built by HttpUtils, and formats both prices with fnum.
 * Taps on the cart icon and on the detail area go to one OnViewClickListener, which must be set
 * before rows can be tapped.
 */
package com.rn.app.second.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rn.app.R;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.second.bean.GoodsFragmentRecvclerViewInfo;
import com.rn.app.utils.HttpUtils;
import com.rn.app.view.RoundedRatioImageView;

import java.text.DecimalFormat;

public class GoodsListFragmentGoodsAdapter extends BaseRecyclerViewAdapter<GoodsFragmentRecvclerViewInfo, GoodsListFragmentGoodsAdapter.MyHolder> {
    /**
     * Receives both kinds of row tap; it stays null until setOnViewClickListener is called.
     */
    protected OnViewClickListener mOnViewClickListener;
    /**
     * Always shows two decimal places and at least one integer digit, so 12.5 becomes 12.50 and
     * 0.3 becomes 0.30.
     */
    DecimalFormat fnum = new DecimalFormat("#0.00");
    int type;


    public GoodsListFragmentGoodsAdapter(Context context) {
        super(context);
    }

    public GoodsListFragmentGoodsAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_goods_list_frangment_adapter, parent, false);
        return new MyHolder(view);
    }


    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        GoodsFragmentRecvclerViewInfo info = getList().get(position);
        // DATA caches the downloaded source in the disk cache. The placeholder shows while loading
        // and the error image shows if the load fails. dontAnimate turns off the transition into
        // the recycled image view.
        Glide.with(context)
                .load(HttpUtils.getHttpImg(info.getGoodsThumb()))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.mipmap.icon_loading)
                .error(R.mipmap.icon_fail_load)
                .dontAnimate()
                .into(holder.riv);
        holder.tv_name.setText(info.getGoodsName());
        holder.tv_narrate.setText(info.getGoodsBrief());
        // A shop price of 9.9 shows as ¥9.90, while a market price of 20 shows as ¥ 20.00, with a
        // space after the sign.
        holder.tv_price.setText("¥" + fnum.format(info.getShopPrice()));
        holder.tv_original_cost.setText("¥ " + fnum.format(info.getMarketPrice()));
        // The strike-through bit is ORed into the existing paint flags, so other flags stay set,
        // and setting it again on each rebind leaves an already set bit unchanged.
        holder.tv_original_cost.getPaint().setFlags(holder.tv_original_cost.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Each bind installs new listeners that capture this bind's position. The cart tap passes
        // the row image as the third argument, while the detail tap passes 0, so the listener can
        // tell the two apart.
        holder.iv_shopping_trolley.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickListener.onViewClick(view, position, holder.riv);
            }
        });
        holder.ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickListener.onViewClick(view, position, 0);
            }
        });
    }

    public void setOnViewClickListener(OnViewClickListener mOnViewClickListener) {
        this.mOnViewClickListener = mOnViewClickListener;
    }

    /**
     * Callback for row taps: view is the tapped child, position is the row index from the latest
     * bind, and object is either the row image or the boxed Integer 0.
     */
    public interface OnViewClickListener {
        void onViewClick(View view, int position, Object object);
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.riv)
        RoundedRatioImageView riv;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_narrate)
        TextView tv_narrate;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_original_cost)
        TextView tv_original_cost;
        @BindView(R.id.ll_detail)
        LinearLayout ll_detail;
        @BindView(R.id.iv_shopping_trolley)
        ImageView iv_shopping_trolley;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

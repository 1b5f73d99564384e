/*
 * Configures the right-hand goods list of the linkage view. Each group gets a header layout with
 * no binding and a footer naming the group, and goods use a linear item layout. onBindViewHolder
 * fills a goods row: a Glide-loaded thumbnail, an overlay when stock is zero or below, the name
 * and brief, and both prices to two decimals with the market price struck through. Taps on the
 * cart icon or the detail area go to the registered OnViewClickListener. So setContext must run
 * before binding and setOnViewClickListener before any tap.
 */
package com.rn.app.second.linkage;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;
import com.rn.app.R;
import com.rn.app.second.fragment.GoodsListFragment;
import com.rn.app.utils.HttpUtils;
import com.rn.app.view.RoundedRatioImageView;

import java.text.DecimalFormat;

public class RightAdapterConfig implements ILinkageSecondaryAdapterConfig<LinkAgeInfo.LinkAgeItemInfo> {
    private Context mContext;
    protected OnViewClickListener mOnViewClickListener;
    /**
     * Always two decimals with at least one integer digit: 12 becomes "12.00" and 0.5 becomes
     * "0.50".
     */
    DecimalFormat fnum = new DecimalFormat("#0.00");

    @Override
    public int getHeaderLayoutId() {
        return R.layout.good_fragment_item_right_header;
    }

    @Override
    public int getHeaderTextViewId() {
        return R.id.secondary_header;
    }

    @Override
    public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<LinkAgeInfo.LinkAgeItemInfo> item) {

    }

    @Override
    public int getFooterLayoutId() {
        return R.layout.good_fragment_item_right_footer;
    }

    @Override
    public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<LinkAgeInfo.LinkAgeItemInfo> item) {
        TextView tv = holder.getView(R.id.secondary_footer);
        // The footer shows the group name followed by a "reached the bottom" message, or nothing
        // when the item carries no info.
        if(item.info instanceof LinkAgeInfo.LinkAgeItemInfo){
            tv.setText(item.info.getGroup()+"已经到底了~");
        }else{
            tv.setText("");
        }

    }

    @Override
    public int getLinearLayoutId() {
        return R.layout.layout_goods_list_frangment_adapter;
    }

    @Override
    public int getGridLayoutId() {
        return 0;
    }

    @Override
    public int getSpanCountOfGridMode() {
        return GoodsListFragment.SPAN_COUNT_FOR_GRID_MODE;
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<LinkAgeInfo.LinkAgeItemInfo> item) {
        // A new ItemHolder is created and bound on each bind, over the same item view that the
        // linkage holder already owns.
        ItemHolder itemHolder = new ItemHolder(holder.itemView);

        LinkAgeInfo.LinkAgeItemInfo info =  item.info;

        // Glide caches the original image data on disk, shows a loading image while fetching, and
        // shows a failure image if the load fails.
        Glide.with(mContext)
                .load(HttpUtils.getHttpImg(info.getGoodsThumb()))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.mipmap.icon_loading)
                .error(R.mipmap.icon_fail_load)
                .dontAnimate()
                .into(itemHolder.riv);

        //设置底纹
        if (info.getGoodsNumber() <= 0)
            itemHolder.riv_icon1.setVisibility(View.VISIBLE);
        else
            itemHolder.riv_icon1.setVisibility(View.GONE);

        itemHolder.tv_name.setText(info.getGoodsName());
        itemHolder.tv_narrate.setText(info.getGoodsBrief());
        itemHolder.tv_price.setText(""+fnum.format(info.getShopPrice()));
        itemHolder.tv_original_cost.setText(" ¥ "+fnum.format(info.getMarketPrice())+" ");
        // The strike-through flag is OR-ed into the existing paint flags, so the other flags are
        // kept.
        itemHolder.tv_original_cost.getPaint().setFlags(itemHolder.tv_original_cost.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        itemHolder.iv_shopping_trolley.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cart tap passes the image view as the third argument, and a detail tap passes
                // 0, so the listener can tell the two apart by that argument as well as by the
                // view.
                mOnViewClickListener.onViewClick(v,info,itemHolder.riv);
            }
        });

        itemHolder.ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v,info,0);
            }
        });

    }

    /**
     * Plain holder for one goods row; ButterKnife fills its fields in the constructor.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.riv)
        RoundedRatioImageView riv;
        @BindView(R.id.riv_icon1)
        RoundedRatioImageView riv_icon1;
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

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
    public void setOnViewClickListener(OnViewClickListener mOnViewClickListener) {
        this.mOnViewClickListener = mOnViewClickListener;
    }
    //RecyclerView点击接口
    public interface OnViewClickListener{
        /**
         * The first argument is the tapped view, the second is the goods info, and the third is
         * the goods image view for cart taps or 0 for detail taps.
         */
        void onViewClick(View view,Object itemEntity,Object itemEntity2);
    }
}

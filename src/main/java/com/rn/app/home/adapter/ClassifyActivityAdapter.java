/*
 * Lists a category's goods in a RecyclerView that can use either of two item layouts. A single
 * isTable flag, changed through switchStyle, decides the view type of every row and so which
 * layout onCreateViewHolder inflates. BindViewHolder then loads the thumbnail with Glide and shows
 * a sold-out cover when stock is zero or less. It also writes the name, the shop price and the
 * struck-through market price. A tap on the add-to-cart icon goes to the OnViewClickListener given
 * to setOnViewClickListener, which is called without a null check and so must be set before any
 * such tap.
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
import com.rn.app.R;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.home.bean.ClassificationInfo;
import com.rn.app.utils.HttpUtils;
import com.rn.app.view.RoundedRatioImageView;

import java.text.DecimalFormat;

public class ClassifyActivityAdapter extends BaseRecyclerViewAdapter<ClassificationInfo, ClassifyActivityAdapter.MyHolder> {

    /**
     * View type for the layout item_classify_adapter, returned while isTable is true; TYPE_2
     * selects item_classify_adapter_item.
     */
    private int TYPE_1 = 1;
    private int TYPE_2 = 2;
    private boolean isTable = true;

    /**
     * The type ignores position, so all rows share one layout at any time.
     */
    @Override
    public int getItemViewType(int position) {
        if (isTable) {
            return TYPE_1;
        }
        return TYPE_2;
    }

    public ClassifyActivityAdapter(Context context) {
        super(context);
    }

    protected OnViewClickListener mOnViewClickListener;
    /**
     * "#0.00" always prints two decimals and at least one integer digit, e.g. 3 becomes "3.00" and
     * 0.5 becomes "0.50".
     */
    DecimalFormat fnum = new DecimalFormat("#0.00");

    public void switchStyle(boolean isTable) {
        this.isTable = isTable;
        // Rebinding the whole range lets every row pick up the new view type from getItemViewType.
        notifyItemRangeChanged(0, list.size());
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The layout follows the current isTable flag, since getItemViewType does not read its
        // argument.
        if (getItemViewType(viewType) == TYPE_1) {
            view = inflater.inflate(R.layout.item_classify_adapter, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_classify_adapter_item, parent, false);
        }
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    protected void BindViewHolder(final MyHolder holder, final int position) {
        final ClassificationInfo classificationInfo = list.get(position);

        Glide.with(context).load(HttpUtils.getHttpImg(classificationInfo.getGoodsThumb())).placeholder(R.mipmap.icon_loading)
                .error(R.mipmap.icon_fail_load).into(holder.riv);

        if (classificationInfo.getGoodsNumber() <= 0) {//说明售空
            holder.riv_cover.setVisibility(View.VISIBLE);
        } else {
            holder.riv_cover.setVisibility(View.GONE);
        }


        holder.tv_name.setText(classificationInfo.getGoodsName());

        //获取商品价格
        holder.tv_price.setText("¥" + fnum.format(classificationInfo.getShopPrice()));

        //原价
        holder.tv_original_cost.setText("¥ " + fnum.format(classificationInfo.getMarketPrice()));
        // Adds strike-through to the paint flags, so the original price is drawn
        // crossed out.
        holder.tv_original_cost.getPaint().setFlags(holder.tv_original_cost.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        //加号购买
        holder.img_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound, and the thumbnail view
                // rather than the ClassificationInfo as the info argument.
                mOnViewClickListener.onViewClick(v, position, holder.riv);

            }
        });

    }


    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv)
        RoundedRatioImageView riv;
        @BindView(R.id.riv_cover)
        RoundedRatioImageView riv_cover;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_original_cost)
        TextView tv_original_cost;
        @BindView(R.id.tv_price)
        TextView tv_price;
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
        void onViewClick(View view, int position, Object info);

    }
}

/*
 * Lists ThirdFragmentInfo goods in item_third_failure rows, each showing an image, a name and a
 * formatted price. Rows are created with the inflater inherited from BaseRecyclerViewAdapter and
 * filled in BindViewHolder from the inherited list. The image is loaded asynchronously through
 * Glide. A click listener can be registered through setOnViewClickListener and is kept in a
 * protected field.
 */
package com.rn.app.third.adapter;

import android.content.Context;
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
import com.rn.app.third.bean.ThirdFragmentInfo;
import com.rn.app.utils.HttpUtils;

import java.text.DecimalFormat;

public class ThirdFailureAdapter extends BaseRecyclerViewAdapter<ThirdFragmentInfo, ThirdFailureAdapter.MyHolder> {
    /**
     * Formats prices with at least one integer digit and exactly two decimals: 3.5 becomes "3.50"
     * and 0.456 becomes "0.46".
     */
    DecimalFormat fnum = new DecimalFormat("#0.00");
    protected ThirdFailureAdapter.OnViewClickListener mOnViewClickListener;

    public ThirdFailureAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_third_failure, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        final ThirdFragmentInfo info = list.get(position);
        // The stored image path goes through HttpUtils.getHttpImg before loading. The loading icon
        // shows until the image arrives, and the failure icon replaces it if the load fails.
        Glide.with(context)
                .load(HttpUtils.getHttpImg(info.getGoodsImgPath()))
                .placeholder(R.mipmap.icon_loading)
                .error(R.mipmap.icon_fail_load)
                .into(holder.img_icon);
        holder.tv_name.setText(info.getGoodsName());
        holder.tv_price.setText(fnum.format(info.getGoodsPrice()) + "");
    }

    public void setOnViewClickListener(ThirdFailureAdapter.OnViewClickListener onViewClickListener) {
        mOnViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        /**
         * Callback contract: the clicked view, the row position and an extra object chosen by the
         * caller.
         */
        void onViewClick(View view, int position, Object object);
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView img_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_price)
        TextView tv_price;

        public MyHolder(View view) {
            super(view);
            // Looks up the holder's three views once, when the holder is created.
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Lists goods as rows with an image, a name, a current price, a struck-through original price and
 * an add-to-cart icon. onCreateViewHolder inflates item_privileged_user into MyHolder.
 * BindViewHolder fills that holder from the PrivilegedUserInfo at the position in the inherited
 * list. A tap on the cart icon goes to the inherited mOnViewClickListener with the row position
 * and the code 1.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.rn.app.R;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.home.bean.PrivilegedUserInfo;
import com.rn.app.utils.HttpUtils;

import java.text.DecimalFormat;

public class PrivilegedUserAdater extends BaseRecyclerViewAdapter<PrivilegedUserInfo, PrivilegedUserAdater.MyHolder> {
    /**
     * Always prints at least one integer digit and exactly two decimals, without grouping. For
     * example, 3.1 becomes 3.10, 0.5 becomes 0.50 and 1234.5 becomes 1234.50.
     */
    DecimalFormat fnum = new DecimalFormat("#0.00");

    public PrivilegedUserAdater(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching keeps the layout params declared in
        // item_privileged_user, and the RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.item_privileged_user, viewGroup, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {

        PrivilegedUserInfo privilegedUserInfo = list.get(position);

        // DATA caching keeps the downloaded source image on disk. dontAnimate disables the
        // transition, so recycled rows switch images without a fade.
        Glide.with(context).load(HttpUtils.getHttpImg(privilegedUserInfo.getGoodsImg()))
                .diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.mipmap.icon_loading)
                .error(R.mipmap.icon_fail_load).dontAnimate().into(holder.iv_icon);

        holder.tv_name.setText(privilegedUserInfo.getGoodsName());

        holder.tv_price.setText(fnum.format(privilegedUserInfo.getShopPrice()));
        // Only the original price gets the ¥ prefix; the current price is shown as the bare
        // formatted number.
        holder.tv_original.setText("¥" + fnum.format(privilegedUserInfo.getMarketPrice()));
        // Strike-through is added to the paint's existing flags.
        holder.tv_original.getPaint().setFlags(holder.tv_original.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        holder.img_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the clicked view, the position given to this bind and the fixed code 1 to
                // the listener.
                mOnViewClickListener.onViewClick(view, position, 1);
            }
        });
    }

    public static class MyHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_icon)
        RoundedImageView iv_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_original)
        TextView tv_original;
        @BindView(R.id.img_add_cart)
        ImageView img_add_cart;


        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

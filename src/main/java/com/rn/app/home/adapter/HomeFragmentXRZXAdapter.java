/*
 * Shows a list of NewUserCouponsBean items, one image per item_xrzx row, loaded from getHomeImg.
 * onCreateViewHolder inflates the row, MyHolder binds its image view, and BindViewHolder loads the
 * picture for the given position. The int flag is only kept for callers through its getter and
 * setter. No click handling is set up.
 */
package com.rn.app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rn.app.R;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.home.bean.HomeAllInfo;
import com.rn.app.utils.HttpUtils;

public class HomeFragmentXRZXAdapter extends BaseRecyclerViewAdapter<HomeAllInfo.NewUserCouponsBean, HomeFragmentXRZXAdapter.MyHolder> {
    /**
     * Starts at 0 until setNewCouponsFlg is called; binding a row does not read it.
     */
    int newCouponsFlg;

    public HomeFragmentXRZXAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_xrzx, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        final HomeAllInfo.NewUserCouponsBean bean = list.get(position);
        // The placeholder shows while the image loads and the error image on failure. The request
        // is tied to context, so it follows that context's lifecycle.
        Glide.with(context)
                .load(HttpUtils.getHttpImg(bean.getHomeImg()))
                .placeholder(R.mipmap.icon_loading)
                .error(R.mipmap.icon_fail_load)
                .into(holder.img_img);
    }

    public int getNewCouponsFlg() {
        return newCouponsFlg;
    }

    public void setNewCouponsFlg(int newCouponsFlg) {
        this.newCouponsFlg = newCouponsFlg;
    }

    /**
     * Holds the one image view of a coupon row, filled by ButterKnife.bind.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_img)
        ImageView img_img;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows HomeAllInfo category entries as rows of an icon and a name. onCreateViewHolder inflates
 * item_first_type and wraps it in MyHolder, whose constructor binds both views through
 * ButterKnife. BindViewHolder then reads the entry at the position from the inherited list and
 * fills those views.
 */
package com.rn.app.home.adapter;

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
import com.rn.app.home.bean.HomeAllInfo;
import com.rn.app.utils.HttpUtils;

public class HomeTypeAdapter extends BaseRecyclerViewAdapter<HomeAllInfo.CategoriesBean, HomeTypeAdapter.MyHolder> {

    public HomeTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_first_type, null);
        // The view type i is ignored, so every row uses the same layout and holder class.
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        HomeAllInfo.CategoriesBean categoriesBean = list.get(position);

        // The icon URL is built by HttpUtils.getHttpImg from the entry's touch icon. Glide shows
        // icon_loading until the request ends and icon_fail_load if it fails.
        Glide.with(context).load(HttpUtils.getHttpImg(categoriesBean.getTouchIcon())).placeholder(R.mipmap.icon_loading).
                error(R.mipmap.icon_fail_load).into(holder.img_type);

        holder.tv_type_name.setText(categoriesBean.getCatName());

    }

    /**
     * Holds the icon and name views of one row; both fields stay null until ButterKnife.bind runs
     * in the constructor.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.img_type)
        ImageView img_type;
        @BindView(R.id.tv_type_name)
        TextView tv_type_name;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

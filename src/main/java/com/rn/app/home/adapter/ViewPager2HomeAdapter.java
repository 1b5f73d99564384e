/*
 * Supplies image pages from ViewPage2Info entries. onCreateViewHolder inflates
 * item_view_pager2_home into MyHoider, which binds iv through ButterKnife. BindViewHolder sets
 * that image from the entry's resource id.
 */
package com.rn.app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rn.app.R;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.home.bean.ViewPage2Info;

public class ViewPager2HomeAdapter extends BaseRecyclerViewAdapter<ViewPage2Info, ViewPager2HomeAdapter.MyHoider> {
    public ViewPager2HomeAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHoider onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot false keeps the layout's params while leaving it to the RecyclerView to add
        // the page.
        View view = inflater.inflate(R.layout.item_view_pager2_home, viewGroup, false);
        MyHoider myHoider = new MyHoider(view);
        return myHoider;
    }

    @Override
    protected void BindViewHolder(MyHoider holder, int position) {
        ViewPage2Info viewPage2Info = list.get(position);
        // getImgRes must yield a drawable resource id. setImageResource decodes it on the UI
        // thread, with no network request, unlike the Glide-loaded rows in the other adapters.
        holder.iv.setImageResource(viewPage2Info.getImgRes());
    }

    public static class MyHoider extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;

        public MyHoider(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

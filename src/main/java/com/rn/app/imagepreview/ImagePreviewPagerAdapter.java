/*
 * Supplies one zoomable PhotoView per image URL to a ViewPager and loads each with Picasso under a
 * cache policy chosen at construction. Long presses and taps, including taps outside the drawn
 * image, are reported back with the page position through optional listeners. Those listeners only
 * take effect for pages created after they are set.
 */
package com.rn.app.imagepreview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.rn.app.R;
import com.satsna.utils.picasso.PicassoUtil;
import com.satsna.utils.utils.LogUtil;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePreviewPagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> list;
    private boolean isChache=true;//是否缓存

    /**
     * The list is kept by reference, so the count and URLs always come from the caller's list.
     */
    public ImagePreviewPagerAdapter(Context context, List<String> list, boolean isChache) {
        this.context = context;
        this.list = list;
        this.isChache=isChache;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, then added to the container once loading has started.
        View view = inflater.inflate(R.layout.layout_item_images_preview, container, false);
        final PhotoView pv = view.findViewById(R.id.pv);
        LogUtil.e(getClass().getSimpleName(), "imgurl=" + list.get(position));
       // True skips both reading and storing in Picasso's memory cache; false only skips reading
       // it, and NetworkPolicy.NO_CACHE also bypasses the disk cache so the image comes from the
       // network.
       if(isChache){
           Picasso.get().load(list.get(position)).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                   .placeholder(PicassoUtil.placeholder)
                   .error(PicassoUtil.error)
                   .into(pv);
       }else{
           Picasso.get().load(list.get(position)).memoryPolicy(MemoryPolicy.NO_CACHE)
                   .networkPolicy(NetworkPolicy.NO_CACHE)
                   .placeholder(PicassoUtil.placeholder)
                   .error(PicassoUtil.error)
                   .into(pv);
       }

        container.addView(view);
        // Listeners are read when a page is built, so they must be set before setAdapter to reach
        // the first pages.
        if (mOnItemLongClickListener != null) {
            pv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mOnItemLongClickListener.onItemLongClick(view, position);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }
        if (mOnItemClickListener != null) {
            pv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    mOnItemClickListener.onItemClick(view, position);
                }

                // A tap outside the image bounds is reported the same way, with the PhotoView
                // passed as the view.
                public void onOutsidePhotoTap() {
                    mOnItemClickListener.onItemClick(pv, position);
                }
            });
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int postion);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }


}

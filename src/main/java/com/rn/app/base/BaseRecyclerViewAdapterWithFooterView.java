/*
 * Generic RecyclerView adapter over a List<T> that appends one footer row after the data whenever
 * the list is non-empty. getItemCount reports size+1 (0 when empty), and getItemViewType marks the
 * last position as the footer. onCreateViewHolder and onBindViewHolder send ordinary rows to the
 * subclass's CreateViewHolder and BindViewHolder, while the footer view supplied by the caller is
 * wrapped in a FootViewHolder. Click and long-click listeners are attached during binding and
 * report the holder's layout position; the footer has its own click listener. The data mutators
 * change the list without calling any notify method.
 */
package com.rn.app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 包含尾布局的adapter
 * 使用方法：在edpter重写onCreateViewHolder或者onBindViewHolder时注意getItemViewTpye(int position)==TYPE_ITEM的情况
 */
public abstract class  BaseRecyclerViewAdapterWithFooterView<T, M extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;//具体的item
    private static final int TYPE_FOOTER = 1;//尾部

    /**
     * Values for subclasses' own use; TYPE_ZERO and TYPE_ONE equal the private item and footer
     * values, and getItemViewType here returns only 0 or 1.
     */
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;

    protected LayoutInflater inflater;
    protected Context context;
    private View footerView;
    /**
     * Starts as an empty ArrayList; setList replaces it with the caller's list by reference.
     */
    protected List<T> list = new ArrayList<T>();
    private OnItemClickListener mOnItemClickListener;
    private  OnItemLongClickListener mOnItemLongClickListener;

    /**
     * Protected so subclasses can fire it from views inside their rows; this class never invokes
     * it.
     */
    protected OnViewClickListener mOnViewClickListener;
    private View.OnClickListener mOnFooterClickListener;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        // The adapter then works on the caller's list itself, so later changes to that list show
        // up here.
        this.list = list;
    }

    public BaseRecyclerViewAdapterWithFooterView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 需要外层设置footerView，才会有尾部
     * @param footerView
     */
    public void setFooterView(View footerView){this.footerView = footerView;}

    public View getFooterView(){return footerView;}



    @Override
    public int getItemViewType(int position) {// 最后一个item作为尾部
        // For example, 3 items give a count of 4, so positions 0 to 2 are items and position 3 is
        // the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return CreateViewHolder(parent, viewType);
        } else if (viewType == TYPE_FOOTER){
            if (footerView == null){
                // A footer view must be set before binding any non-empty list, because every
                // non-empty list produces a footer row.
                throw new RuntimeException("请先调用setFooterView()设置footerView,footerId不能为空!");
            }
            return new FootViewHolder(footerView);
        }
        // Only reached if a subclass's getItemViewType returns a value other than 0 or 1.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof  FootViewHolder)){
            // Called only for data rows, so position runs from 0 to list size minus one.
            BindViewHolder(holder, position);
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The layout position is read at click time, not captured at bind time, so
                        // it reflects where the row is now.
                        int pos = holder.getLayoutPosition();
                        mOnItemClickListener.onItemClick(holder.itemView, pos);
                    }
                });
            }

            if (mOnItemLongClickListener != null){
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int pos = holder.getLayoutPosition();
                        mOnItemLongClickListener.onItemLongClick(holder.itemView, pos);
                        // Returning true consumes the long press, so the click listener doesn't
                        // also fire.
                        return true;
                    }
                });
            }

        } else if (mOnFooterClickListener != null){
            // The footer listener is attached only when one is set; otherwise the footer row stays
            // unclickable.
            holder.itemView.setOnClickListener(mOnFooterClickListener);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing at all, not even the footer.
        if (list.size() == 0) {
            return 0;
        }
        return (list.size() + 1);
    }

    public T getItem(int position) {
        // position must be below the list size; the footer's position equals list.size() and would
        // throw.
        return list.get(position);
    }

    protected abstract void BindViewHolder(RecyclerView.ViewHolder holder, int position);

    public  abstract RecyclerView.ViewHolder CreateViewHolder(ViewGroup parent, int viewType);

    public interface OnItemClickListener {
        /**
         * Called when a view has been clicked.
         *
         * @param view     The view that was clicked.
         * @param position The position of the view in the adapter.
         */
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public interface OnViewClickListener {
        /**
         * Called when a view has been clicked.
         *
         * @param view     The view that was clicked.
         * @param position The position of the view in the adapter.
         */
        void onViewClick(int position, View view, int type);
    }

    public void setOnItemClickListener(BaseRecyclerViewAdapterWithFooterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
    public void setOnItemLongClickListener(BaseRecyclerViewAdapterWithFooterView.OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        mOnViewClickListener = listener;
    }

    public void setOnFooterClickListener(View.OnClickListener listener) {
        mOnFooterClickListener = listener;
    }

    public void addData(T e){
        // None of these mutators notify the adapter, so callers must refresh the RecyclerView
        // themselves.
        this.list.add(e);
    }

    public void addData(int location, T e){
        // location must be between 0 and the list size, or List.add throws.
        this.list.add(location,e);
    }

    public void addDataList(Collection<? extends T> collection){
        list.addAll(collection);
    }

    public void deletData(T e){
        this.list.remove(e);
    }

    public void deletDataList(Collection<? extends T> collection){
        // Removes every element equal to any member of the collection, including duplicates.
        list.removeAll(collection);
    }

    public void clear(){
        this.list.clear();
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }

}

/*
 * Base adapter that keeps its rows in one list of T and hands drawing to subclasses through
 * BindViewHolder. onBindViewHolder first lets the subclass fill the holder, then attaches the
 * optional click and long-click listeners. Those listeners report the holder's layout position
 * when pressed. The item count is always the list size, and getItem indexes the same list, so that
 * list is the only data source.
 */
package com.rn.app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 列表adapter基类
 * 使用方法：子类实现onCreateViewHolder和BindViewHolder，数据通过addData/addDataList/clear维护
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Built once from the constructor's context and kept for subclasses.
     */
    protected LayoutInflater inflater;
    protected Context context;
    /**
     * getList returns this same instance and the data methods change it, so edits made either way
     * are what the adapter shows after the next notify call.
     */
    protected List<T> list = new ArrayList<T>();
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    /**
     * Only stored by this class; a subclass must invoke it from its own row views inside
     * BindViewHolder.
     */
    protected OnViewClickListener mOnViewClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public List<T> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        // Item listeners read the layout position at click time, so inside an XRecyclerView the
        // position counts its header views too; callers subtract them.
        BindViewHolder(holder, position);
        // Listeners are attached on each bind. A listener set after rows are bound reaches those
        // rows only when they bind again. When the field is null, the row's existing listener is
        // left as it is.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemLongClickListener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Reads straight from the list: the position must not count header views.
     */
    public T getItem(int position) {
        return list.get(position);
    }

    /**
     * Called from onBindViewHolder with the same position, before any listener is attached.
     */
    protected abstract void BindViewHolder(VH holder, int position);

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public interface OnViewClickListener {
        /**
         * @param view     The view that was clicked.
         * @param position The position of the row in the adapter, taken when it was bound.
         * @param type     Tells the clicked views of one row apart.
         */
        void onViewClick(View view, int position, int type);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        mOnViewClickListener = listener;
    }

    /**
     * None of the data methods notify the adapter; callers must call a notify method afterwards.
     */
    public void addData(T e) {
        this.list.add(e);
    }

    public void addDataList(Collection<? extends T> collection) {
        // A null collection makes addAll throw NullPointerException; an empty one changes nothing.
        list.addAll(collection);
    }

    public void clear() {
        this.list.clear();
    }
}

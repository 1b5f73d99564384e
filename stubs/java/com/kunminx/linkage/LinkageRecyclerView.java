// Stand-in for the Linkage-RecyclerView library (not served): a list of group titles beside a list of the groups'
// headers, items and footers, under a header that names the current group. Tapping a title jumps the items to its
// group; scrolling the items selects the group of the first one shown.
package com.kunminx.linkage;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

public class LinkageRecyclerView<T extends BaseGroupedItem.ItemInfo> extends LinearLayout {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 2;

    private final RecyclerView rvPrimary;
    private final RecyclerView rvSecondary;
    private final FrameLayout secondaryContainer;
    private final LinearLayoutManager secondaryLayoutManager;
    private final List<String> groupNames = new ArrayList<>();
    private final List<Integer> headerPositions = new ArrayList<>();
    private List<BaseGroupedItem<T>> items = new ArrayList<>();
    private ILinkagePrimaryAdapterConfig primaryConfig;
    private ILinkageSecondaryAdapterConfig<T> secondaryConfig;
    private TextView headerTextView;
    private int selectedPosition;
    private boolean primaryClicked;
    private OnGroupNameChangeListener onGroupNameChangeListener;

    public LinkageRecyclerView(Context context) {
        this(context, null);
    }

    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        rvPrimary = new RecyclerView(context);
        rvPrimary.setLayoutManager(new LinearLayoutManager(context));
        rvPrimary.setAdapter(new PrimaryAdapter());
        addView(rvPrimary, new LayoutParams((int) (80 * getResources().getDisplayMetrics().density), LayoutParams.MATCH_PARENT));

        secondaryContainer = new FrameLayout(context);
        rvSecondary = new RecyclerView(context);
        secondaryLayoutManager = new LinearLayoutManager(context);
        rvSecondary.setLayoutManager(secondaryLayoutManager);
        rvSecondary.setAdapter(new SecondaryAdapter());
        rvSecondary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A drag by the user hands the selection back to the scroll position.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    primaryClicked = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int first = secondaryLayoutManager.findFirstVisibleItemPosition();
                if (primaryClicked || first < 0) {
                    return;
                }
                BaseGroupedItem<T> item = items.get(first);
                int group = groupNames.indexOf(item.isHeader ? item.header : item.info.getGroup());
                if (group != selectedPosition) {
                    selectGroup(group);
                }
            }
        });
        secondaryContainer.addView(rvSecondary, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(secondaryContainer, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void init(List<BaseGroupedItem<T>> linkageItems, ILinkagePrimaryAdapterConfig primaryConfig,
                     ILinkageSecondaryAdapterConfig<T> secondaryConfig) {
        this.items = linkageItems;
        this.primaryConfig = primaryConfig;
        this.secondaryConfig = secondaryConfig;
        primaryConfig.setContext(getContext());
        secondaryConfig.setContext(getContext());
        groupNames.clear();
        headerPositions.clear();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isHeader) {
                groupNames.add(items.get(i).header);
                headerPositions.add(i);
            }
        }
        if (headerTextView == null) {
            View header = LayoutInflater.from(getContext()).inflate(secondaryConfig.getHeaderLayoutId(), secondaryContainer, false);
            secondaryContainer.addView(header);
            headerTextView = header.findViewById(secondaryConfig.getHeaderTextViewId());
        }
        rvSecondary.getAdapter().notifyDataSetChanged();
        secondaryLayoutManager.scrollToPositionWithOffset(0, 0);
        selectGroup(0);
    }

    /**
     * Width of the group title list in dp.
     */
    public void setPrimaryWidget(int dp) {
        rvPrimary.getLayoutParams().width = (int) (dp * getResources().getDisplayMetrics().density);
        rvPrimary.requestLayout();
    }

    /**
     * The stand-in always jumps to a tapped group without animating.
     */
    public void setScrollSmoothly(boolean scrollSmoothly) {
    }

    public void setOnGroupNameChangeListener(OnGroupNameChangeListener listener) {
        onGroupNameChangeListener = listener;
    }

    private void selectGroup(int position) {
        selectedPosition = position;
        rvPrimary.getAdapter().notifyDataSetChanged();
        rvPrimary.scrollToPosition(position);
        headerTextView.setText(groupNames.get(position));
        onGroupNameChangeListener.onGroupNameChange(groupNames.get(position));
    }

    private class PrimaryAdapter extends RecyclerView.Adapter<LinkagePrimaryViewHolder> {

        @Override
        public LinkagePrimaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(primaryConfig.getLayoutId(), parent, false);
            final LinkagePrimaryViewHolder holder = new LinkagePrimaryViewHolder(view, primaryConfig);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getBindingAdapterPosition();
                    primaryClicked = true;
                    secondaryLayoutManager.scrollToPositionWithOffset(headerPositions.get(position), 0);
                    selectGroup(position);
                    primaryConfig.onItemClick(holder, v, groupNames.get(position));
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(LinkagePrimaryViewHolder holder, int position) {
            primaryConfig.onBindViewHolder(holder, position == selectedPosition, groupNames.get(position));
        }

        @Override
        public int getItemCount() {
            return groupNames.size();
        }
    }

    private class SecondaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            BaseGroupedItem<T> item = items.get(position);
            if (item.isHeader) {
                return TYPE_HEADER;
            }
            return TextUtils.isEmpty(item.info.getTitle()) ? TYPE_FOOTER : TYPE_ITEM;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_HEADER) {
                return new LinkageSecondaryHeaderViewHolder(inflater.inflate(secondaryConfig.getHeaderLayoutId(), parent, false));
            }
            if (viewType == TYPE_FOOTER) {
                return new LinkageSecondaryFooterViewHolder(inflater.inflate(secondaryConfig.getFooterLayoutId(), parent, false));
            }
            // Items always use the linear layout in this stub, which offers no grid mode.
            return new LinkageSecondaryViewHolder(inflater.inflate(secondaryConfig.getLinearLayoutId(), parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof LinkageSecondaryHeaderViewHolder) {
                secondaryConfig.onBindHeaderViewHolder((LinkageSecondaryHeaderViewHolder) holder, items.get(position));
            } else if (holder instanceof LinkageSecondaryFooterViewHolder) {
                secondaryConfig.onBindFooterViewHolder((LinkageSecondaryFooterViewHolder) holder, items.get(position));
            } else {
                secondaryConfig.onBindViewHolder((LinkageSecondaryViewHolder) holder, items.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public interface OnGroupNameChangeListener {
        void onGroupNameChange(String nameInGroupView);
    }
}

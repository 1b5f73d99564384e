/*
 * Feeds plain string titles to a vertical tab layout and keeps its own editable list of them. The
 * layout reads getCount and getTitle, while icons and badges are returned as null. setList, the
 * add and delete methods and clear change the internal list directly, and none of them signals the
 * tab layout.
 */
package com.rn.app.second.adapter;

import com.satsna.utils.utils.ListUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class GoodsTabAdapter implements TabAdapter {

    /**
     * The adapter owns this list: setList copies entries into it instead of keeping the caller's
     * list, but getList hands out this live list.
     */
    List<String> list = new ArrayList<>();

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ITabView.TabTitle getTitle(int position) {
        ITabView.TabTitle.Builder builder = new ITabView.TabTitle.Builder();
        // When the list is empty, the title is left blank instead of indexing into the list.
        if (ListUtil.isEmpty(list)) {
            builder.setContent("");
        } else {
            builder.setContent(list.get(position));
        }
        builder.setTextColor(0xff467cc4, 0xff515151);
        return builder.build();
    }

    @Override
    public ITabView.TabIcon getIcon(int position) {
        return null;
    }

    @Override
    public ITabView.TabBadge getBadge(int position) {
        return null;
    }

    @Override
    public int getBackground(int position) {
        return -1;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        // Clearing and then copying replaces all titles. Passing getList() itself would leave the
        // list empty, because the clear also empties the source.
        this.list.clear();
        this.list.addAll(list);
    }

    public void addData(String s) {
        this.list.add(s);
    }

    public void addData(int position, String s) {
        this.list.add(position, s);
    }

    public void addDataList(Collection<? extends String> coll) {
        if (coll == null) {
            return;
        }
        this.list.addAll(coll);
    }

    public void deletData(String s) {
        // remove(Object) drops only the first equal title, so duplicates stay. removeAll in
        // deletDataList drops every title equal to any given entry.
        this.list.remove(s);
    }

    public void deletDataList(Collection<? extends String> coll) {
        if (coll == null) {
            return;
        }
        this.list.removeAll(coll);
    }

    public void clear() {
        this.list.clear();
    }
}

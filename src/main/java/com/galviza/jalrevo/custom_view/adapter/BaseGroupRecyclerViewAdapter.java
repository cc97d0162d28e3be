package com.galviza.jalrevo.custom_view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组列表：每组第一项前插入一个组头。组头在位置 pos 时，该组第一项在 pos + 1。
 * 子类创建并绑定组头与条目，并判断相邻两项是否属于不同的组。
 */
public abstract class BaseGroupRecyclerViewAdapter<T> extends BaseRecyclerViewAdapter<T> {
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 2;

    /**
     * For each adapter position: the data index of an item, or -1 for a group header.
     */
    private final List<Integer> rows = new ArrayList<>();

    public BaseGroupRecyclerViewAdapter(Context context) {
        super(context);
    }

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    /**
     * Whether current starts a new group after previous.
     */
    public boolean isNewGroup(Object previous, Object current) {
        return isGroupChanged(previous, current);
    }

    /**
     * By default a new group starts where the kind of item changes.
     */
    public boolean isGroupChanged(Object previousItem, Object currentItem) {
        return previousItem == null || currentItem == null || previousItem.getClass() != currentItem.getClass();
    }

    private void buildRows() {
        rows.clear();
        if (dataList == null) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (i == 0 || isNewGroup(dataList.get(i - 1), dataList.get(i))) {
                rows.add(-1);
            }
            rows.add(i);
        }
    }

    private boolean isHeader(int position) {
        return position >= 0 && position < rows.size() && rows.get(position) < 0;
    }

    @Override
    public int getItemCount() {
        buildRows();
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? TYPE_HEADER : super.getItemViewType(position);
    }

    /**
     * The item at an adapter position; null for a header.
     */
    @Override
    public T getItem(int position) {
        if (position < 0 || position >= rows.size() || isHeader(position)) {
            return null;
        }
        return dataList.get(rows.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            onBindHeaderViewHolder(holder, position);
        } else {
            onBindItemViewHolder(holder, position);
        }
    }
}

/*
 * Routes a click on a row to up to three adapter callbacks in turn. The item callback runs when
 * getItem returns non-null, and the position callback runs when the holder still has an adapter
 * position. The footer callback runs only when the position equals the data list size, the slot
 * just past the data.
 */
package com.galviza.jalrevo.custom_view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 点击事件处理
 */
public final class ItemViewClickListener implements View.OnClickListener {
    public final BaseRecyclerViewAdapter.BaseRecyclerViewHolder holder;

    public ItemViewClickListener(BaseRecyclerViewAdapter.BaseRecyclerViewHolder holder) {
        this.holder = holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (holder.adapter.itemClickListener != null) {
            Object item = holder.adapter.getItem(position);
            if (item != null) {
                holder.adapter.itemClickListener.OnItemViewOnClick(v, item, holder);
            }
        }

        // NO_POSITION means the holder is no longer bound to a row, so the position callback is
        // skipped.
        if (holder.adapter.onItemClickListener != null && position != RecyclerView.NO_POSITION) {
            holder.adapter.onItemClickListener.onItemClick(v, holder.adapter.getItem(position), position);
        }

        if (holder.adapter.footerClickListener != null) {
            //加载更多视图宿主点击处理
            if (holder.adapter.dataList == null || position != holder.adapter.dataList.size()) {
                return;
            }
            holder.adapter.footerClickListener.OnItemFooterViewOnClick(v, holder);
        }
    }
}

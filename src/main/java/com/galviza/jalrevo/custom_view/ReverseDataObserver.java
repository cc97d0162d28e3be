/*
 * Observes the inner adapter and repeats each change on ReverseRecyclerView's wrapper adapter. A
 * full data change also switches between the list and the empty view, treating a lone footer item
 * as an empty list.
 */
package com.galviza.jalrevo.custom_view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ReverseDataObserver extends RecyclerView.AdapterDataObserver {
    public final ReverseRecyclerView recyclerView;

    public ReverseDataObserver(ReverseRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onChanged() {
        super.onChanged();
        ReverseRecyclerView reverseRecyclerView = this.recyclerView;
        RecyclerView.Adapter adapter = reverseRecyclerView.recyclerView.getAdapter();
        // Without an adapter or an empty view, only the wrapper notification runs.
        if (adapter != null && reverseRecyclerView.emptyView != null) {
            // With load-more enabled a non-empty adapter always holds the footer item
            int footerCount = 1;
            boolean loadMoreEnable = reverseRecyclerView.loadMoreEnable;
            if (!loadMoreEnable || adapter.getItemCount() == 0) {
                footerCount = 0;
            }
            // With load-more on, a count of 1 means only the footer is left, so the empty view
            // shows. A count of 0 shows the empty view whether load-more is on or not.
            if (adapter.getItemCount() == footerCount) {
                if (reverseRecyclerView.emptyView.getParent() == null) {
                    // The empty view is added as a full-size child the first time it is needed;
                    // after that only its visibility changes.
                    reverseRecyclerView.addView(reverseRecyclerView.emptyView, new FrameLayout.LayoutParams(-1, -1));
                }
                reverseRecyclerView.recyclerView.setVisibility(View.GONE);
                reverseRecyclerView.emptyView.setVisibility(View.VISIBLE);
            } else {
                reverseRecyclerView.emptyView.setVisibility(View.GONE);
                reverseRecyclerView.recyclerView.setVisibility(View.VISIBLE);
            }
        }
        // Runs whether or not the empty view was toggled.
        reverseRecyclerView.adapterWrapper.notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeChanged(int i, int i2) {
        super.onItemRangeChanged(i, i2);
        this.recyclerView.adapterWrapper.notifyItemRangeChanged(i, i2);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeInserted(int i, int i2) {
        super.onItemRangeInserted(i, i2);
        this.recyclerView.adapterWrapper.notifyItemRangeInserted(i, i2);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeMoved(int i, int i2, int i3) {
        super.onItemRangeMoved(i, i2, i3);
        // notifyItemMoved takes only a from position and a to position.
        this.recyclerView.adapterWrapper.notifyItemMoved(i, i2);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeRemoved(int i, int i2) {
        super.onItemRangeRemoved(i, i2);
        this.recyclerView.adapterWrapper.notifyItemRangeRemoved(i, i2);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeChanged(int i, int i2, Object obj) {
        super.onItemRangeChanged(i, i2, obj);
        this.recyclerView.adapterWrapper.notifyItemRangeChanged(i, i2, obj);
    }
}

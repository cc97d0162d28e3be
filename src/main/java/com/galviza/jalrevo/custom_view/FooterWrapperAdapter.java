/*
 * Wraps another adapter and, while ReverseRecyclerView's loadMoreEnable is true, appends one
 * footer item after its items. Other positions, view creation for other types, binding and
 * lifecycle callbacks go to the inner adapter. The footer gets view type 256, the shared
 * footerView and no binding. On attach, grid layouts get a FooterSpanSizeLookup, and in staggered
 * grids the footer is marked full-span when it reaches the window, so it spans the full width in
 * both.
 */
package com.galviza.jalrevo.custom_view;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class FooterWrapperAdapter extends RecyclerView.Adapter {
    public final RecyclerView.Adapter adapter;
    public final ReverseRecyclerView recyclerView;

    public FooterWrapperAdapter(ReverseRecyclerView reverseRecyclerView, RecyclerView.Adapter adapter) {
        this.recyclerView = reverseRecyclerView;
        this.adapter = adapter;
    }

    /**
     * The footer is the last position, and only while loadMoreEnable is set. With 10 inner items,
     * the footer is position 10.
     */
    public final boolean isFooterPosition(int i) {
        ReverseRecyclerView reverseRecyclerView = this.recyclerView;
        if (reverseRecyclerView.loadMoreEnable && i == getItemCount() - 1) {
            return true;
        }
        return false;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        int i;
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter == null) {
            i = 0;
        } else {
            i = adapter.getItemCount();
        }
        // A null inner adapter counts as zero items, so with load-more on the list holds only the
        // footer.
        return this.recyclerView.loadMoreEnable ? i + 1 : i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        return this.adapter.getItemId(i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        if (isFooterPosition(i)) {
            // The inner adapter must not use 256 as one of its own view types, because
            // onCreateViewHolder turns that value into a footer holder.
            return 256;
        }
        return this.adapter.getItemViewType(i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // This replaces any lookup already set on the manager. For normal items, the lookup
            // kept on ReverseRecyclerView is consulted instead.
            gridLayoutManager.setSpanSizeLookup(new FooterSpanSizeLookup(this, gridLayoutManager));
        }
        this.adapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The footer view is shown as supplied, so there is nothing to bind.
        if (isFooterPosition(i)) {
            return;
        }
        this.adapter.onBindViewHolder(viewHolder, i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (256 == i) {
            // The same footerView instance backs every footer holder created.
            return new FooterViewHolder(this.recyclerView.footerView);
        }
        return this.adapter.onCreateViewHolder(viewGroup, i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.adapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder viewHolder) {
        return this.adapter.onFailedToRecycleView(viewHolder);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        // Staggered grids have no span lookup, so the footer is made full-span through its layout
        // params when it is attached.
        if (layoutParams != null && (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) && isFooterPosition(viewHolder.getLayoutPosition())) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }
        this.adapter.onViewAttachedToWindow(viewHolder);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        this.adapter.onViewDetachedFromWindow(viewHolder);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        this.adapter.onViewRecycled(viewHolder);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void registerAdapterDataObserver(RecyclerView.AdapterDataObserver adapterDataObserver) {
        // Observers registered on the wrapper are attached to the inner adapter, so they receive
        // the inner adapter's notifications directly.
        this.adapter.registerAdapterDataObserver(adapterDataObserver);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver adapterDataObserver) {
        this.adapter.unregisterAdapterDataObserver(adapterDataObserver);
    }
}

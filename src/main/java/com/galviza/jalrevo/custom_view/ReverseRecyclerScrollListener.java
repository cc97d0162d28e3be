/*
 * On each scroll, while load-more is enabled and no load is pending, reads the last visible
 * position from the view's layout manager into the view's footerState. It then compares that
 * position with the wrapped adapter's item count, and calls the view's onLoadListener once the
 * last data item or the footer host comes into view. The listener writes layoutManager,
 * footerState and loadingMore directly on the ReverseRecyclerView it holds. It sets loadingMore
 * but never clears it, so no further load is requested until that flag is reset.
 */
package com.galviza.jalrevo.custom_view;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 滑动事件处理
 */
public final class ReverseRecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final ReverseRecyclerView recyclerView;

    public ReverseRecyclerScrollListener(ReverseRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Disabled load-more or a load already pending skips all the work below, including the
        // position lookup.
        if (this.recyclerView.loadMoreEnable && !this.recyclerView.loadingMore) {
            this.recyclerView.layoutManager = recyclerView.getLayoutManager();
            if (this.recyclerView.layoutManager instanceof LinearLayoutManager) {
                this.recyclerView.footerState = ((LinearLayoutManager) this.recyclerView.layoutManager).findLastVisibleItemPosition();
            } else if (this.recyclerView.layoutManager instanceof GridLayoutManager) {
                this.recyclerView.footerState = ((GridLayoutManager) this.recyclerView.layoutManager).findLastCompletelyVisibleItemPosition();
            } else if (this.recyclerView.layoutManager instanceof StaggeredGridLayoutManager) {
                // Each span of a staggered grid reports its own last visible position, and the
                // largest one is used. For example, spans reporting [7, 9] give 9.
                int spanCount = ((StaggeredGridLayoutManager) this.recyclerView.layoutManager).getSpanCount();
                int[] lastPositions = new int[spanCount];
                ((StaggeredGridLayoutManager) this.recyclerView.layoutManager).findLastVisibleItemPositions(lastPositions);
                int last = lastPositions[0];
                for (int value : lastPositions) {
                    if (value > last) {
                        last = value;
                    }
                }
                this.recyclerView.footerState = last;
            }

            // With no adapter wrapper the count is 0, which the size > 1 test below rejects, so no
            // load starts.
            int size = this.recyclerView.adapterWrapper == null ? 0 : this.recyclerView.adapterWrapper.getItemCount();

            //size - 2 为数据列表最后一项 (size - 1)即为加载更多视图宿主 (footerState)
            if (size > 1 && this.recyclerView.footerState >= size - 2) {
                // The flag is set before the callback so scroll events during the call cannot
                // request a second load. For example, size 12 puts the footer at 11 and triggers
                // when item 10 or the footer is last visible.
                if (this.recyclerView.onLoadListener != null) {
                    this.recyclerView.loadingMore = true;
                    this.recyclerView.onLoadListener.onLoadMore();
                }
            }
        }
    }
}

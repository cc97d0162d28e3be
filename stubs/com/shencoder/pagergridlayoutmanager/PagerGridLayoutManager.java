// Stand-in for PagerGridLayoutManager (com.shencoder.pagergridlayoutmanager): lays a RecyclerView's
// items out in pages of rows x columns and scrolls one page at a time.
package com.shencoder.pagergridlayoutmanager;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Items fill each page row by row. Pages sit side by side (HORIZONTAL) or one below the other
 * (VERTICAL). When a scroll stops, or on a fling, the list settles on a whole page; x hears of the
 * page count and of each newly selected page.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public interface PagerChangedListener {

        void onPagerCountChanged(int pagerCount);

        void onPagerIndexSelected(int prePagerIndex, int currentPagerIndex);
    }

    /** Told of page count changes and page selections; may be null. */
    public PagerChangedListener x;

    /**
     * When true a touch that starts inside the list keeps the parents from taking over drags along
     * the paging direction.
     */
    public boolean A = true;

    private final int rows;
    private final int columns;
    private int orientation = HORIZONTAL;
    private int offset;
    private int pagerCount = -1;
    private int currentPagerIndex = -1;
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener settleListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int pageExtent = pageExtent();
                if (pageExtent > 0) {
                    int target = Math.round(offset / (float) pageExtent);
                    scrollToPage(target, true);
                }
            }
        }
    };

    private final RecyclerView.OnFlingListener flingListener = new RecyclerView.OnFlingListener() {
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            int velocity = orientation == HORIZONTAL ? velocityX : velocityY;
            int pageExtent = pageExtent();
            if (pageExtent <= 0 || velocity == 0) {
                return false;
            }
            int current = offset / pageExtent;
            scrollToPage(velocity > 0 ? current + 1 : current, true);
            return true;
        }
    };

    private final RecyclerView.OnItemTouchListener conflictListener = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            if (A && e.getActionMasked() == MotionEvent.ACTION_DOWN && view.getParent() != null) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
            }
            return false;
        }
    };

    public PagerGridLayoutManager(int rows, int columns) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation: " + orientation);
        }
        if (this.orientation != orientation) {
            this.orientation = orientation;
            offset = 0;
            requestLayout();
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        view.addOnScrollListener(settleListener);
        view.addOnItemTouchListener(conflictListener);
        if (view.getOnFlingListener() == null) {
            view.setOnFlingListener(flingListener);
        }
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnScrollListener(settleListener);
        view.removeOnItemTouchListener(conflictListener);
        if (view.getOnFlingListener() == flingListener) {
            view.setOnFlingListener(null);
        }
        recyclerView = null;
    }

    private int pageSize() {
        return rows * columns;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int pageExtent() {
        return orientation == HORIZONTAL ? pageWidth() : pageHeight();
    }

    private int pageCount() {
        return (getItemCount() + pageSize() - 1) / pageSize();
    }

    private int maxOffset() {
        return Math.max(0, (pageCount() - 1) * pageExtent());
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            dispatchPagerCount(0);
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        offset = Math.min(offset, maxOffset());
        fill(recycler);
        dispatchPagerCount(pageCount());
        dispatchSelected();
    }

    /** Lays out the items of the pages that are (partly) on screen and recycles the rest. */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int pageExtent = pageExtent();
        if (pageExtent <= 0) {
            return;
        }
        int itemWidth = pageWidth() / columns;
        int itemHeight = pageHeight() / rows;
        int firstPage = offset / pageExtent;
        int lastPage = Math.min(pageCount() - 1, (offset + pageExtent - 1) / pageExtent);
        for (int page = firstPage; page <= lastPage; page++) {
            int first = page * pageSize();
            int last = Math.min(getItemCount(), first + pageSize());
            for (int position = first; position < last; position++) {
                int inPage = position - first;
                int row = inPage / columns;
                int column = inPage % columns;
                int left = getPaddingLeft() + column * itemWidth;
                int top = getPaddingTop() + row * itemHeight;
                if (orientation == HORIZONTAL) {
                    left += page * pageExtent - offset;
                } else {
                    top += page * pageExtent - offset;
                }
                View child = recycler.getViewForPosition(position);
                addView(child);
                measureChildWithMargins(child, getWidth() - itemWidth, getHeight() - itemHeight);
                layoutDecoratedWithMargins(child, left, top, left + itemWidth, top + itemHeight);
            }
        }
        for (RecyclerView.ViewHolder holder : new java.util.ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        int target = Math.max(0, Math.min(maxOffset(), offset + delta));
        int consumed = target - offset;
        if (consumed != 0) {
            offset = target;
            fill(recycler);
        }
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        scrollToPage(position / pageSize(), false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {
        scrollToPage(position / pageSize(), true);
    }

    private void scrollToPage(int page, boolean smooth) {
        int count = pageCount();
        if (count == 0) {
            return;
        }
        int target = Math.max(0, Math.min(count - 1, page)) * pageExtent();
        int delta = target - offset;
        if (delta == 0) {
            dispatchSelected();
            return;
        }
        if (smooth && recyclerView != null) {
            if (orientation == HORIZONTAL) {
                recyclerView.smoothScrollBy(delta, 0);
            } else {
                recyclerView.smoothScrollBy(0, delta);
            }
        } else {
            offset = target;
            requestLayout();
        }
    }

    private void dispatchPagerCount(int count) {
        if (count != pagerCount) {
            pagerCount = count;
            if (x != null) {
                x.onPagerCountChanged(count);
            }
        }
    }

    private void dispatchSelected() {
        int pageExtent = pageExtent();
        if (pageExtent <= 0 || pageCount() == 0 || offset % pageExtent != 0) {
            return;
        }
        int index = offset / pageExtent;
        if (index != currentPagerIndex) {
            int previous = currentPagerIndex;
            currentPagerIndex = index;
            if (x != null) {
                x.onPagerIndexSelected(previous, index);
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            dispatchSelected();
        }
    }
}

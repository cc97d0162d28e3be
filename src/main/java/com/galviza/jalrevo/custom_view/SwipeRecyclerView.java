package com.galviza.jalrevo.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galviza.jalrevo.custom_view.footerView.BaseFooterView;
import com.galviza.jalrevo.custom_view.footerView.EmptyFooterView;

/**
 * 下拉刷新 + 上拉加载更多的列表。列表末尾挂一个 BaseFooterView 显示加载状态，数据为空时显示 emptyView。
 */
public class SwipeRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private BaseFooterView footerView;
    private View emptyView;
    private RecyclerView.Adapter adapter;
    private LoadMoreAdapter wrapperAdapter;
    private OnLoadListener onLoadListener;

    private boolean loadMoreEnable = true;
    private boolean loadingMore;
    private boolean noMore;

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrapperAdapter.notifyDataSetChanged();
            updateEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapperAdapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapperAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            int footer = loadMoreEnable && itemCount > 0 && adapter.getItemCount() == itemCount ? 1 : 0;
            wrapperAdapter.notifyItemRangeInserted(positionStart, itemCount + footer);
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            int footer = loadMoreEnable && itemCount > 0 && adapter.getItemCount() == 0 ? 1 : 0;
            wrapperAdapter.notifyItemRangeRemoved(positionStart, itemCount + footer);
            updateEmptyView();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            wrapperAdapter.notifyDataSetChanged();
        }
    };

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        footerView = new EmptyFooterView(context);

        refreshLayout.setOnRefreshListener(() -> {
            noMore = false;
            loadingMore = false;
            footerView.onStopLoadingMore();
            if (onLoadListener != null) {
                onLoadListener.onRefresh();
            } else {
                refreshLayout.setRefreshing(false);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (dy > 0 && isAtEnd()) {
                    startLoadMore();
                }
            }
        });
    }

    private boolean isAtEnd() {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm == null || wrapperAdapter == null) {
            return false;
        }
        int last;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
            last = -1;
            for (int p : positions) {
                last = Math.max(last, p);
            }
        } else {
            return false;
        }
        return last >= wrapperAdapter.getItemCount() - 1;
    }

    void startLoadMore() {
        if (!loadMoreEnable || loadingMore || noMore || refreshLayout.isRefreshing() || onLoadListener == null
                || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        loadingMore = true;
        footerView.onLoadingMore();
        onLoadListener.onLoadMore();
    }

    private void updateEmptyView() {
        if (emptyView == null) {
            return;
        }
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return refreshLayout;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter == null) {
            wrapperAdapter = null;
            recyclerView.setAdapter(null);
        } else {
            wrapperAdapter = new LoadMoreAdapter(adapter);
            adapter.registerAdapterDataObserver(dataObserver);
            recyclerView.setAdapter(wrapperAdapter);
        }
        updateEmptyView();
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.onLoadListener = listener;
    }

    public void setRefreshEnable(boolean enable) {
        refreshLayout.setEnabled(enable);
    }

    public boolean isRefreshEnable() {
        return refreshLayout.isEnabled();
    }

    public void setLoadMoreEnable(boolean enable) {
        if (loadMoreEnable == enable) {
            return;
        }
        loadMoreEnable = enable;
        if (wrapperAdapter != null) {
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    public boolean isLoadMoreEnable() {
        return loadMoreEnable;
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    public boolean isRefreshing() {
        return refreshLayout.isRefreshing();
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setFooterView(BaseFooterView footer) {
        if (footer == null) {
            return;
        }
        this.footerView = footer;
        if (wrapperAdapter != null) {
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    public BaseFooterView getFooterView() {
        return footerView;
    }

    /**
     * The empty view is added above the list if it has no parent yet.
     */
    public void setEmptyView(View emptyView) {
        if (this.emptyView != null && this.emptyView.getParent() == this) {
            removeView(this.emptyView);
        }
        this.emptyView = emptyView;
        if (emptyView != null && emptyView.getParent() == null) {
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        updateEmptyView();
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void onLoadingMore() {
        loadingMore = true;
        footerView.onLoadingMore();
    }

    public void stopLoadingMore() {
        loadingMore = false;
        refreshLayout.setRefreshing(false);
        footerView.onStopLoadingMore();
    }

    public void onNoMore(CharSequence message) {
        loadingMore = false;
        noMore = true;
        refreshLayout.setRefreshing(false);
        footerView.onNoMore(message);
    }

    public void onError(CharSequence message) {
        loadingMore = false;
        refreshLayout.setRefreshing(false);
        footerView.onError(message);
    }

    public void finishLoading() {
        stopLoadingMore();
    }

    public void showNoMoreText(CharSequence message) {
        onNoMore(message);
    }

    public void finishLoadMoreWithError() {
        onError(null);
    }

    /** Shows the pull-to-refresh spinner while a first page loads. */
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    /** Ends the refresh spinner and the load-more footer once a page has arrived or failed. */
    public void hideLoading() {
        stopLoadingMore();
    }

    /** end: the last page is in, the footer shows the end; otherwise more pages may load. */
    public void setLoadEnd(boolean end) {
        if (end) {
            onNoMore(null);
        } else {
            noMore = false;
            stopLoadingMore();
        }
    }

    /** Shows the empty view when the list has no rows, hides it otherwise. */
    public void setEmptyTipsVisibility() {
        updateEmptyView();
    }

    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private final class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final RecyclerView.Adapter inner;

        LoadMoreAdapter(RecyclerView.Adapter inner) {
            this.inner = inner;
        }

        private boolean hasFooter() {
            return loadMoreEnable && inner.getItemCount() > 0;
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + (hasFooter() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (hasFooter() && position == inner.getItemCount()) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                if (footerView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) footerView.getParent()).removeView(footerView);
                }
                footerView.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(footerView) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_FOOTER) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (!(lp instanceof StaggeredGridLayoutManager.LayoutParams)
                        && recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    lp = new StaggeredGridLayoutManager.LayoutParams(lp);
                    holder.itemView.setLayoutParams(lp);
                }
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
                return;
            }
            inner.onBindViewHolder(holder, position);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView rv) {
            // footer holders are not pooled, so a replaced footer view gets a new holder
            rv.getRecycledViewPool().setMaxRecycledViews(TYPE_FOOTER, 0);
            RecyclerView.LayoutManager lm = rv.getLayoutManager();
            if (lm instanceof GridLayoutManager) {
                GridLayoutManager grid = (GridLayoutManager) lm;
                GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return getItemViewType(position) == TYPE_FOOTER ? grid.getSpanCount() : lookup.getSpanSize(position);
                    }
                });
            }
            inner.onAttachedToRecyclerView(rv);
        }
    }
}

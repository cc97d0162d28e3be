/*
 * Hosts a RecyclerView inflated from a layout and adds footer-based load-more state on top of it.
 * setAdapter wraps the caller's adapter in a FooterWrapperAdapter and attaches one
 * ReverseDataObserver to the caller's adapter. A ReverseRecyclerScrollListener is set at
 * construction. The loadingMore, loadMoreEnable and refreshEnable flags and the BaseFooterView are
 * public fields, and OnLoadListener receives the refresh requests.
 */
package com.galviza.jalrevo.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galviza.jalrevo.custom_view.footerView.BaseFooterView;
import com.galviza.jalrevo.custom_view.footerView.EmptyFooterView;

/**
 * 列表件下拉加载更多
 */
public class ReverseRecyclerView extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {

    public View emptyView;
    public final RecyclerView recyclerView;

    //original LayoutManager
    public RecyclerView.LayoutManager layoutManager;

    //state
    public int footerState = 0;
    public boolean refreshEnable = true;
    public boolean loadingMore = false;
    public boolean loadMoreEnable = true;

    //callback
    public OnLoadListener onLoadListener;

    //adapters
    public FooterWrapperAdapter adapterWrapper;

    public ReverseDataObserver dataObserver;

    private RecyclerView.Adapter observedAdapter;

    /**
     * Field initializers run after the FrameLayout constructor returns, so getContext() is already
     * set here. The empty footer stays until setFooterView replaces it.
     */
    public BaseFooterView footerView = new EmptyFooterView(getContext());

    public GridLayoutManager.SpanSizeLookup spanSizeLookup;

    public ReverseRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ReverseRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReverseRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(getContext()).inflate(Layout2.cv_layout_reverse_recyclerview, this);
        recyclerView = view.findViewById(IdResources.RecyclerView);
        // getLayoutManager returns null if the inflated layout assigns no layout manager.
        layoutManager = recyclerView.getLayoutManager();
        recyclerView.setOnScrollListener(new ReverseRecyclerScrollListener(this));
    }

    //===============================UI========================================================

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        // Disabling clears loadingMore, stops the footer's loading and notifies a removal at the
        // wrapper's current item count, all before the flag itself changes. Enabling only sets the
        // flag.
        if (!loadMoreEnable) {
            loadingMore = false;
            if (null != footerView) {
                footerView.onStopLoadingMore();
            }

            if (null != adapterWrapper) {
                adapterWrapper.notifyItemRemoved(adapterWrapper.getItemCount());
            }
        }
        this.loadMoreEnable = loadMoreEnable;
    }

    /**
     * A load-more has started: the footer shows its loading state until stopLoadingMore or
     * onNoMore ends it.
     */
    public void onLoadingMore() {
        loadingMore = true;
        if (null != footerView) {
            footerView.onLoadingMore();
        }
    }

    /**
     * Ends a load-more: the footer leaves its loading state.
     */
    public void stopLoadingMore() {
        loadingMore = false;
        if (null != footerView) {
            footerView.onStopLoadingMore();
        }
    }

    /**
     * Ends a load-more with nothing left to load; the footer shows the message.
     */
    public void onNoMore(CharSequence message) {
        loadingMore = false;
        if (null != footerView) {
            footerView.onNoMore(message);
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // A null adapter is ignored, and the current one stays.
        if (adapter == null) {
            return;
        }
        // One observer is created on first use and then reused. It is unregistered from the
        // previous adapter first, so that adapter's changes stop reaching this view.
        if (null == dataObserver) {
            dataObserver = new ReverseDataObserver(this);
        } else if (null != observedAdapter) {
            observedAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        adapterWrapper = new FooterWrapperAdapter(this, adapter);
        recyclerView.setAdapter(adapterWrapper);
        adapter.registerAdapterDataObserver(dataObserver);
        observedAdapter = adapter;
        // Runs once right away so the observer acts on the new adapter without waiting for a data
        // change.
        dataObserver.onChanged();
    }

    public void setEmptyView(View emptyView) {
        // Only the old empty view is removed from this layout. This method does not add the new
        // one.
        if (null != this.emptyView) {
            removeView(this.emptyView);
        }
        this.emptyView = emptyView;
        // dataObserver exists only after setAdapter, so before that the empty view is just stored.
        if (null != dataObserver) {
            dataObserver.onChanged();
        }
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setFooterView(BaseFooterView footerView) {
        // Null is ignored, and the current footer is kept.
        if (footerView != null) {
            this.footerView = footerView;
        }
    }

    //===========================================callback========================================================

    public void setOnLoadListener(OnLoadListener totalOnLoadListener) {
        this.onLoadListener = totalOnLoadListener;
    }

    public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
    }

    //===========================================get/set========================================================

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRefreshEnable(boolean refreshEnable) {
        this.refreshEnable = refreshEnable;
    }

    public boolean getRefreshEnable() {
        return refreshEnable;
    }

    public boolean getLoadMoreEnable() {
        return loadMoreEnable;
    }

    public void setRefreshing(boolean loadingMore) {
        // Only a true request made while no load-more is running reaches the listener's onRefresh.
        // Passing false does nothing.
        if (loadingMore && !this.loadingMore) {
            if (onLoadListener != null) {
                onLoadListener.onRefresh();
            }
        }
    }

    @Override
    public final void onRefresh() {
        // With no listener set, nothing happens. Otherwise the footer enters its loading state
        // before the listener is told.
        if (onLoadListener != null) {
            if (footerView != null) {
                footerView.onLoadingMore();
            }
            onLoadListener.onRefresh();
        }
    }

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }
}

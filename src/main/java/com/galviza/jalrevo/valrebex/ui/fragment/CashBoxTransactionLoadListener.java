/*
 * Bridges the swipe list's pull-to-refresh and load-more events to the fragment's loadData,
 * passing true on refresh and false on load-more.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import com.galviza.jalrevo.custom_view.SwipeRecyclerView;

public final class CashBoxTransactionLoadListener implements SwipeRecyclerView.OnLoadListener {
    public final CashBoxTransactionHistoryFragment fragment;

    public CashBoxTransactionLoadListener(CashBoxTransactionHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadData(true);
    }

    @Override
    public void onLoadMore() {
        fragment.loadData(false);
    }
}

/*
 * Connects the swipe list's two gestures to the fragment's single loader, and the boolean tells
 * loadData which kind of load it is.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import com.galviza.jalrevo.custom_view.SwipeRecyclerView;

public final class FundTransactionLoadListener implements SwipeRecyclerView.OnLoadListener {
    public final FundTransactionHistoryFragment fragment;

    public FundTransactionLoadListener(FundTransactionHistoryFragment fundTransactionHistoryFragment) {
        this.fragment = fundTransactionHistoryFragment;
    }

    @Override // com.galviza.jalrevo.custom_view.SwipeRecyclerView.OnLoadListener
    public final void onRefresh() {
        FundTransactionHistoryFragment.Companion companion = FundTransactionHistoryFragment.Companion;
        // Pull-to-refresh passes true, the same flag the filter listener uses after a filter
        // changes.
        this.fragment.loadData(true);
    }

    @Override // com.galviza.jalrevo.custom_view.SwipeRecyclerView.OnLoadListener
    public final void onLoadMore() {
        this.fragment.loadData(false);
    }
}

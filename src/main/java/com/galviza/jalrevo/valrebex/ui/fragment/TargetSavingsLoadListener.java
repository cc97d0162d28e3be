/*
 * Forwards list refresh and load-more events to the target savings fragment's refreshData, with
 * true on refresh and false on load-more.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import com.galviza.jalrevo.custom_view.SwipeRecyclerView;

public final class TargetSavingsLoadListener implements SwipeRecyclerView.OnLoadListener {
    public final TargetSavingsTransactionHistoryFragment fragment;

    public TargetSavingsLoadListener(TargetSavingsTransactionHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshData(true);
    }

    @Override
    public void onLoadMore() {
        fragment.refreshData(false);
    }
}

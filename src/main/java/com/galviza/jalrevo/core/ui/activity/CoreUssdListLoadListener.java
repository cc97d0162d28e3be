/*
 * Connects the USSD list's SwipeRecyclerView to CoreUssdListActivity. A pull-to-refresh calls the
 * activity's refreshList, while load-more callbacks do nothing.
 */
package com.galviza.jalrevo.core.ui.activity;

import com.galviza.jalrevo.custom_view.SwipeRecyclerView;

/**
 * Reloads the USSD list on pull-to-refresh.
 */
public final class CoreUssdListLoadListener implements SwipeRecyclerView.OnLoadListener {
    public final CoreUssdListActivity activity;

    public CoreUssdListLoadListener(CoreUssdListActivity coreUssdListActivity) {
        this.activity = coreUssdListActivity;
    }

    @Override
    public final void onLoadMore() {
    }

    @Override
    public final void onRefresh() {
        this.activity.refreshList();
    }
}

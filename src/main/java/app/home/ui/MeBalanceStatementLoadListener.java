/*
 * Drives paging of the balance statement list. A pull to refresh restarts at page 1. A load-more
 * request fetches the next page, or, once the last known page is reached, stops the loading footer
 * and shows the end-of-list text. Page state lives on the fragment, and loadStatements reads it
 * from there.
 */
package app.home.ui;

import app.resources12.StringResources;

import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.ui.fragment.MeBalanceStatementFragment;

public final class MeBalanceStatementLoadListener implements SwipeRecyclerView.OnLoadListener {
    public final MeBalanceStatementFragment fragment;

    public MeBalanceStatementLoadListener(MeBalanceStatementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        MeBalanceStatementFragment meBalanceStatementFragment = this.fragment;
        meBalanceStatementFragment.pageNum = 1;
        meBalanceStatementFragment.loadStatements();
    }

    @Override
    public final void onLoadMore() {
        MeBalanceStatementFragment meBalanceStatementFragment = this.fragment;
        // pageNum is compared with pageCount before it is incremented. With pageCount 3 and
        // pageNum 3, no request is sent; at pageNum 2, the next load asks for page 3.
        if (meBalanceStatementFragment.pageNum >= meBalanceStatementFragment.pageCount) {
            SwipeRecyclerView swipeRecyclerView = meBalanceStatementFragment.getSwipeRecyclerView();
            if (swipeRecyclerView != null) {
                swipeRecyclerView.stopLoadingMore();
            }
            SwipeRecyclerView swipeRecyclerView2 = this.fragment.getSwipeRecyclerView();
            if (swipeRecyclerView2 != null) {
                MeBalanceStatementLoadListener meBalanceStatementLoadListener = this;
                // The end-of-list text comes from the fragment's string resources and is handed to
                // the list's no-more footer.
                String string = meBalanceStatementLoadListener.fragment.getString(StringResources.main_list_end);
                swipeRecyclerView2.onNoMore(string);
                return;
            }
            return;
        }
        meBalanceStatementFragment.pageNum++;
        meBalanceStatementFragment.loadStatements();
    }
}

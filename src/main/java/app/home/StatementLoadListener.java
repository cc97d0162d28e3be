/*
 * Drives paging of the statement list from swipe gestures: a refresh reloads the first page and a
 * load-more requests the next page until the activity's maxPage is reached, each time passing the
 * activity's year, month and account id to the presenter.
 */
package app.home;

import app.home2.JalreVoStatementPresenter;
import app.resources12.StringResources;

import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.ui.activity.JalreVoStatementActivity;

public final class StatementLoadListener implements SwipeRecyclerView.OnLoadListener {
    public final JalreVoStatementActivity activity;

    public StatementLoadListener(JalreVoStatementActivity jalreVoStatementActivity) {
        this.activity = jalreVoStatementActivity;
    }

    @Override
    public final void onRefresh() {
        // Resetting pageIndex before the call makes the presenter fetch page 1 again.
        this.activity.pageIndex = 1;
        JalreVoStatementPresenter mPresenter = this.activity.presenter;
        int dateType = this.activity.year;
        int statusType = this.activity.month;
        this.activity.getClass();
        mPresenter.loadBillData(dateType, statusType, null, this.activity.pageIndex, 15, this.activity.accountId);
    }

    @Override // com.galviza.jalrevo.custom_view.SwipeRecyclerView.OnLoadListener
    public final void onLoadMore() {
        // With maxPage 3, pageIndex 3 stops here and shows the end-of-list text, while pageIndex 2
        // moves on to load page 3.
        if (this.activity.pageIndex >= this.activity.maxPage) {
            this.activity.getAllBillList().stopLoadingMore();
            this.activity.getAllBillList().onNoMore(this.activity.getString(StringResources.main_list_end));
            return;
        }
        // pageIndex advances before the request, so the presenter receives the new page number.
        this.activity.pageIndex = this.activity.pageIndex + 1;
        this.activity.getAllBillList().onLoadingMore();
        this.activity.presenter.loadBillData(this.activity.year, this.activity.month, null, this.activity.pageIndex, 15, this.activity.accountId);
    }
}

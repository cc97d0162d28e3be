/*
 * Connects the history list's pull-to-refresh and load-more gestures to the history presenter's
 * paged query. Refresh asks for page 1. Load-more asks for the presenter's current page plus one,
 * unless a query is already loading.
 */
package app.atm.ui;

import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.raldarel.ui.atm.BookingHistoryPage;

public final class BookingHistoryLoadListener implements SwipeRecyclerView.OnLoadListener {

    public final BookingHistoryPage page;

    public BookingHistoryLoadListener(BookingHistoryPage bookingHistoryPage) {
        this.page = bookingHistoryPage;
    }

    @Override // com.galviza.jalrevo.custom_view.SwipeRecyclerView.OnLoadListener
    public final void onLoadMore() {
        int i = BookingHistoryPage.DEFAULT_INDEX;
        BookingHistoryPage bookingHistoryPage = this.page;
        // While a query is in flight, the footer spinner is stopped instead of starting a second
        // request, so a current page of 2 doesn't send two requests for page 3.
        if (bookingHistoryPage.getHistoryPresenter().loading) {
            BookingHistoryPage.getSwipeRecyclerView(bookingHistoryPage).stopLoadingMore();
            return;
        }
        BookingHistoryPage.getSwipeRecyclerView(bookingHistoryPage).onLoadingMore();
        bookingHistoryPage.getHistoryPresenter().queryHistory(bookingHistoryPage.getHistoryPresenter().currentPage + 1);
    }

    @Override // com.galviza.jalrevo.custom_view.SwipeRecyclerView.OnLoadListener
    public final void onRefresh() {
        int i = BookingHistoryPage.DEFAULT_INDEX;
        this.page.getHistoryPresenter().queryHistory(1);
    }
}

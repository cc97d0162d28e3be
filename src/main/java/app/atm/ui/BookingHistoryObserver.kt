/*
 * Handles paged booking history responses and keeps the loader's history list, page number and
 * loading flag in step with them. On any outcome it first stops the pull-to-refresh spinner and
 * the load-more state. Page 1 replaces the history, later pages with items append to it, and an
 * empty later page shows the end-of-list text. Unsuccessful responses and failures show a long
 * toast.
 */
package app.atm.ui

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.raldarel.bean.rsp.QueryAppointmentHistoryResp
import com.galviza.jalrevo.raldarel.ui.atm.BookingHistoryPage
import com.galviza.jalrevo.util.ToastUtils
import app.p2p.resources.P2pStringIds
import io.reactivex.disposables.Disposable

class BookingHistoryObserver(
    private val page: BookingHistoryPage,
    private val pageNo: Int,
    private val loader: BookingHistoryLoader
) : BaseObserver<QueryAppointmentHistoryResp>() {
    override fun onSuccess(resp: QueryAppointmentHistoryResp) {
        // The spinners stop before the response is checked, so they also stop when the response is
        // unsuccessful.
        with(BookingHistoryPage.getSwipeRecyclerView(page.getController().page)) {
            swipeRefreshLayout.isRefreshing = false
            finishLoading()
        }

        if (resp.isSuccess()) {
            resp.also {
                if (pageNo == 1) {
                    // A null data or list gives an empty history rather than null.
                    loader.history = ArrayList(it.data?.list.orEmpty())
                    loader.loading = false
                    loader.currentPage = 1
                } else if (!it.data?.list.isNullOrEmpty()) {
                    loader.history.addAll(ArrayList(it.data?.list.orEmpty()))
                    // Assigning the same list calls the history setter again after the in-place
                    // addAll.
                    loader.history = loader.history

                    // currentPage advances only when the page brought at least one item.
                    loader.currentPage = pageNo
                } else {
                    // An empty later page sets loading to true and leaves currentPage unchanged.
                    loader.loading = true
                    page.getController().page.apply {
                        BookingHistoryPage.getSwipeRecyclerView(this)
                            .showNoMoreText(getString(P2pStringIds.p2p_str_end))
                    }
                }
            }
        }
        if (resp.isSuccess().not()) {
            ToastUtils.showLong(resp.respMsg)
        }
    }

    override fun onSubscribe(disposable: Disposable) {
        // The subscription is registered with the page through addSubscription.
        page.addSubscription(disposable)
    }

    override fun onFailure(msg: String?) {
        ToastUtils.showLong(msg)
        with(BookingHistoryPage.getSwipeRecyclerView(page.getController().page)) {
            swipeRefreshLayout.isRefreshing = false
            finishLoading()
        }
    }
}

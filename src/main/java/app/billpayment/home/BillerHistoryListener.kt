/*
 * Handles pull-to-refresh and load-more for the biller history list of a
 * BaseBillerHistoryFragment. Refresh hands off to the fragment's own requestHistory. Load-more
 * builds the next page's HistoryOrderReq from the fragment's business type, page index and page
 * size, and runs it through the fragment's view model, which targets that view model's history
 * holder.
 */
package app.billpayment.home

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.teller.bean.HistoryOrderReq
import com.galviza.jalrevo.teller.ui.fragment.BaseBillerHistoryFragment
import com.galviza.jalrevo.teller.viewmodel.BillerHistoryViewModel
import teller.flow.BillerHistoryFetcher

internal class BillerHistoryListener(val fragment: BaseBillerHistoryFragment<*>) :
    OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    override fun onLoadMore() {
        // Skips while history holds LoadingState, so repeated load-more triggers in that state
        // send no further request.
        if (fragment.viewModel?.history?.value != LoadingState) {
            fragment.viewModel?.run {
                AppToolkit.runLoadingRequest(
                    this,
                    {
                        BillerHistoryFetcher(
                            HistoryOrderReq(
                                fragment.getBizType(),
                                ++fragment.pageIndex,
                                fragment.pageSize
                            )
                        )()
                    },
                    this.history.apply { pendingValue = false },
                    0L
                )
            }
        }
    }

    override fun onRefresh() {
        fragment.requestHistory()
    }
}

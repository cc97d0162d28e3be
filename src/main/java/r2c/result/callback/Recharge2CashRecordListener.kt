/*
 * Serves the record list's swipe-to-refresh and its load-more. Refresh goes back to the activity's
 * first page. Load-more asks for the next page through the view model's resultError live data,
 * with showLoading set to false.
 */
package r2c.result.callback

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.r2c.ui.activity.Recharge2CashRecordActivity
import com.galviza.jalrevo.r2c.viewmodel.Recharge2CashResultViewModel
import com.galviza.jalrevo.teller.bean.HistoryOrderReq
import app.viewmodel.R2CShareHistoryAction

class Recharge2CashRecordListener(
    private val activity: Recharge2CashRecordActivity
) : OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    override fun onLoadMore() {
        val viewModel = activity.viewModel as Recharge2CashResultViewModel?
        if (viewModel?.resultError?.value != LoadingState) {
            val viewModel2 = activity.viewModel as Recharge2CashResultViewModel?
            if (viewModel2 != null) {
                // The page number goes up before the request; for example, pageNum 1 asks for page
                // 2 and stays at 2.
                val req = HistoryOrderReq(++activity.pageNum, activity.pageSize)
                val liveData = viewModel2.resultError
                liveData.showLoading = false
                AppToolkit.runLoadingRequest(viewModel2, { R2CShareHistoryAction(req, null).invoke() }, liveData, 0L)
            }
        }
    }

    override fun onRefresh() {
        // Refresh goes fully through the activity's loadFirstPage.
        activity.loadFirstPage()
    }
}

/*
 * Fetches one page of cash-box transactions for a history view model, replaces or appends to the
 * model's list, removes duplicates, rebuilds the display list and publishes it. The request is
 * held by the model and advanced in place, so repeated calls page forward. The loading flag is set
 * whether the call succeeds, fails or throws.
 */
package app.cashbox

import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxTransactionListResp
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxTransactionHistoryViewModel
import app.manage.api.ManageApiHolder2

internal class LoadCashBoxTransactions(
    private val model: CashBoxTransactionHistoryViewModel,
    private val refresh: Boolean,
) {
    suspend operator fun invoke() {
        try {
            val req = model.previousRangeRequest
            val response = ManageApiHolder2.Companion.instance.manageApiService.queryCashBoxTransactionList(req)
            if (response.isSuccess && response.data != null) {
                if (refresh) {
                    model.transactions = ArrayList(response.data.list ?: emptyList())
                } else {
                    val merged = ArrayList<QueryCashBoxTransactionListResp.CashBoxTransaction>()
                    // A null or empty list on either side adds nothing, so a null previous list
                    // just yields the new page.
                    model.transactions?.let { previous -> if (previous.isNotEmpty()) merged.addAll(previous) }
                    response.data.list?.let { next -> if (next.isNotEmpty()) merged.addAll(next) }
                    model.transactions = merged
                }

                // Items of type 0 are keyed by payId, all others by their start time.
                val deduped = model.transactions
                    ?.distinctBy { item ->
                        if (item.itemType == 0) {
                            item.payId
                        } else {
                            item.startTime
                        }
                    }
                    ?.let { ArrayList(it) }
                    ?: ArrayList()
                model.transactions = deduped
                // The rebuilt display list is both stored back on the model and published as the
                // success value.
                val displayItems = model.buildTransactionList(deduped, refresh)
                model.transactions = ArrayList(displayItems)
                model.transactionData.value = SuccessResult(displayItems)

                val count = response.data.list?.size ?: 0
                // A full page, such as 20 items with pageSize 20, means more may exist, so the
                // next call asks for the following page starting at the last item's creation time;
                // a short page leaves the request unchanged.
                if (count == response.data.pageSize) {
                    req.pageNum = req.pageNum + 1
                    req.startTime = response.data.list!!.last().gmtCreated
                }
            }
        } catch (throwable: Throwable) {
            // Failures are ignored; the loading state is still reset below.
        } finally {
            // The value posted is the refresh flag itself, not a fixed false.
            model.loadingState.value = refresh
        }
    }
}

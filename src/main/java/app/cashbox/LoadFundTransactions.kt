/*
 * Fetches a page of fund transactions for the view model's previous range request, then replaces
 * the view model's list on reset or appends to it otherwise. The result is deduplicated, rebuilt
 * by the view model and published through transactionData, and a full page sets the request's end
 * time for the next fetch. Failures are swallowed, and loadingState always gets the reset flag.
 */
package app.cashbox

import app.manage.api.ManageApiHolder2
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxTransactionListResp.CashBoxTransaction
import com.galviza.jalrevo.valrebex.ui.viewmodel.FundTransactionHistoryViewModel

suspend fun loadFundTransactions(
    viewModel: FundTransactionHistoryViewModel,
    reset: Boolean
) {
    try {
        val manageApiService = ManageApiHolder2.Companion.getInstance().manageApiService
        val cardList = manageApiService.queryFundList(viewModel.previousRangeRequest)
        if (cardList.isSuccess()) {
            if (reset) {
                // A null page list gives an empty list.
                viewModel.transactions = ArrayList(cardList.data.list ?: emptyList())
            } else {
                val combinedList = mutableListOf<CashBoxTransaction>()
                val existingTransactions = viewModel.transactions
                if (!existingTransactions.isNullOrEmpty()) {
                    combinedList.addAll(existingTransactions)
                }
                // Existing items go in first, so when a key repeats, the copy already held
                // survives the deduplication below.
                if (cardList.data.list != null && cardList.data.list
                        .isNotEmpty()
                ) {
                    combinedList.addAll(cardList.data.list)
                }
                viewModel.transactions = ArrayList(combinedList)
            }
            // Drop duplicates: order number for regular items, start time for the others
            val transactions = if (viewModel.transactions == null) {
                arrayListOf<CashBoxTransaction>()
            } else {
                val uniqueIds = HashSet<Any?>()
                ArrayList(viewModel.transactions!!.filter {
                    val uniqueId = if (it.itemType == 0) {
                        it.orgOrderNo
                    } else {
                        it.startTime
                    }
                    // HashSet.add returns false for a key already seen, so only the first item per
                    // key is kept. For example, two regular items with order number A keep the
                    // earlier one, and null keys also collapse to one.
                    return@filter uniqueIds.add(uniqueId)
                })
            }
            viewModel.transactions = transactions
            val listFundTransactions = viewModel.buildTransactionList(transactions, reset)
            viewModel.transactions = ArrayList(listFundTransactions)
            viewModel.transactionData.setValue(SuccessResult(listFundTransactions))
            val respData = cardList.data
            if (respData != null) {
                val size = cardList.data?.list?.size ?: 0
                // A full page hints at more data, so the next request ends at the first returned
                // item's creation time; a shorter page leaves the range unchanged.
                if (size == respData.pageSize) {
                    viewModel.previousRangeRequest.endTime =
                        cardList.data.list.get(0).gmtCreated
                }
            }
        }
    } catch (th: Throwable) {
        // Failures are ignored; the loading state is updated either way
    }
    viewModel.loadingState.setValue(reset)
}

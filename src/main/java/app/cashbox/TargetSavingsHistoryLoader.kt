/*
 * Loads one page of target savings transactions using the view model's lastMonthStatReq and
 * rebuilds the displayed history. An initial load replaces transactionList; a later load appends
 * the new page to it. The merged list is deduplicated, passed through buildHistoryList, stored
 * back and posted to two LiveData fields. A full page moves the request's endTime, so the next
 * call is sent with it. A failed response posts its message, an exception posts an ErrorResult,
 * and loading ends in every case.
 */
package app.cashbox

import app.manage.api.ManageApiHolder2
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxTransactionListResp.CashBoxTransaction
import com.galviza.jalrevo.valrebex.ui.viewmodel.TargetSavingsTransactionHistoryViewModel
import kotlinx.coroutines.CoroutineScope

class TargetSavingsHistoryLoader(
    private val model: TargetSavingsTransactionHistoryViewModel,
    private val initialLoading: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val isInitialLoading = initialLoading
        val targetSavingsTransactionHistoryViewModel = model
        try {
            val resp = ManageApiHolder2.Companion.getInstance().manageApiService.queryTargetSavingList(targetSavingsTransactionHistoryViewModel.lastMonthStatReq)
            if (resp.isSuccess) {
                if (isInitialLoading) {
                    targetSavingsTransactionHistoryViewModel.transactionList = java.util.ArrayList(resp.data.list ?: emptyList())
                }
                else {
                    val mergeList = java.util.ArrayList<CashBoxTransaction>()
                    val currentList = targetSavingsTransactionHistoryViewModel.transactionList
                    // A null or empty current list adds nothing, so the merge starts from the new
                    // page alone.
                    if (!currentList.isNullOrEmpty()) {
                        mergeList.addAll(targetSavingsTransactionHistoryViewModel.transactionList ?: java.util.ArrayList())
                    }
                    val newList = resp.data.list
                    if (!newList.isNullOrEmpty()) {
                        mergeList.addAll(newList)
                    }
                    targetSavingsTransactionHistoryViewModel.transactionList = mergeList
                }
                val transactions = targetSavingsTransactionHistoryViewModel.transactionList
                val deduplicated = if (transactions == null) {
                    java.util.ArrayList<CashBoxTransaction>()
                }
                else {
                    // Items of type 0 are unique by pay id, all others by start time.
                    val seen = java.util.HashSet<Any?>()
                    // filter keeps an item only when seen.add returns true, so the first
                    // occurrence of each key wins. For example, of two type-0 items with the same
                    // payId, only the earlier one stays.
                    java.util.ArrayList(transactions.filter {
                        val itemType = it.itemType
                        val key = if (itemType == 0) {
                            it.payId
                        } else {
                            it.startTime
                        }
                        seen.add(key)
                    })
                }
                targetSavingsTransactionHistoryViewModel.transactionList = deduplicated
                val buildList = targetSavingsTransactionHistoryViewModel.buildHistoryList(deduplicated, isInitialLoading)
                // The built list becomes the stored list, so the next paged load merges onto it.
                targetSavingsTransactionHistoryViewModel.transactionList = java.util.ArrayList(buildList)
                targetSavingsTransactionHistoryViewModel.transactionsLiveData.setValue(buildList)
                targetSavingsTransactionHistoryViewModel.transactionListLiveData.setValue(SuccessResult(buildList))
                val data = resp.data
                if (data != null) {
                    val listSize = resp.data?.list?.size ?: 0
                    if (listSize == data.pageSize) {
                        // With pageSize 20, a page of 20 items sets endTime to the first returned
                        // item's gmtCreated; a shorter page leaves endTime as it is.
                        targetSavingsTransactionHistoryViewModel.lastMonthStatReq.endTime = resp.data.list!!.first().gmtCreated
                    }
                }
            } else {
                targetSavingsTransactionHistoryViewModel.messageLiveData.setValue(resp.respMsg)
            }
        }
        catch (th: Throwable) {
            // A failed request still ends the loading state below.
            targetSavingsTransactionHistoryViewModel.transactionListLiveData.setValue(ErrorResult(th.message ?: ""))
        }
        // Runs after a success, a failure response and an exception alike.
        targetSavingsTransactionHistoryViewModel.loadingLiveData.setValue(false)
        targetSavingsTransactionHistoryViewModel.refreshFinishedLiveData.setValue(isInitialLoading)
    }

}

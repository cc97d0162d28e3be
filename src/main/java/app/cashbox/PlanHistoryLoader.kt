/*
 * Loads one page of history plans for the given plan type at model.pageIndex and publishes it
 * through savingsLiveData. A refresh replaces the list; otherwise the page is appended to
 * model.savingList. Either way the posted list is sorted with ProductTimeComparator and reduced to
 * the first item per orderId. detailLiveData receives the refresh flag even when the request
 * fails.
 */
package app.cashbox

import app.manage.api.ManageApiHolder2
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.valrebex.bean.req.GetPageDataReq
import com.galviza.jalrevo.valrebex.ui.viewmodel.UserWelvaRoViewModel
import kotlinx.coroutines.CoroutineScope

class PlanHistoryLoader(
    private val model: UserWelvaRoViewModel,
    private val planType: Int,
    private val refresh: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val page = planType
        try {
            val req = GetPageDataReq(model.pageIndex, planType = page)
            val resp = ManageApiHolder2.Companion.getInstance().manageApiService.getHistoryPlanList(req)
            if (resp != null && resp.isSuccess) {
                if (refresh) {
                    // On refresh the stored list keeps the response order and any duplicates; only
                    // the posted list is sorted and deduplicated.
                    model.savingList = resp.data?.list
                    val historyList = resp.data?.list ?: emptyList()
                    val list = historyList.sortedWith(ProductTimeComparator(page, 0)).distinctBy { it.orderId }.toList()
                    model.savingsLiveData.setValue(SuccessResult(list))
                }
                else {
                    // Copying lets the merge run without changing the stored list.
                    val existingList = java.util.ArrayList(model.savingList ?: emptyList())
                    existingList.addAll(resp.data?.list ?: emptyList())
                    val list = existingList.sortedWith(ProductTimeComparator(page, 1)).distinctBy { it.orderId }.toList()
                    model.savingList = list
                    model.savingsLiveData.setValue(SuccessResult(list))
                }
                val data = resp.data
                if (data != null) {
                    val listSize = resp.data?.list?.size ?: 0
                    // A full page means more may follow. With pageSize 10, ten items set
                    // hasNextPage and advance pageIndex, while seven items clear it and leave
                    // pageIndex alone.
                    model.hasNextPage = listSize == data.pageSize
                    if (listSize == data.pageSize) {
                        model.pageIndex++
                    }
                }
            }
        } catch (th: Throwable) {
            // A failed request still ends the loading state below.
        }
        model.detailLiveData.setValue(refresh)
    }

}

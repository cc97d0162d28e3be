/*
 * Loads one page of plans of a single planType and publishes it through the view model, which
 * holds the paging state. model.pageIndex picks the page and is advanced here, and
 * model.savingList keeps the list that later pages are merged into; refresh does not reset
 * pageIndex itself. Every call ends by posting the refresh flag to detailLiveData, whether it
 * succeeds, throws or gets an unsuccessful response.
 */
package app.cashbox

import androidx.lifecycle.viewModelScope
import app.manage.api.ManageApiHolder2
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.valrebex.bean.ProductBean
import com.galviza.jalrevo.valrebex.bean.req.GetPageDataReq
import com.galviza.jalrevo.valrebex.ui.viewmodel.UserWelvaRoViewModel
import kotlinx.coroutines.launch

internal class WelvaRoListLoader(
    private val model: UserWelvaRoViewModel,
    private val planType: Int,
    private val refresh: Boolean
) {
    suspend fun load() {
        runCatching {
            val resp = ManageApiHolder2.Companion.getInstance().manageApiService
                .getPlanList(GetPageDataReq(model.pageIndex, planType = planType))
            if (resp != null && resp.isSuccess) {
                // Refresh stores the raw page in savingList but posts a copy that is sorted by
                // ProductTimeComparator mode 2 and deduplicated by orderId.
                if (refresh) {
                    model.savingList = resp.data?.list
                    model.recordsLiveData.setValue(
                        SuccessResult(
                            (resp.data?.list ?: emptyList()).sortedWith(
                                ProductTimeComparator(planType, 2)
                            ).distinctBy { it.orderId }
                        )
                    )
                } else {
                    val merged = ArrayList<ProductBean>()
                    merged.addAll(model.savingList ?: emptyList())
                    merged.addAll(resp.data?.list ?: emptyList())
                    // distinctBy keeps the first item per orderId after sorting, so a duplicate
                    // keeps whichever copy sorts earlier; all items with a null orderId collapse
                    // into one.
                    val list = merged.sortedWith(
                        ProductTimeComparator(
                            planType,
                            3
                        )
                    ).distinctBy { it.orderId }
                    model.savingList = list
                    model.recordsLiveData.setValue(SuccessResult(list))
                }
                // A full page means another page may follow
                resp.data?.let { pageBean ->
                    model.hasNextPage = (pageBean.list?.size ?: 0) == pageBean.pageSize
                    // Example: with pageSize 20, a page of 20 items sets hasNextPage and moves
                    // pageIndex from 3 to 4, while a page of 7 items clears hasNextPage.
                    if ((pageBean.list?.size ?: 0) == pageBean.pageSize) {
                        // A short or empty page leaves pageIndex unchanged, so the next load
                        // requests the same page.
                        model.pageIndex++
                    }
                }
                // Load details for the plans with status 1
                if (refresh && planType == 1) {
                    resp.data?.list?.takeIf { it.isNotEmpty() }?.filter { it.planStatus == 1 }
                        ?.forEach { productBean ->
                            val orderId = productBean.orderId ?: return@forEach
                            // Each detail fetch runs as its own coroutine in viewModelScope and is
                            // not awaited, so detailLiveData can be posted before these fetches
                            // finish.
                            model.viewModelScope.launch(
                                block = PlanDetailFetcher(
                                    orderId,
                                    model
                                )
                            )
                        }
                }
            }
        }.onSuccess {
            model.detailLiveData.setValue(refresh)
        }.onFailure {
            model.detailLiveData.setValue(refresh)
        }
    }
}

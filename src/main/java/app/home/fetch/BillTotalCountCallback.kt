/*
 * Handles a bill total-count response for one page. On success with data, it stores the response
 * in the view model's cache under cacheKey and pushes per-item amounts to the fragment. When
 * withAmounts is set, it also pushes the income and payout totals. Failed or empty results change
 * nothing, and exceptions are printed rather than rethrown.
 */
package app.home.fetch

import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.bill.BillTotalCountResp
import com.galviza.jalrevo.viewmodule.TransactionHistoryViewModel

class BillTotalCountCallback(
    private val viewModel: TransactionHistoryViewModel,
    private val cacheKey: String,
    private val pageNum: Int,
    private val pageSize: Int,
    private val withAmounts: Boolean,
) : Function1<CommonBeanResult<BillTotalCountResp>, Unit> {

    override fun invoke(result: CommonBeanResult<BillTotalCountResp>) {
        if (!result.isSuccess) return
        try {
            val resp = result.data ?: return
            viewModel.billTotalCache[cacheKey] = resp
            viewModel.fragment?.updateItemAmounts(pageNum, pageSize, resp)
            if (withAmounts) {
                viewModel.fragment?.updateTotalAmount(
                    pageNum, pageSize, resp.inComeAmount, resp.payOutAmount, cacheKey
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

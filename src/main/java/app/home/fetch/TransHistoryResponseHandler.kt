/*
 * Handles one page of transaction history. Successful items are appended to the view model's list.
 * While fewer than 10 items have built up, it may chain a request for the earlier time window,
 * with pageIndex one higher each time. When an empty first page arrives outside load-more, the
 * fragment is reset to an empty month; otherwise loadTransactions is told whether earlier bills
 * remain.
 */
package app.home.fetch

import android.view.View
import androidx.core.content.ContextCompat
import app.resources12.ColorIds
import app.util.CommonUtils
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.bill.TransHistoryReqV2
import com.galviza.jalrevo.core.bean.bill.TransHistoryRspV2
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.viewmodule.TransactionHistoryViewModel
import java.util.ArrayList

class TransHistoryResponseHandler(
    private val viewModel: TransactionHistoryViewModel,
    private val request: TransHistoryReqV2,
    private val pageIndex: Int,
    private val isLoadMore: Boolean,
) : Function1<TransHistoryRspV2, Unit> {

    override fun invoke(resp: TransHistoryRspV2) {
        // On failure, the message is shown and the request is passed back with false, leaving
        // lastRequest and items untouched.
        if (!resp.isSuccess) {
            ToastUtils.showLong(resp.respMsg)
            viewModel.loadTransactions(request, false, isLoadMore)
            return
        }
        viewModel.lastRequest = request
        CommonUtils.formatDateMMDDYYYY(request.beginTime ?: 0L)
        CommonUtils.formatDateMMDDYYYY(request.endTime ?: 0L)

        val list = resp.data?.list
        val newItemCount = if (list.isNullOrEmpty()) 0 else list.size
        val items = viewModel.items
        // A null or empty list appends nothing, but the checks below still run on the items
        // already held.
        if (newItemCount > 0 && list != null) {
            items.addAll(list)
        }
        var shouldLoadMore = false
        if (items.size < 10) {
            val extData = resp.data?.extData
            // Earlier bills count as remaining only when extData is present and its beginTime
            // precedes firstBillTime.
            shouldLoadMore = extData != null && extData.beginTime < extData.firstBillTime
            // A handler created with pageIndex 0 can chain at most three requests, with indexes 1,
            // 2 and 3; at 3 the chain stops.
            if (pageIndex < 3 && !shouldLoadMore) {
                // Here last is the request set above, so its endTime is changed in place to
                // extData.beginTime when extData exists.
                val last = viewModel.lastRequest ?: return
                if (extData != null) {
                    last.endTime = extData.beginTime
                }
                val retryRequest = TransHistoryReqV2()
                // Carry over the ward member id only when it is not empty
                val memberId = last.wardMemberId
                val filteredId = when {
                    memberId == null -> null
                    memberId.isEmpty() -> null
                    else -> memberId
                }
                if (filteredId != null) {
                    retryRequest.wardMemberId = filteredId
                }
                // The new request ends where the last one began and starts at calculateBeginTime
                // of that instant, or of 0 when beginTime is null. It asks for page 1 of size 10
                // with the same conditionCode.
                retryRequest.endTime = last.beginTime
                retryRequest.beginTime = TransactionHistoryViewModel.calculateBeginTime(last.beginTime ?: 0L)
                retryRequest.pageNum = 1
                retryRequest.pageSize = 10
                retryRequest.conditionCode = last.conditionCode
                AppToolkit.runWithCallbacks(
                    viewModel,
                    { Transactionhistory(retryRequest) },
                    TransHistoryResponseHandler(viewModel, retryRequest, pageIndex + 1, isLoadMore),
                    TransHistoryErrorHandler(viewModel, retryRequest, isLoadMore),
                )
                return
            }
        }
        val pageNum = request.pageNum
        // Only an empty first page outside load-more resets the fragment. A null fragment skips
        // both this reset and the final loadTransactions call.
        if (pageNum != null && pageNum == 1 && items.size == 0 && !isLoadMore) {
            val f = viewModel.fragment ?: return
            f.adapter.setList(ArrayList())
            // When pickedYear is not the current year, the year follows the month name after a
            // space.
            if (CommonUtils.getYear(System.currentTimeMillis()) == f.pickedYear) {
                f.monthBinding?.tvMonth?.text = CommonUtils.getMonthName(f.pickedMonth - 1)
            } else {
                f.monthBinding?.tvMonth?.text = "${CommonUtils.getMonthName(f.pickedMonth - 1)} ${f.pickedYear}"
            }
            // Both the In and Out summaries show 0.00 with the label in the main_color_858a8f
            // colour, and then the month header is made visible.
            val inText = ScreenHelpers.newSpan("In  ")
                .setForegroundColor(ContextCompat.getColor(f.requireContext(), ColorIds.main_color_858a8f))
                .append("0.00")
                .create()
            f.monthBinding?.moneyInTextViewSummary?.text = inText
            val outText = ScreenHelpers.newSpan("Out  ")
                .setForegroundColor(ContextCompat.getColor(f.requireContext(), ColorIds.main_color_858a8f))
                .append("0.00")
                .create()
            f.monthBinding?.moneyOutTextViewSummary?.text = outText
            f.monthBinding?.monthHeaderLayout?.visibility = View.VISIBLE
            return
        }
        viewModel.loadTransactions(request, shouldLoadMore, isLoadMore)
    }
}

/*
 * Connects the order list activity's pull-to-refresh, load-more and item clicks to paging and
 * navigation. Paging state lives in the activity's pageNo, which both refresh and load-more change
 * before they call loadOrders. kind picks which adapter an item click reads from.
 */
package app.sendmoney.schedule

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.galviza.jalrevo.send_money.adapter.ScheduleTransferForBankUnstableOrderAdapter
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferForBankUnstableOrderResp
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableOrderListActivity

class OrderListListener(
    private val activity: ScheduleTransferForBankUnstableOrderListActivity,
    private val kind: Int
) : SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, OnLoadMoreListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Kind 1 reads orderAdapter. Any other kind reads activeBookingAdapter, which must be a
        // ScheduleTransferForBankUnstableOrderAdapter. In both cases position indexes that
        // adapter's data directly.
        when (kind) {
            1 -> {
                val order =
                    activity.orderAdapter.data[position] as ScheduleTransferForBankUnstableOrderResp
                ScheduleTransferForBankUnstableOrderListActivity.Companion.navigateToDetail(
                    order
                )
            }

            else -> {
                val order =
                    (activity.activeBookingAdapter as ScheduleTransferForBankUnstableOrderAdapter).data[position] as ScheduleTransferForBankUnstableOrderResp
                ScheduleTransferForBankUnstableOrderListActivity.Companion.navigateToDetail(
                    order
                )
            }
        }
    }

    override fun onLoadMore() {
        // Clears the refresh indicator, then moves forward one page, for example from 2 to 3,
        // before fetching.
        activity.refreshLayout.isRefreshing = false
        activity.pageNo++
        activity.loadOrders()
    }

    override fun onRefresh() {
        // A refresh turns load-more off while page 1 reloads, then restarts from page 1.
        activity.orderAdapter.loadMoreModule.isEnableLoadMore = false
        activity.pageNo = 1
        activity.loadOrders()
    }
}

/*
 * Handles item clicks, pull-to-refresh and load-more for ScheduleTransferHomeFragment. A click
 * opens the order detail route with the clicked item's taskNo. Refresh and load-more both request
 * a page of the scheduled-transfer list through the fragment's view model into detailData. Both
 * keep the fragment's pageIndex in step, and the result observer reads pageIndex to tell a first
 * page from a later one.
 */
package app.sendmoney.ui

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.sendmoney.recipient.QueryScheduleTransferList
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.send_money.ui.fragment.ScheduleTransferHomeFragment
import com.galviza.jalrevo.send_money.viewmodel.ScheduleTransferViewModel

class ScheduleTransferHomeListener(val fragment: ScheduleTransferHomeFragment, val kind: Int) : OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // kind only affects item clicks; onRefresh and onLoadMore behave the same for every kind.
        when (kind) {
            0 -> {
                ScheduleTransferHomeFragment.Companion
                // Both branches navigate to the same route with the same key. The only difference
                // is which adapter the clicked item is read from.
                val item = fragment.getRunningAdapter().getItem(position)
                ARouter.getInstance()
                    .build("/sm/schedule_transfer_order_detail")
                    .withString("orderId", item.taskNo)
                    .navigation()
            }
            else -> {
                ScheduleTransferHomeFragment.Companion
                val item = fragment.getScheduleAdapter().getItem(position)
                ARouter.getInstance()
                    .build("/sm/schedule_transfer_order_detail")
                    .withString("orderId", item.taskNo)
                    .navigation()
            }
        }
    }

    override fun onLoadMore() {
        ScheduleTransferHomeFragment.Companion
        // With no view model nothing is requested, and pageIndex is left unchanged.
        val scheduleTransferViewModel = fragment.viewModel as ScheduleTransferViewModel?
        if (scheduleTransferViewModel != null) {
            // pageIndex is advanced before the request, so after page 1 the next load asks for
            // page 2. Because it is never above 1 here, the observer always treats the result as a
            // later page to append.
            val i = fragment.pageIndex + 1
            fragment.pageIndex = i
            AppToolkit.runRequest(
                scheduleTransferViewModel,
                QueryScheduleTransferList(i, null),
                scheduleTransferViewModel.detailData,
                0L,
                false,
                false,
                28
            )
        }
    }

    override fun onRefresh() {
        ScheduleTransferHomeFragment.Companion
        // The reset happens before the null check, so pageIndex returns to 1 even when there is no
        // view model. A successful page-1 result then replaces the cached list and asks for the
        // running list.
        fragment.pageIndex = 1
        val scheduleTransferViewModel = fragment.viewModel as ScheduleTransferViewModel?
        if (scheduleTransferViewModel != null) {
            AppToolkit.runRequest(
                scheduleTransferViewModel,
                QueryScheduleTransferList(1, null),
                scheduleTransferViewModel.detailData,
                0L,
                false,
                false,
                28
            )
        }
    }
}

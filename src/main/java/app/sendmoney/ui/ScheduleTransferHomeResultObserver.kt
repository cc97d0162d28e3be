/*
 * Handles request results for ScheduleTransferHomeFragment, with kind choosing the handler. Kind 0
 * fills the running adapter. It shows or hides the running section, completed header and empty
 * view based on both the running data and fragment.list, may set expanded on an auto refresh, and
 * then calls refreshList. Any other kind handles scheduled-list pages: page 1 replaces
 * fragment.list and requests the running list into verifyData, while later pages are appended.
 * Loading states are ignored, and failures show the error and stop the refresh spinner.
 */
package app.sendmoney.ui

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.sendmoney.recipient.QueryScheduleTransferRunningList
import app.view.gone
import app.view.setVisibleOrGone
import app.view.showFragmentToast
import app.view.visible
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferOrderResp
import com.galviza.jalrevo.send_money.ui.fragment.ScheduleTransferHomeFragment
import com.galviza.jalrevo.send_money.viewmodel.ScheduleTransferViewModel
import com.galviza.jalrevo.util.ToastUtils

class ScheduleTransferHomeResultObserver(
    public val fragment: ScheduleTransferHomeFragment,
    public val kind: Int,
) : (Any?) -> Unit {
    /**
     * A null state, or one that is not a ResultState, fails the cast below with an exception.
     */
    override fun invoke(state: Any?) {
        when (kind) {
            0 -> {
                val result = state as ResultState<*>
                // Loading changes nothing, and the refresh spinner keeps its current state.
                if (result is LoadingState) {
                    return
                } else if (result is SuccessResult<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val data = result.data as CommonListResultV2<ScheduleTransferOrderResp>

                    if (data.isSuccess()) {
                        // Used only as the empty view's visibility when both lists are empty.
                        val emptyViewDefault = true
                        ScheduleTransferHomeFragment.Companion
                        // The run block lets the all-empty case return early, skipping the show
                        // steps, while still reaching the autoRefresh, header, refreshList and
                        // empty view steps after it.
                        run {
                            val list = data.data
                            // An empty running list with scheduled items, for example 0 and 3,
                            // skips the inner block and falls through to the show steps. The
                            // titles and header then stay visible for the scheduled part.
                            if (list == null || list.isEmpty()) {
                                val scheduleList = fragment.list
                                // Neither running nor scheduled orders: hide the whole running section
                                if ((scheduleList?.size ?: 0) <= 0) {
                                    val view = fragment.activeBookingView
                                    if (view != null) {
                                        gone(view)
                                    }
                                    val recyclerView: RecyclerView? = fragment.runningRecyclerView
                                    if (recyclerView != null) {
                                        gone(recyclerView)
                                    }
                                    val completedBookingView: TextView? = fragment.completedBookingView
                                    if (completedBookingView != null) {
                                        gone(completedBookingView)
                                    }
                                    val titleGroup: Group? = fragment.titleGroup
                                    if (titleGroup != null) {
                                        gone(titleGroup)
                                    }
                                    // The adapter still receives this empty result, so earlier
                                    // running rows are replaced.
                                    fragment.getRunningAdapter().setList(data.data)
                                    return@run
                                }
                            }
                            val titleGroup: Group? = fragment.titleGroup
                            if (titleGroup != null) {
                                visible(titleGroup)
                            }
                            val activeBookingView: TextView? = fragment.activeBookingView
                            if (activeBookingView != null) {
                                visible(activeBookingView)
                            }
                            val recyclerView: RecyclerView? = fragment.runningRecyclerView
                            if (recyclerView != null) {
                                visible(recyclerView)
                            }
                            val textView: TextView? = fragment.completedBookingView
                            if (textView != null) {
                                val scheduleList = fragment.list
                                // A null fragment.list counts as 0 items here, which hides the
                                // header.
                                setVisibleOrGone(textView, (scheduleList?.size ?: 0) > 0)
                            }
                            val runningAdapter = fragment.getRunningAdapter()
                            runningAdapter.setList(data.data)
                        }
                        if (fragment.autoRefresh) {
                            val runningList = data.data
                            // This runs only on an auto refresh. With no running orders and some
                            // scheduled ones (for example 0 and 3), expanded becomes true. Running
                            // orders always give false. Clearing autoRefresh leaves expanded alone
                            // for later results.
                            fragment.expanded = if (runningList == null || runningList.isEmpty()) {
                                val scheduleList = fragment.list
                                (scheduleList?.size ?: 0) > 0
                            } else {
                                false
                            }
                            fragment.autoRefresh = false
                        }
                        // Repeated for both paths, including the early return where the header was
                        // hidden. With no scheduled items it stays gone.
                        val completedTextView: TextView? = fragment.completedBookingView
                        if (completedTextView != null) {
                            val scheduleList = fragment.list
                            setVisibleOrGone(completedTextView, (scheduleList?.size ?: 0) > 0)
                        }
                        // Called after expanded may have changed.
                        fragment.refreshList()
                        // The empty view shows only when fragment.list and the running adapter's
                        // data are both empty. For example, 0 and 0 shows it, while 0 and 2 hides
                        // it.
                        val emptyView: View? = fragment.emptyView
                        if (emptyView != null) {
                            val scheduleList = fragment.list
                            setVisibleOrGone(
                                emptyView,
                                if ((scheduleList?.size ?: 0) > 0 || fragment.getRunningAdapter().data.size > 0) false else emptyViewDefault
                            )
                        }
                    } else {
                        // A failed response skips all view and adapter updates. Only the toast and
                        // the spinner stop below happen.
                        showFragmentToast(fragment, data.getRespMsg())
                    }
                    ScheduleTransferHomeFragment.Companion
                    // Reached for both successful and failed responses, so the refresh spinner
                    // stops once this result is handled.
                    val swipeRefreshLayout: SwipeRefreshLayout? = fragment.getSwipeRefreshLayout()
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false)
                    }
                } else if (result is ErrorResult) {
                    val errorResult: ErrorResult = result
                    // The same error text is shown twice: through ToastUtils here and through
                    // showFragmentToast after the spinner stops.
                    ToastUtils.showLong(errorResult.error)
                    val respMsg = errorResult.error
                    ScheduleTransferHomeFragment.Companion
                    val swipeRefreshLayout: SwipeRefreshLayout? = fragment.getSwipeRefreshLayout()
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false)
                    }
                    showFragmentToast(fragment, respMsg)
                } else {
                    // Any other ResultState subtype throws here. A new subtype has to be handled
                    // in both branches.
                    throw NoWhenBranchMatchedException()
                }
                return
            }
            else -> {
                val result = state as ResultState<*>
                if (result is LoadingState) {
                    return
                } else if (result is SuccessResult<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val data = result.data as CommonListResultV2<ScheduleTransferOrderResp>
                    if (data.isSuccess()) {
                        // pageIndex is 1 after a refresh and goes up with each load-more, so 1
                        // marks a fresh first page.
                        if (fragment.pageIndex == 1) {
                            // Page 1 replaces the cached list outright, even with null.
                            fragment.list = data.data
                            val scheduleTransferViewModel = fragment.viewModel as ScheduleTransferViewModel?
                            if (scheduleTransferViewModel != null) {
                                // The running list is requested only after fragment.list is
                                // stored. This matters because the kind 0 handler reads
                                // fragment.list to set visibility and expanded.
                                AppToolkit.runRequest(scheduleTransferViewModel, QueryScheduleTransferRunningList(1, null), scheduleTransferViewModel.verifyData, 0L, false, false, 28)
                            }
                        } else {
                            val newData = data.data
                            if (newData != null) {
                                // When collapsed, new items go only into fragment.list, not into
                                // the schedule adapter.
                                if (fragment.expanded) {
                                    val scheduleAdapter = fragment.getScheduleAdapter()
                                    scheduleAdapter.addData(newData)
                                }
                                val scheduleList = fragment.list
                                // If fragment.list is still null, the later page is not kept in
                                // it, even though an expanded adapter has already received it.
                                if (scheduleList != null) {
                                    // Builds a new list by concatenation: for example, 10 stored
                                    // plus 10 new gives 20.
                                    fragment.list = scheduleList + newData
                                }
                            }
                        }
                        // This also runs for page 1, so a short first page also ends load more.
                        val loadMoreModule = fragment.getScheduleAdapter().loadMoreModule
                        val pageData = data.data
                        // A null page counts as 0 items.
                        val loadedCount = pageData?.size ?: 0
                        // A page with fewer than 10 items ends loading more
                        if (10 > loadedCount) {
                            // For example, a page of 7 items calls loadMoreEnd, while a page of 10
                            // calls loadMoreComplete so the next scroll requests another page.
                            loadMoreModule.loadMoreEnd(false)
                        } else {
                            loadMoreModule.loadMoreComplete()
                        }
                    } else {
                        // A failed response leaves fragment.list, the adapter and the load-more
                        // state unchanged. A successful page does not stop the spinner in this
                        // branch.
                        showFragmentToast(fragment, data.getRespMsg())
                        ScheduleTransferHomeFragment.Companion
                        val swipeRefreshLayout: SwipeRefreshLayout? = fragment.getSwipeRefreshLayout()
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false)
                        }
                    }
                } else if (result is ErrorResult) {
                    val errorResult: ErrorResult = result
                    ToastUtils.showLong(errorResult.error)
                    val respMsg = errorResult.error
                    ScheduleTransferHomeFragment.Companion
                    val swipeRefreshLayout: SwipeRefreshLayout? = fragment.getSwipeRefreshLayout()
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false)
                    }
                    // As in kind 0, the error is shown once through ToastUtils and again here.
                    showFragmentToast(fragment, respMsg)
                } else {
                    // Any other ResultState subtype throws here, the same as in kind 0.
                    throw NoWhenBranchMatchedException()
                }
                return
            }
        }
    }
}

/*
 * Turns a ResultState for the schedule top-up list screen into adapter updates on the fragment. In
 * the FAQ mode, a success is unwrapped from CommonBeanResult to ScheduleTopUpFAQResp and fills the
 * FAQ adapter with a header, the entries and an item click listener. In the task mode, a success
 * is unwrapped to ScheduleTopUpTaskRsp and its paymentPhones fill the task adapter.
 */
package airtime.topup

import android.view.LayoutInflater
import android.view.View
import app.bridge.factory.LivenessCallback
import app.valrebex.ui.ActionClickListener
import app.resources2.LayoutRes
import app.resources2.ViewIds
import com.galviza.jalrevo.airtime.bean.ScheduleTopUpFAQResp
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpTaskRsp
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpTaskListFragment
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.util.ToastUtils

/**
 * Mode 0 handles the FAQ result, any other mode handles the task list result.
 */
class TaskListResultHandler(
    val fragment: ScheduleTopUpTaskListFragment,
    val mode: Int,
) : (ResultState<*>) -> Unit {

    /**
     * Loading states are ignored, and errors are shown as a long toast. Any other ResultState
     * subtype throws. In the task branch, a null or empty phone list empties the list, and a
     * response with no data leaves the adapter's earlier items in place.
     */
    override fun invoke(p1: ResultState<*>) {
        // In the task branch the outer cast to CommonBeanResult is non-nullable, so a success
        // carrying null data throws, while the FAQ branch skips it.
        when (mode) {
            // Each step of the FAQ unwrapping uses a nullable cast with also, so a null response,
            // null data or null faqVOS ends the update silently.
            0 -> when (p1) {
                is LoadingState -> {
                    // nothing to show while loading
                }
                is SuccessResult -> {
                    (p1.data as CommonBeanResult<*>?)?.also { response ->
                        (response.data as ScheduleTopUpFAQResp?)?.also { data ->
                            data.faqVOS?.takeIf {
                                // An empty faqVOS counts as missing: no header, list or listener
                                // is set, and the adapter keeps what it held.
                                it.isNotEmpty()
                            }?.also { vos ->
                                fragment.faqAdapter().setHeaderView(
                                    LayoutInflater.from(fragment.requireContext())
                                        .inflate(
                                            LayoutRes.qt_airtime_schedule_faq_header,
                                            null
                                        )
                                        .apply {
                                            // The header is inflated with no parent, so its root
                                            // layout parameters from XML are not applied; its
                                            // arrow gets a listener built from the whole response.
                                            findViewById<View>(ViewIds.ivArrowRight).setOnClickListener(
                                                ActionClickListener(
                                                    response,
                                                    19,
                                                    fragment,
                                                    false
                                                )
                                            )
                                        }
                                )
                                // Null entries are dropped, so adapter positions count only the
                                // non-null FAQ items.
                                fragment.faqAdapter().setList(vos.filterNotNull())
                                // Set anew on every non-empty FAQ result.
                                fragment.faqAdapter().setOnItemClickListener(
                                    LivenessCallback(
                                        fragment,
                                        22
                                    )
                                )

                            }
                        }
                    }
                }
                is ErrorResult -> {
                    // The FAQ adapter is left unchanged when the error is shown.
                    ToastUtils.showLong(p1.error)
                }
                else -> throw NoWhenBranchMatchedException()
            }
            else -> when (p1) {
                is LoadingState -> {
                    // nothing to show while loading
                }
                is SuccessResult -> {
                    ((p1.data as CommonBeanResult<*>).data as ScheduleTopUpTaskRsp?)
                        ?.also { fragment.taskAdapter().setList(it.paymentPhones) }
                }
                is ErrorResult -> {
                    // As in the FAQ branch, the task adapter keeps its items when an error is
                    // shown.
                    ToastUtils.showLong(p1.error)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

}

/*
 * Reacts to the loading, success and error states of two edit-page requests. Type 0 handles the
 * request that returns the schedule task, and any other type handles the one whose success shows
 * the turn-off toast. Each state toggles the host's loading dialog, and an error shows as a short
 * toast. When a task arrives, the handler fills the header, resets the amount selection and
 * queries the operator's schedule items, then observes them through a ResultCallback2.
 */
package airtime.topup

import androidx.lifecycle.Observer
import app.credit.callback2.ResultCallback2
import app.resources2.StringResources
import app.util.CommonUtils
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpTaskBean
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpEditTaskFragment
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.custom_view.utils.formatWithPhone
import com.galviza.jalrevo.util.ToastUtils
import app.event.EventPoster
import org.greenrobot.eventbus.EventBus

internal class EditTaskResultHandler(private val host: ScheduleTopUpEditTaskFragment, private val fragment: ScheduleTopUpEditTaskFragment, private val type: Int) : Function1<ResultState<CommonResult>, Unit> {
    override fun invoke(state: ResultState<CommonResult>) {
        when (type) {
            0 -> when (state) {
                is LoadingState -> host.showLoadingDialog(true, true)
                is SuccessResult -> {
                    host.showLoadingDialog(false, true)
                    // The payload is read as a CommonBeanResult; if its isSuccess is false,
                    // nothing on screen changes.
                    val commonBeanResult = state.data as CommonBeanResult<*>
                    if (commonBeanResult.isSuccess) {
                        // Stored on the fragment so the confirm click can compare the saved
                        // amount, date mode and day against the user's edits.
                        fragment.task = commonBeanResult.data as ScheduleTopUpTaskBean?
                        fragment.task?.run {
                            // The phone is shown only when normalization yields a value; otherwise
                            // the previous text stays.
                            val customerPhoneNumber = CommonUtils.normalizePhoneNumber(phone)
                            if (customerPhoneNumber != null) {
                                fragment.binding?.timeText?.setText(customerPhoneNumber.formatWithPhone())
                            }
                            if (!billerLogo.isNullOrEmpty()) {
                                CommonUtils.loadRemoteImage(fragment.binding?.iconView, billerLogo)
                            }
                            // Prefers billerId and falls back to operatorCode when billerId is
                            // null or empty; if both are missing, an empty id is queried.
                            val operatorId = if (!billerId.isNullOrEmpty()) billerId else operatorCode
                            // The selection is cleared before querying so a previous amount does
                            // not stay selected against the new operator's list.
                            fragment.selectedAmountItem = null
                            fragment.amountAdapter.setSelectedPosition(-1)
                            fragment.viewModel?.queryScheduleItemByOperator(operatorId ?: "")
                            val operatorItems = fragment.viewModel?.operatorItems
                            if (operatorItems != null) {
                                // The observer is bound to the fragment's lifecycle, so it stops
                                // receiving once the fragment is destroyed.
                                val callback = ResultCallback2(fragment, 6)
                                operatorItems.observe(fragment, Observer { callback.invoke(it) })
                            }
                        }
                    }
                }

                is ErrorResult -> {
                    host.showLoadingDialog(false, true)
                    ToastUtils.showShort(state.error)
                }
            }

            else -> when (state) {
                is LoadingState -> host.showLoadingDialog(true, true)
                is SuccessResult -> {
                    host.showLoadingDialog(false, true)
                    // The activity closes and the toast shows only on a successful result, but
                    // event 550 is posted in either case.
                    if ((state.data as CommonResult).isSuccess) {
                        fragment.activity?.let {
                            it.finish()
                        }
                        ToastUtils.showShort(fragment.getString(StringResources.qt_turn_off_successfully))
                    }
                    EventPoster.post(550, EventBus.getDefault())
                }

                is ErrorResult -> {
                    host.showLoadingDialog(false, true)
                    ToastUtils.showShort(state.error)
                }
            }
        }
    }
}

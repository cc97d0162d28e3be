/*
 * Handles request states on the transfer result screen, with mode picking the request. Mode 0
 * handles a result that may offer the refund-in-advance dialog. Any other mode handles a boolean
 * that either offers the add-shortcut dialog or refreshes the order status. Both modes show and
 * hide the loading dialog through activity and show a long toast with the error on ErrorResult.
 * Any other state throws NoWhenBranchMatchedException. Show counts kept in SPUtils limit how often
 * each dialog appears.
 */
package app.send.listeners

import android.os.SystemClock
import app.util.StatisticsUtil as Analytics
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonBooleanResult
import com.galviza.jalrevo.valrebex.ui.fragment.ValreBexActionHandler
import com.galviza.jalrevo.send_money.ui.activity.TransferResultActivity
import com.galviza.jalrevo.send_money.ui.dialog.AddShortcutDialog
import com.galviza.jalrevo.send_money.ui.dialog.RefundInAdvanceDialog
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.ToastUtils

class TransferResultCallback(
    private val activity: TransferResultActivity,
    private val resultActivity: TransferResultActivity,
    private val mode: Int,
) : Function1<Any?, Unit> {

    /**
     * A null or non-ResultState value makes this cast throw.
     */
    override fun invoke(state: Any?) {
        val result = state as ResultState<*>
        when (mode) {
            0 -> when (result) {
                is LoadingState -> activity.showLoadingDialog(true, true)
                is SuccessResult<*> -> {
                    activity.showLoadingDialog(false, true)
                    val value = result.data as CommonBooleanResult
                    // Only the success flag decides here; the boolean payload does not change
                    // whether the refund dialog is offered.
                    if (value.isSuccess()) {
                        value.data
                        // Per-member counter of how often the refund-in-advance dialog was shown
                        val key = "REFUND_IA_" + BaseApplication.get().user.memberId
                        // The key is per member, and a missing count reads as 0. Counts 0 through
                        // 3 pass, so the dialog shows at most four times: a stored 3 shows once
                        // more and stores 4, and after that it stops.
                        val count = SPUtils.get().getInt(key, 0)
                        if (count <= 3) {
                            SPUtils.get().put(key, count + 1)
                            val dialog = RefundInAdvanceDialog(resultActivity)
                            // Shown with request code 99; its listener is attached after
                            // showDialog returns.
                            resultActivity.showDialog(dialog, 99)
                            dialog.setListener(ValreBexActionHandler(8))
                        }
                    }
                }
                is ErrorResult -> {
                    activity.showLoadingDialog(false, true)
                    ToastUtils.showLong(result.error)
                }
                else -> throw NoWhenBranchMatchedException()
            }
            else -> when (result) {
                is LoadingState -> activity.showLoadingDialog(true, true)
                is SuccessResult<*> -> {
                    activity.showLoadingDialog(false, true)
                    val value2 = result.data as CommonBeanResult<*>
                    if (value2.isSuccess()) {
                        // A null payload does nothing. True may offer the shortcut dialog, and
                        // false refreshes the order status.
                        val data = value2.data as Boolean?
                        if (data != null) {
                            if (data) {
                                // Offer the shortcut dialog fewer than three times, at least a week apart
                                if (resultActivity.addShortcutDialog == null &&
                                    !SPUtils.getInstance("TRANS_SHORTCUTS").getBoolean("CREATE", false)
                                ) {
                                    // Reached only when the activity holds no shortcut dialog and
                                    // the CREATE flag is unset; a missing COUNT reads as 0.
                                    val count = SPUtils.getInstance("TRANS_SHORTCUTS").getInt("COUNT", 0)
                                    if (count < 3) {
                                        val showTime = SPUtils.getInstance("TRANS_SHORTCUTS").getLong("SHOW_TIME", 0L)
                                        // The first offer stamps the time and shows at once. Later
                                        // offers wait 604800000 ms, which is 7 × 24 × 3600 × 1000,
                                        // or one week, unless a reboot has reset the uptime clock.
                                        if (showTime == 0L) {
                                            SPUtils.getInstance("TRANS_SHORTCUTS")
                                                .put("SHOW_TIME", SystemClock.elapsedRealtime())
                                        } else if (SystemClock.elapsedRealtime() - showTime in 0L until 604800000L) {
                                            // For example, a stamp at uptime 1000000 ms and a
                                            // current uptime of 2000000 ms give a gap of 1000000,
                                            // which is inside the week. The method then returns
                                            // without touching the counter, the stamp or
                                            // analytics.
                                            return
                                        }
                                        // On the first offer this rewrites SHOW_TIME, stamped just
                                        // above, with an almost equal uptime.
                                        SPUtils.getInstance("TRANS_SHORTCUTS").put("COUNT", count + 1)
                                        SPUtils.getInstance("TRANS_SHORTCUTS")
                                            .put("SHOW_TIME", SystemClock.elapsedRealtime())
                                        Analytics.getInstance().trackClick("bankTransfer_viewShortCutPop")
                                        // Keeping the dialog on the activity makes the null check
                                        // above block any further offer from this activity. The
                                        // dialog is shown with request code 98.
                                        resultActivity.addShortcutDialog = AddShortcutDialog(resultActivity)
                                        resultActivity.showDialog(resultActivity.addShortcutDialog, 98)
                                    }
                                }
                            } else {
                                resultActivity.refreshOrderStatus()
                            }
                        }
                    }
                }
                is ErrorResult -> {
                    activity.showLoadingDialog(false, true)
                    ToastUtils.showLong(result.error)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}

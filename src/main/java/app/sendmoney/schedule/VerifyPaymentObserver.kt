/*
 * Routes account-verification results to the schedule-transfer home activity. The two handlers
 * differ only in the flag passed to onVerifyResult: false for kind 0 and true for any other kind.
 * LoadingState is ignored. An ErrorResult resets the status views, clears the verified account and
 * shows the error as the account status.
 */
package app.sendmoney.schedule

import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoRsp
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableHomeActivity
import app.view.visible

class VerifyPaymentObserver(
    private val activity: ScheduleTransferForBankUnstableHomeActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val handler: (ResultState<*>) -> Unit = when (kind) {
            0 -> {
                { it: ResultState<*> ->
                    when (it) {
                        is LoadingState -> {
                        }

                        is SuccessResult<*> -> {
                            // The payload is cast to VerifyPaymentInfoRsp; any other type throws
                            // here.
                            activity.onVerifyResult(
                                it.data as VerifyPaymentInfoRsp,
                                false
                            )
                        }

                        is ErrorResult -> {
                            activity.resetStatusViews()
                            activity.getStatusLayout()?.visible()
                            // With verifiedAccount cleared, a later confirm dialog from
                            // HomeStateObserver is shown without its bank, account and name rows.
                            activity.verifiedAccount = null
                            activity.showAccountStatus(
                                it.error,
                                true
                            )
                        }
                    }
                }
            }

            else -> {
                { it: ResultState<*> ->
                    when (it) {
                        is LoadingState -> {
                        }

                        is SuccessResult<*> -> {
                            activity.onVerifyResult(
                                it.data as VerifyPaymentInfoRsp,
                                true
                            )
                        }

                        is ErrorResult -> {
                            activity.resetStatusViews()
                            activity.getStatusLayout()?.visible()
                            activity.verifiedAccount = null
                            activity.showAccountStatus(
                                it.error,
                                true
                            )
                        }
                    }
                }
            }
        }
        // A null or non-ResultState argument throws on this cast.
        handler(it as ResultState<*>)
    }
}

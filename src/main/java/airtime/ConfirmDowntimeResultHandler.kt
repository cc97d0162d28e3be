/*
 * Observes request states for the airtime downtime confirm screen. Type 0 handles the payment
 * method query, and any other type handles the order update. Both branches show the loading dialog
 * on LoadingState and hide it on success or error. For payment methods, it fills the credit limit
 * and balance rows from the payable accounts. For the order update, it opens the result screen on
 * success and shows the response message otherwise. The state must be a ResultState, or the cast
 * throws.
 */
package airtime

import android.view.View
import app.resources9.R
import app.util.CommonUtils
import app.view.showContextToast
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.airtime.bean.rsp.AirtimeDownTimeOrderUpdateRsp
import com.galviza.jalrevo.airtime.ui.ConfirmAirtimeDownTimeActivity
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.rsp.PaymentMethodV3Resp

/**
 * activity and confirmActivity have the same type. The loading dialog goes through activity, and
 * the views and navigation go through confirmActivity.
 */
class ConfirmDowntimeResultHandler(private val activity: ConfirmAirtimeDownTimeActivity, private val confirmActivity: ConfirmAirtimeDownTimeActivity, private val type: Int ) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (type) {
            0 -> {
                when (val result = state as ResultState<*>) {
                    is LoadingState -> {
                        activity.showLoadingDialog(true, true)
                    }

                    is SuccessResult<*> -> {
                        activity.showLoadingDialog(false, true)
                        // The cast throws if the success payload is not a PaymentMethodV3Resp.
                        // When isSuccess is false, neither row is changed.
                        val data = result.data as PaymentMethodV3Resp
                        if (data.isSuccess) {
                            // Credit line account
                            data.data.payAble.find { it.senderAccountType == 28 }?.let {
                                confirmActivity.binding?.layoutCreditLimit?.visibility = View.VISIBLE
                                confirmActivity.binding?.tvCreditLimit?.text = confirmActivity.getString(
                                    R.string.core_credit_limit_s,
                                    CommonUtils.formatCurrency(it.availableBalance, false)
                                )
                                confirmActivity.updatePaymentMethod(28, 18)
                            }
                            // Balance account
                            data.data.payAble.find { it.senderAccountType == 1 }?.let {
                                confirmActivity.binding?.layoutBalance?.visibility = View.VISIBLE
                                confirmActivity.binding?.tvBalance?.text =
                                    CommonUtils.formatCurrency(it.availableBalance, false)
                            }
                        }
                    }

                    is ErrorResult -> {
                        activity.showLoadingDialog(false, true)
                    }
                }
            }

            else -> {
                when (val result = state as ResultState<*>) {
                    is LoadingState -> {
                        activity.showLoadingDialog(true, true)
                    }

                    is SuccessResult<*> -> {
                        activity.showLoadingDialog(false, true)
                        (result.data as AirtimeDownTimeOrderUpdateRsp).let {
                            if (it.isSuccess) {
                                // A successful response with null data hides the dialog but
                                // navigates nowhere.
                                it.data?.let {
                                    ARouter.getInstance()
                                        .build("/airtime/airtime_down_time_transaction_result_activity")
                                        .withSerializable("bundle_data_downtime_order_result", it)
                                        .navigation(confirmActivity)
                                }

                            } else {
                                confirmActivity.showContextToast(it.respMsg)
                            }
                        }
                    }

                    is ErrorResult -> {
                        activity.showLoadingDialog(false, true)
                    }
                }
            }
        }
    }
}

/*
 * Handles result states for the payment-method screen: a loading state shows the dialog, and
 * success or error hides it. Mode 0 expects a list result. When that result succeeds with items,
 * it replaces the activity's payment-method list and hands the list to the adapter. Every other
 * mode expects a plain result and stays silent on success. Failures reach the user as toasts,
 * showing either the server's message or the error text.
 */
package app.ui.darkmode

import app.view.showContextToast
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.main.export.bean.rsp.PaymentMethodListResp
import com.galviza.jalrevo.ui.activity.settings.SetPaymentMethodActivity

class PaymentMethodCallback(
    private val view: SetPaymentMethodActivity,
    private val activity: SetPaymentMethodActivity,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                // The cast throws for null or any value that is not a ResultState. States other
                // than the three handled ones fall through with no effect.
                when (val it = result as ResultState<*>) {
                    is LoadingState -> {
                        view.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        view.showLoadingDialog(false, true)
                        val data = (it.data as CommonListResultV2<*>)
                        if (data.isSuccess && data.data != null) {
                            // A successful but empty list leaves the current list and adapter
                            // untouched, so previously shown entries stay.
                            if (data.data?.isEmpty() == false) {
                                activity.paymentMethodList.clear()
                                // filterIsInstance drops elements of any other type, so the list
                                // may hold fewer items than the response.
                                activity.paymentMethodList.addAll(data.data!!.filterIsInstance<PaymentMethodListResp.DataBean.Data>())
                                activity.paymentMethodAdapter.setList(activity.paymentMethodList)
                            }
                        } else {
                            // Reached when isSuccess is false or data is null; with no response
                            // message nothing is shown.
                            data.getRespMsg()?.let { activity.showContextToast(it) }
                        }
                    }
                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        activity.showContextToast(it.error)

                    }
                }
            }

            else -> {
                // The cast here expects a CommonResult inside the success state instead of a list
                // result.
                when (val it = result as ResultState<*>) {
                    is LoadingState -> {
                        view.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        view.showLoadingDialog(false, true)
                        val data = (it.data as CommonResult)
                        // A successful plain result shows nothing beyond hiding the dialog.
                        if (!data.isSuccess) {
                            data.getRespMsg()?.let { activity.showContextToast(it) }
                        }
                    }
                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        activity.showContextToast(it.error)
                    }
                }
            }
        }
    }
}

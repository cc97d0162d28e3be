/*
 * Reacts to the result states of three calls on the JAMB home screen, selected by kind. Kind 0
 * stores the minimum and maximum amount on the activity. Kind 1 prefills the form from the last
 * biller used. Any other kind opens the transaction history route with the returned data as JSON.
 * Only the last branch opens and closes the loading dialog. Kinds 0 and 1 ignore loading states
 * and stay silent on an unsuccessful response.
 */
package app.teller

import app.drawee.AppUtils2 as JumpRouterUtil
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.rsp.QueryLimitAmountResp
import com.galviza.jalrevo.teller.bean.QueryLastBillerRsp
import com.galviza.jalrevo.teller.ui.activity.JambHomeActivity
import com.galviza.jalrevo.util.ToastUtils

class JambHomeCallbackHandler(
    val activity: JambHomeActivity,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(resultState: Any?) {
        when (kind) {
            0 -> {
                val resultState = resultState as ResultState<QueryLimitAmountResp?>
                if (resultState !is LoadingState) {
                    if (resultState is SuccessResult<*>) {
                        // A success carrying null data, or data of another type, throws at this
                        // cast.
                        val queryLimitAmountResp = (resultState as SuccessResult<*>).data as QueryLimitAmountResp
                        if (queryLimitAmountResp.isSuccess) {
                            // With a failed response or null data, mMinAmount and mMaxAmount keep
                            // their earlier values.
                            queryLimitAmountResp.data?.let { queryLimitAmountBean ->
                                activity.mMinAmount = queryLimitAmountBean.getMinAmount()
                                activity.mMaxAmount = queryLimitAmountBean.getMaxAmount()
                            }
                        }
                    } else if (resultState is ErrorResult) {
                        ToastUtils.showLong((resultState as ErrorResult).error)
                    }
                }
            }
            1 -> {
                val resultState = resultState as ResultState<QueryLastBillerRsp?>
                if (resultState !is LoadingState) {
                    if (resultState is SuccessResult<*>) {
                        val queryLastBillerRsp = (resultState as SuccessResult<*>).data as QueryLastBillerRsp
                        if (queryLastBillerRsp.isSuccess) {
                            queryLastBillerRsp.data?.let { data ->
                                data.billerId
                                val paymentItemId = data.paymentItemId
                                val customerId = data.customerId
                                val businessAmount = data.businessAmount
                                // Only amount, payment item and customer id are passed, in that
                                // order, which differs from the order they are read above.
                                activity.fillLastBillerData(
                                    businessAmount,
                                    paymentItemId,
                                    customerId
                                )
                            }
                        }
                    } else if (resultState is ErrorResult) {
                        ToastUtils.showLong((resultState as ErrorResult).error)
                    }
                }
            }
            else -> {
                val resultState = resultState as ResultState<CommonBeanResult<*>?>
                if (resultState is LoadingState) {
                    activity.showLoadingDialog(true, true)
                } else if (resultState is SuccessResult<*>) {
                    activity.showLoadingDialog(false, true)
                    val commonBeanResult: CommonBeanResult<*> =
                        (resultState as SuccessResult<*>).data as CommonBeanResult<*>
                    // Navigation happens for any success state without checking the response's own
                    // success flag. Null data is serialized as the empty string, so the extra
                    // becomes the JSON text "" with its two quote characters, not an empty string.
                    JumpRouterUtil.jumpToPathWithStringExtra(
                        "/main/trans_history",
                        (HandlerWrapper.getInstance().gson as Gson)
                            .toJson(commonBeanResult.data ?: "")
                    )
                } else if (resultState is ErrorResult) {
                    activity.showLoadingDialog(false, true)
                    ToastUtils.showLong((resultState as ErrorResult).error)
                    // After an error the history route still opens, with an empty extra, so that
                    // screen receives either JSON or an empty string.
                    JumpRouterUtil.jumpToPathWithStringExtra(
                        "/main/trans_history",
                        ""
                    )
                }
            }
        }
    }
}

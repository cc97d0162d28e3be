/*
 * Observes three WAEC home requests and copies their results into the activity. Kind 0 stores the
 * allowed minimum and maximum amounts, kind 1 pre-fills the last biller record, and any other kind
 * serializes the transaction history to JSON and opens the history route with it. Kinds 0 and 1
 * show no loading dialog and stay silent on a failed response, showing a toast only on
 * ErrorResult.
 */
package app.teller

import com.google.gson.Gson
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.rsp.QueryLimitAmountResp
import com.galviza.jalrevo.teller.bean.QueryLastBillerRsp
import com.galviza.jalrevo.teller.ui.activity.WaecHomeActivity
import com.galviza.jalrevo.util.ToastUtils

import java.util.ArrayList

import app.drawee.AppUtils2
import app.util.HandlerWrapper
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult

/**
 * Observers of [WaecHomeActivity]'s limit-amount, last-biller and
 * transaction-history request states.
 */
class WaecHomeResultHandler(private val activity: WaecHomeActivity, private val kind: Int) : Function1<Any?, Any> {

    override fun invoke(variant: Any?): Any = when (kind) {
        0 -> {
            val state = variant as ResultState<*>
            when (state) {
                is LoadingState -> {
                }

                is SuccessResult<*> -> {
                    val rsp = state.data as QueryLimitAmountResp
                    // If the response fails or carries no data, minAmount and maxAmount keep their
                    // previous values.
                    if (rsp.isSuccess()) {
                        val data = rsp.data
                        if (data != null) {
                            activity.minAmount = data.getMinAmount()
                            activity.maxAmount = data.getMaxAmount()
                        }
                    }
                }

                is ErrorResult -> {
                    ToastUtils.showLong(state.error)
                }
            }
            Unit
        }

        1 -> {
            val state = variant as ResultState<*>
            when (state) {
                is LoadingState -> {
                }

                is SuccessResult<*> -> {
                    val rsp = state.data as QueryLastBillerRsp
                    if (rsp.isSuccess()) {
                        val data = rsp.data
                        if (data != null) {
                            val bid = data.billerId
                            val pid = data.paymentItemId
                            val cid = data.customerId
                            val pay = data.businessAmount
                            // Arguments go in the order biller id, amount, payment item id,
                            // customer id, which differs from the order in which they are read
                            // above.
                            activity.applyLastBiller(bid, pay, pid, cid)
                        }
                    }
                }

                is ErrorResult -> {
                    ToastUtils.showLong(state.error)
                }
            }
            Unit
        }

        else -> {
            val state = variant as ResultState<*>
            when (state) {
                is LoadingState -> {
                    activity.showLoadingDialog(true, true)
                }

                is SuccessResult<*> -> {
                    activity.showLoadingDialog(false, true)
                    val rsp = state.data as CommonBeanResult<*>
                    // The shared HandlerWrapper target must be a Gson instance, or this cast
                    // throws.
                    val gsonJson = HandlerWrapper.getInstance().target as Gson
                    // Null data is replaced by a String before serializing, so Gson emits a JSON
                    // string rather than an array; non-list data makes the cast throw.
                    val listData: Any = rsp.data as ArrayList<*>? ?: ""
                    val json = gsonJson.toJson(listData)
                    AppUtils2.jumpToPathWithStringExtra("/main/trans_history", json)
                }

                is ErrorResult -> {
                    activity.showLoadingDialog(false, true)
                    ToastUtils.showLong(state.error)
                    // On error the history route still opens, with an empty extra that is not
                    // passed through Gson.
                    AppUtils2.jumpToPathWithStringExtra("/main/trans_history", "")
                }
            }
            Unit
        }
    }
}

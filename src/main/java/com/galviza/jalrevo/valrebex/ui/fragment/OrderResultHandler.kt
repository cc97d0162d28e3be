/*
 * Handles ResultState values from order requests and picks a handler by type. Types 0 to 3 treat
 * success data as a QueryOrderNoRsp and open the matching order detail page. Types 4, 5 and any
 * other value treat success data as a CommonResult and run a stored callback. Each handler takes
 * its request context from liveData.pendingValue, so that value must hold the matching kind of
 * object when the result arrives. Loading and error states do nothing.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.rsp.QueryOrderNoRsp
import com.galviza.jalrevo.valrebex.bean.req.QueryOrderNoReq
import com.galviza.jalrevo.util.ToastUtils
import app.bill.BillDetailHelper
import app.resources9.ResourceIds as CoreResourceRefs
import app.util.AppCommonUtils

class OrderResultHandler(
    val liveData: SingleLiveData<*>,
    val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                // The unchecked cast throws ClassCastException if the emitted value is not a
                // ResultState.
                when (val result = it as ResultState<*>) {
                    is LoadingState -> {
                    }
                    is SuccessResult<*> -> {
                        // pendingValue is read when the result is delivered, so it is whatever the
                        // live data holds at that moment.
                        processQueryOrderResult(liveData.pendingValue, result.data)
                    }
                    is ErrorResult -> {
                    }
                }
            }
            1 -> {
                when (val result = it as ResultState<*>) {
                    is LoadingState -> {
                    }
                    is SuccessResult<*> -> {
                        processQueryOrderResult(liveData.pendingValue, result.data)
                    }
                    is ErrorResult -> {
                    }
                }
            }
            2 -> {
                when (val result = it as ResultState<*>) {
                    is LoadingState -> {
                    }
                    is SuccessResult<*> -> {
                        processQueryOrderResult(liveData.pendingValue, result.data)
                    }
                    is ErrorResult -> {
                    }
                }
            }
            3 -> {
                when (val result = it as ResultState<*>) {
                    is LoadingState -> {
                    }
                    is SuccessResult<*> -> {
                        processQueryOrderResult(liveData.pendingValue, result.data)
                    }
                    is ErrorResult -> {
                    }
                }
            }
            4 -> {
                when (val result = it as ResultState<*>) {
                    is LoadingState -> {
                    }
                    is SuccessResult<*> -> {
                        processHideTxnResult(liveData.pendingValue, result.data)
                    }
                    is ErrorResult -> {
                    }
                }
            }
            5 -> {
                when (val result = it as ResultState<*>) {
                    is LoadingState -> {
                    }
                    is SuccessResult<*> -> {
                        processHideTxnResult(liveData.pendingValue, result.data)
                    }
                    is ErrorResult -> {
                    }
                }
            }
            else -> {
                // Negative and larger type values also land here, so they behave like 4 and 5.
                when (val result = it as ResultState<*>) {
                    is LoadingState -> {
                    }
                    is SuccessResult<*> -> {
                        processHideTxnResult(liveData.pendingValue, result.data)
                    }
                    is ErrorResult -> {
                    }
                }
            }
        }
    }

    private fun processHideTxnResult(orderNoReq: Any?, data: Any?) {
        val result = data as CommonResult
        // A null pending value is allowed and just skips the callback, while a non-function value
        // fails this cast.
        val action = orderNoReq as (() -> Unit)?
        if (result.isSuccess) {
            // The callback runs only on a successful result, and it runs before the delete toast
            // is shown.
            action?.invoke()
            ToastUtils.showLong(CoreResourceRefs.core_delete_successfully)
        }
    }

    /**
     * Nothing happens when the response reports failure, and the request payload is used only for
     * the orderType fallback.
     */
    private fun processQueryOrderResult(payload: Any?, data: Any?) {
        val resultData = data as QueryOrderNoRsp
        val orderNoReq = payload as QueryOrderNoReq?
        if (resultData.isSuccess) {
            var orderType = resultData.data.orderType
            // A null or empty orderType from the response falls back to one derived from the
            // request's payId, which is null when no request was pending.
            if (TextUtils.isEmpty(orderType)) {
                orderType = AppCommonUtils.getTransType(orderNoReq?.payId)
            }
            if (TextUtils.equals("t3", orderType)) {
                // "t3" orders open the airtime recharge-to-cash detail page
                ARouter.getInstance().build("/airtime/recharge_2_cash_detail")
                    .withString("orderNo", resultData.data.orderNo)
                    .navigation()
            } else {
                // Every other order type, including any fallback value, goes to the shared
                // bill-detail navigation with the response's orderNo.
                BillDetailHelper.navigateToBillDetailDefault(orderType, resultData.data.orderNo)
            }
        }
    }
}

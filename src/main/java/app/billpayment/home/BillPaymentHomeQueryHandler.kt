/*
 * Turns a ResultState from one of three queries into updates on the bill-payment fragment, with
 * kind choosing the handler. Kind 0 applies the last-used biller's details or falls back to the
 * first loaded biller. Kind 1 shows a loading dialog, then opens the transaction history route
 * with the records as JSON. Any other kind stores the minimum and maximum amount limits on the
 * fragment. Error states show a long toast, and loading states are ignored except for kind 1.
 */
package app.billpayment.home

import android.text.TextUtils
import com.google.gson.Gson
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.rsp.QueryLimitAmountResp
import com.galviza.jalrevo.teller.bean.QueryLastBillerRsp
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentHomeNGFragment
import com.galviza.jalrevo.util.ToastUtils
import app.util.GsonHolder
import router.RouterUtils as RouteNavigator

/**
 * The invoke argument is cast straight to ResultState, so any other type throws
 * ClassCastException; kind is fixed at construction and is only compared with 0 and 1.
 */
class BillPaymentHomeQueryHandler(
    val fragment: BillPaymentHomeNGFragment,
    val kind: Int
) : (Any?) -> Unit {

    // Always handles the limit-amount result; the first fragment is not used.
    constructor(source: BillPaymentHomeNGFragment, target: BillPaymentHomeNGFragment) : this(target, 2)

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                when (val state = result as ResultState<*>) {
                    is LoadingState -> {}
                    is SuccessResult<*> -> {
                        val rsp = state.data as QueryLastBillerRsp
                        if (rsp.isSuccess()) {
                            val data = rsp.data
                            if (data != null) {
                                val channelData = fragment.channelData
                                // True when the fragment has no channel biller id; otherwise true
                                // only on a case-sensitive match, so channel "ABC" against
                                // response "abc" gives false and nothing is applied.
                                val applyCurrentDetails = when {
                                    !TextUtils.isEmpty(channelData?.billerId) -> fragment.channelData?.billerId.equals(
                                        data.billerId,
                                        ignoreCase = false
                                    )
                                    else -> true
                                }
                                if (applyCurrentDetails) {
                                    fragment.applyBillDetails(
                                        data.billerId,
                                        data.paymentItemId,
                                        data.customerId,
                                        data.businessAmount,
                                        true,
                                        false
                                    )
                                }
                            } else {
                                // When the response has no data, it falls back to the first loaded
                                // biller with a blank payment item and customer and zero amount,
                                // but only if no channel biller is preset and the biller list is
                                // non-empty.
                                val channelData = fragment.channelData
                                if (TextUtils.isEmpty(channelData?.billerId)
                                    && !fragment.billers.isEmpty()
                                ) {
                                    fragment.applyBillDetails(
                                        fragment.billers[0].billerId,
                                        "",
                                        "",
                                        0L,
                                        true,
                                        false
                                    )
                                }
                            }
                        } else {
                            // A non-success response shows its message instead of changing any
                            // details.
                            ToastUtils.showLong(rsp.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(state.error)
                    }
                }
            }
            1 -> when (val state = result as ResultState<*>) {
                is LoadingState -> fragment.showLoadingDialog(true, true)
                is SuccessResult<*> -> {
                    // The dialog is hidden on both success and error, before navigating.
                    fragment.showLoadingDialog(false, true)
                    val commonResult = state.data as CommonBeanResult<*>
                    val gsonHolder = GsonHolder.getInstance()
                    // When records is null, Gson serializes the empty string, so the route
                    // receives the JSON text "" in quotes rather than an empty string.
                    val records = commonResult.data as ArrayList<*>?
                    RouteNavigator.navigateWithString(
                        "/main/trans_history",
                        (gsonHolder.gson as Gson).toJson(records ?: "")
                    )
                }
                is ErrorResult -> {
                    fragment.showLoadingDialog(false, true)
                    ToastUtils.showLong(state.error)
                    // The history screen still opens on error, with an empty payload.
                    RouteNavigator.navigateWithString(
                        "/main/trans_history",
                        ""
                    )
                }
            }
            else -> {
                when (val state = result as ResultState<*>) {
                    is LoadingState -> {}
                    is SuccessResult<*> -> {
                        val rsp = state.data as QueryLimitAmountResp
                        // A non-success response or null data leaves the previous limits unchanged
                        // and shows no toast.
                        if (rsp.isSuccess()) {
                            rsp.data?.let { data ->
                                fragment.pendingAmount = data.minAmount
                                fragment.maxAmountLimit = data.maxAmount
                            }
                        }
                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(state.error)
                    }
                }
            }
        }
    }
}

/*
 * Turns ResultState values from the electricity bill home screen's requests into actions on the
 * fragment, and kind picks one of three behaviours. Kind 0 handles a history request: it shows and
 * hides the loading dialog and always routes to /main/trans_history, passing the result list as
 * JSON. Kind 1 copies the minimum and maximum amount limits into fields on the fragment. Any other
 * kind prefills the form from the last biller used, or falls back to the first biller in the
 * fragment's list. Outside kind 0, loading states are ignored, and errors become long toasts.
 */
package app.billpayment.home

import android.text.TextUtils
import app.drawee.AppUtils2
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.rsp.QueryLimitAmountResp
import com.galviza.jalrevo.teller.bean.QueryLastBillerRsp
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentElectricityHomeFragment
import com.galviza.jalrevo.util.ToastUtils

class BillerResultHandler(
    host: BillPaymentElectricityHomeFragment,
    val fragment: BillPaymentElectricityHomeFragment,
    val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * The single-argument form fixes kind to 0, the history flow, and passes the same fragment as
     * both host and fragment.
     */
    constructor(fragment: BillPaymentElectricityHomeFragment) : this(fragment, fragment, 0)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {
                        fragment.showLoadingDialog(true, true)
                    }
                    is ErrorResult -> {
                        fragment.showLoadingDialog(false, true)
                        ToastUtils.showLong(state.error)
                        // Even on error the user is still sent to the history screen, with an
                        // empty extra instead of data.
                        AppUtils2.jumpToPathWithStringExtra("/main/trans_history", "")
                    }
                    is SuccessResult<*> -> {
                        fragment.showLoadingDialog(false, true)
                        val response = state.data as CommonBeanResult<*>
                        // The list is serialized with the Gson instance held by the HandlerWrapper
                        // singleton. A null list falls back to an empty string before serializing.
                        AppUtils2.jumpToPathWithStringExtra(
                            "/main/trans_history",
                            (HandlerWrapper.getInstance().target as Gson).toJson(response.data as ArrayList<*>? ?: "")
                        )
                    }
                }
            }

            1 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {}
                    is ErrorResult -> {
                        ToastUtils.showLong(state.error)
                    }
                    is SuccessResult<*> -> {
                        val response = state.data as QueryLimitAmountResp
                        // Limits are kept only when the response reports success and carries data.
                        // Otherwise the fragment's earlier values stay.
                        if (response.isSuccess()) {
                            response.data?.let {
                                fragment.mMinAmountBase = it.getMinAmount()
                                fragment.maxAmountCap = it.getMaxAmount()
                            }
                        }
                    }
                }
            }

            else -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {}
                    is ErrorResult -> {
                        ToastUtils.showLong(state.error)
                    }
                    is SuccessResult<*> -> {
                        val response = state.data as QueryLastBillerRsp
                        if (response.isSuccess()) {
                            val last = response.data
                            if (last != null) {
                                // The last biller is prefilled only when it matches the channel's
                                // preset biller or no biller is preset. For example, preset "A"
                                // and last "B" leaves the form untouched.
                                if (!TextUtils.isEmpty(fragment.mChannelData?.billerId) &&
                                    (fragment.mChannelData?.billerId ?: null).equals(last.billerId)
                                ) {
                                    fragment.applyPrefill(last.billerId, last.paymentItemId, last.customerId, last.businessAmount, true, false)
                                } else if (TextUtils.isEmpty(fragment.mChannelData?.billerId)) {
                                    fragment.applyPrefill(last.billerId, last.paymentItemId, last.customerId, last.businessAmount, true, false)
                                }
                            } else if (TextUtils.isEmpty(fragment.mChannelData?.billerId) && fragment.billers.isNotEmpty()) {
                                // With no last biller and no preset, the first listed biller is
                                // used with empty item and customer ids and a zero amount, then
                                // its items and tips are loaded.
                                fragment.applyPrefill(fragment.billers[0].billerId, "", "", 0, true, false)
                                fragment.viewModel?.queryElectricityItemListByBillerId(fragment.billers[0].billerId, false, false)
                                fragment.viewModel?.queryTvTipsListByBillerId(fragment.billers[0].billerId ?: "")
                            }
                        } else {
                            // On a failed response the first biller is chosen whenever the list is
                            // non-empty, ignoring any preset biller, and the server message is
                            // toasted afterwards.
                            if (fragment.billers.isNotEmpty()) {
                                fragment.applyPrefill(fragment.billers[0].billerId, "", "", 0, true, false)
                                fragment.viewModel?.queryElectricityItemListByBillerId(fragment.billers[0].billerId, false, false)
                                fragment.viewModel?.queryTvTipsListByBillerId(fragment.billers[0].billerId ?: "")
                            }
                            ToastUtils.showLong(response.getRespMsg())
                        }
                    }
                }
            }
        }
    }
}

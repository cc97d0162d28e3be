/*
 * Turns request state updates from the order preview screen into UI: a loading dialog while
 * pending, then a plan info refresh or a cashier preview launch on success, or an error dialog or
 * toast. The newcomer branch writes cashBoxMember onto the fragment before rebinding plan info, so
 * the plan display depends on that check finishing first. Order creation converts a successful
 * response into a cashier preview carrying rate, duration and maturity rows.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.text.TextUtils
import app.util.AppCommonUtils
import app.util.CommonUtils
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.cashier.CoreCashierPaymentExtra
import com.galviza.jalrevo.core.bean.rsp.GetCashBoxNewcomerResp
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogHelper
import com.galviza.jalrevo.valrebex.bean.resp.CreateOrderResp
import com.galviza.jalrevo.valrebex.ui.activity.CashBoxPreviewIntentProvider
import com.galviza.jalrevo.util.TimeUtils
import com.galviza.jalrevo.util.ToastUtils
import app.resources9.ResourceIds as ResourceRes
import app.view.showFragmentToast
import app.resources.StringIds as StringRes
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Handles request states for the order preview screen.
 * Type 0 handles the cash box newcomer status, any other type handles order creation.
 */
class OrderPreResultHandler(private val fragment: OrderPreFragment, private val orderPreFragment: OrderPreFragment, private val callbackType: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // The input must be a ResultState or the cast throws. State types other than loading,
        // success and error are ignored.
        val resultState = p1 as ResultState<*>
        when (this.callbackType) {
            0 -> {
                when (resultState) {
                    is LoadingState -> {
                        // Both branches show the same loading dialog on start and hide it on every
                        // result before doing anything else.
                        fragment.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        fragment.showLoadingDialog(false, true)
                        // A missing response body or status counts as not a member. Plan info is
                        // rebound only when a current product bean exists, so the view reflects
                        // the new membership.
                        orderPreFragment.cashBoxMember = (resultState.data as CommonBeanResult<GetCashBoxNewcomerResp>).data?.cashBoxMemberStatus ?: false
                        orderPreFragment.currentProductBean()?.let {
                            orderPreFragment.bindPlanInfo(it)
                        }
                    }
                    is ErrorResult -> {
                        fragment.showLoadingDialog(false, true)
                        ToastUtils.showLong(resultState.error)
                    }
                }
            }
            else -> {
                when (resultState) {
                    is LoadingState -> {
                        fragment.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        fragment.showLoadingDialog(false, true)
                        // The success payload must be a CreateOrderResp, or the cast throws.
                        val response = resultState.data as CreateOrderResp
                        // A failed response with the special respCode shows a titled dialog only
                        // when respMsg is present, and stops either way. Any other failure is
                        // handed to the common error dialog handling.
                        if (!response.isSuccess) {
                            if ("fb_open_error_code" == response.respCode) {
                                response.respMsg?.let {
                                    CommonTipsDialogHelper.createDialog(
                                        orderPreFragment.resources.getString(StringRes.mm_fb_open_code_title),
                                        it,
                                        orderPreFragment.resources.getString(ResourceRes.core_confirm),
                                    ).show(orderPreFragment.childFragmentManager, "showErrorDialog")
                                }
                                return
                            }
                            AppCommonUtils.afterErrorDialog(
                                response.respCode,
                                orderPreFragment.context,
                                false,
                                response.respMsg
                            )
                            return
                        }
                        val orderInfo = response.data
                        // When the response carries no order data, nothing further happens after
                        // the loading dialog is hidden.
                        orderInfo?.let { info ->
                            CashBoxPreviewIntentProvider(
                                orderPreFragment.requireActivity() as BaseActivity,
                                1
                            )
                                .apply {
                                    // The order number and principal come from the response; the
                                    // transaction type, subtype and order type are fixed values
                                    // for this flow.
                                    orderNo = info.orderId
                                    setOrderAmount(info.principal)
                                    transType = "r1"
                                    subTransType = "r2_01"
                                    orderType = "50"
                                    val paymentExtraList = ArrayList<CoreCashierPaymentExtra>()
                                    // The ratio is multiplied by 100 as a string amount, so 0.125
                                    // becomes 12.5 and, once trailing zeros are trimmed, the row
                                    // reads 12.5%p.a.
                                    paymentExtraList.add(
                                        CoreCashierPaymentExtra(
                                            orderPreFragment.getString(StringRes.mm_annual_interest_rates),
                                            CommonUtils.trimTrailingZeros(
                                                CommonUtils.multiplyAmounts(
                                                    info.annualizedIncomeRatio.toString(),
                                                    "100"
                                                ).toString()
                                            ) + "%p.a."
                                        )
                                    )
                                    paymentExtraList.add(
                                        CoreCashierPaymentExtra(
                                            orderPreFragment.getString(StringRes.mm_duration_days),
                                            info.durationDay.toString() + " Days"
                                        )
                                    )
                                    // The maturity date is formatted as day, abbreviated English
                                    // month and four-digit year. With auto-renewal on, a second
                                    // line "Auto-Renewal Enabled" is appended.
                                    paymentExtraList.add(
                                        CoreCashierPaymentExtra(
                                            orderPreFragment.getString(StringRes.mm_maturity_date),
                                            if (orderPreFragment.isAutoRenewal) TimeUtils.millis2String(
                                                info.maturityDate,
                                                SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                                            ) + "\n" + "Auto-Renewal Enabled" else TimeUtils.millis2String(
                                                info.maturityDate,
                                                SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                                            )
                                        )
                                    )
                                    // The rows appear in the order added: rate, duration, then
                                    // maturity. Launch runs only after the extras are set.
                                    setExtras(paymentExtraList)
                                }.launch()
                        }
                    }
                    is ErrorResult -> {
                        fragment.showLoadingDialog(false, true)
                        val error = resultState.error
                        // Empty or null error text produces no toast here, while the newcomer
                        // branch toasts whatever error it receives.
                        if (!TextUtils.isEmpty(error)) {
                            showFragmentToast(orderPreFragment, error)
                        }
                    }
                }
            }
        }
    }
}

/*
 * Turns the loading, success and error states of two requests into UI on the schedule-transfer
 * screen. The kind value is fixed at construction and picks the branch: 0 for the
 * balance-and-limit reply, any other value for the member-detail reply. Every state shows or hides
 * the loading dialog on fragment1, while toasts, hints and form reads go through fragment. A
 * balance reply stores its data on the fragment and sets the amount field's hint and currency
 * symbol. A member-detail reply opens the next schedule-transfer page, carrying the details, the
 * note and the amount.
 */
package app.sendmoney.ui

import app.util.CommonUtils
import app.util.HandlerWrapper
import app.view.showFragmentToast
import com.google.gson.Gson
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.send_money.bean.resp.MemberDetailResp
import com.galviza.jalrevo.send_money.ui.fragment.ScheduleTransferPaymentToBankFragment
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils

class ScheduleTransferBankResultObserver(
    private val fragment1: ScheduleTransferPaymentToBankFragment,
    private val fragment: ScheduleTransferPaymentToBankFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * The state must be a ResultState, otherwise the cast throws ClassCastException. Subtypes
     * other than the three matched are ignored.
     */
    override fun invoke(state: Any?) {
        when (kind) {
            0 -> {
                val result = (state as ResultState<*>)
                when (result) {
                    is SuccessResult<*> -> {
                        fragment1.showLoadingDialog(false, true)
                        val resp = result.data as BalanceAndLimitResp

                        if (resp.isSuccess) {
                            val data = resp.data
                            // This is assigned before the null check, so a successful reply with
                            // no data clears any earlier balanceAndLimitData.
                            fragment.balanceAndLimitData=data
                            if (data != null) {
                                // Builds the text "Enter <min>-<max>" from the formatted limits,
                                // sized 18, with the second argument marking the size as sp.
                                val hintText: CharSequence = SpanUtils()
                                    .append(
                                        "Enter " + CommonUtils.formatAmount(data.minAmount)
                                                + "-" + CommonUtils.formatAmount(data.maxAmount))
                                    .setFontSize(18, true)
                                    .create()
                                fragment.binding?.apply {
                                    etTransferMoney.setHintText(hintText)
                                }
                                // The currency symbol is set only when data is present, the same
                                // as the hint.
                                fragment.binding?.etTransferMoney?.setCurrencySymbol(BaseApplication.getCurrencySymbol())
                            }
                        } else {
                            showFragmentToast(fragment, resp.respMsg)
                        }

                    }
                    is ErrorResult -> {
                        // The dialog is hidden before the error text is shown, so a failed request
                        // never leaves the spinner up.
                        fragment1.showLoadingDialog(false, true)
                        ToastUtils.showLong(result.error)
                        showFragmentToast(fragment, result.error)
                    }
                    is LoadingState -> {
                        fragment1.showLoadingDialog(true, true)
                    }
                }
            }
            else -> {
                val result = (state as ResultState<*>)
                when (result) {
                    is SuccessResult<*> -> {
                        fragment1.showLoadingDialog(false, true)
                        val resp =
                            result.data as CommonBeanResult<MemberDetailResp?>

                        if (resp.isSuccess) {
                            val data = resp.data
                            // Nothing happens when data is null, and the loading dialog has
                            // already been hidden, so the screen stays as it was.
                            if (data != null) {
                                ScreenHelpers.buildRouteWithInt(2, "/sm/schedule_transfer_create_v2", "extra_type")
                                    .withString(
                                        "extra_data",
                                        (HandlerWrapper.getInstance().target as Gson).toJson(data)
                                    )
                                    .withString(
                                        "extra_note",
                                        fragment.binding?.etNote?.getEditContent()
                                    )
                                    .withDouble(
                                        "extra_amount",
                                        fragment.binding?.etTransferMoney?.getDoubleAmount() ?: 0.0
                                    )
                                    .navigation()
                            }
                        } else {
                            showFragmentToast(fragment, resp.respMsg)
                        }

                    }
                    is ErrorResult -> {
                        // Unlike kind 0, errors here are shown only through showFragmentToast.
                        fragment1.showLoadingDialog(false, true)
                        showFragmentToast(fragment, result.error)
                    }
                    is LoadingState -> {
                        fragment1.showLoadingDialog(true, true)
                    }
                }
            }
        }
    }
}

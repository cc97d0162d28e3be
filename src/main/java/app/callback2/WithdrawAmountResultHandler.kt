/*
 * Handles results of three withdraw-screen requests, with kind choosing the branch: 0 balance and
 * limits, 1 QR code parsing, anything else a member lookup by code plate. Every branch casts the
 * value to ResultState. It shows the loading dialog on LoadingState and hides it on success or
 * error, toasting the error text on ErrorResult and respMsg when the response reports failure. On
 * success, branch 0 updates the title, hint and currency symbol. The other two store merchant data
 * in parsedQrcodeData and call showMerchantInfo.
 */
package app.callback2

import app.resources4.StringRes2 as StringRes
import app.util.CommonUtils
import app.view.showContextToast
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawInputAmountActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.QueryMemberByCodePlateResp
import com.galviza.jalrevo.core.bean.rsp.ParseInstalmentsQrcodeRsp
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils

/**
 * view and activity have the same type and are used the same way. view only drives the loading
 * dialog, and activity receives data and toasts.
 */
internal class WithdrawAmountResultHandler(
    private val view: WithdrawInputAmountActivity,
    private val activity: WithdrawInputAmountActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                // A value that is not a ResultState throws ClassCastException here, and the same
                // holds in the other branches.
                val state = it as ResultState<*>
                if (state is LoadingState) {
                    view.showLoadingDialog(true, true)
                } else if (state is SuccessResult<*>) {
                    view.showLoadingDialog(false, true)
                    // The success payload must be a BalanceAndLimitResp; any other type fails this
                    // cast.
                    val resp = state.data as BalanceAndLimitResp
                    if (resp.isSuccess) {
                        // A successful response with null data changes nothing on screen and shows
                        // no toast.
                        resp.data?.let { data ->
                            activity.balanceAndLimit = data
                            // The title resource takes two currency strings, the balance first and
                            // then the cash box.
                            activity.binding?.titleText?.text = activity.getString(
                                StringRes.ci_balance_s,
                                CommonUtils.formatCurrency(data.balanceAmount, false),
                                CommonUtils.formatCurrency(data.cashBox, false)
                            )
                            val spanUtils = SpanUtils()
                            // The hint is the formatted minimum and maximum joined by a hyphen.
                            // setFontSize(16, true) sizes it at 16sp.
                            spanUtils.append(
                                "${CommonUtils.formatAmount(data.minAmount)}-${CommonUtils.formatAmount(
                                    data.maxAmount
                                )}"
                            ).setFontSize(16, true)
                            val hint = spanUtils.create()
                            activity.binding?.amountEditText?.setHintText(
                                hint
                            )
                            activity.binding?.amountEditText?.setCurrencySymbol(
                                BaseApplication.getCurrencySymbol()
                            )
                            // With stamp duty off, nextText keeps whatever it already shows.
                            if (data.stampDutySwitch) {
                                activity.binding?.nextText?.text = data.stampDutyMinAmountPpTip
                            }
                        }
                    } else {
                        activity.showContextToast(resp.respMsg)
                    }
                } else if (state is ErrorResult) {
                    view.showLoadingDialog(false, true)
                    ToastUtils.showLong(state.error)
                }
            }
            1 -> {
                val state = it as ResultState<*>
                if (state is LoadingState) {
                    view.showLoadingDialog(true, true)
                } else if (state is SuccessResult<*>) {
                    view.showLoadingDialog(false, true)
                    val resp = state.data as ParseInstalmentsQrcodeRsp
                    if (resp.isSuccess) {
                        // As in branch 0, null data on success leaves parsedQrcodeData unchanged
                        // and skips showMerchantInfo.
                        resp.data?.let { data ->
                            activity.parsedQrcodeData = data
                            WithdrawInputAmountActivity.showMerchantInfo(activity)
                        }
                    } else {
                        activity.showContextToast(resp.respMsg)
                    }
                } else if (state is ErrorResult) {
                    view.showLoadingDialog(false, true)
                    ToastUtils.showLong(state.error)
                }
            }
            else -> {
                val state = it as ResultState<*>
                if (state is LoadingState) {
                    view.showLoadingDialog(true, true)
                } else if (state is SuccessResult<*>) {
                    view.showLoadingDialog(false, true)
                    val resp = state.data as CommonListResultV2<*>
                    if (resp.isSuccess) {
                        // A successful response whose list is null or empty is handled like a
                        // failure and toasts respMsg.
                        if (!resp.data.isNullOrEmpty()) {
                            // Only the first record is used. If that element is null, the empty
                            // DataBean is still stored and shown with its default fields.
                            val data = ParseInstalmentsQrcodeRsp.DataBean()
                            resp.data?.get(0)?.let { sub ->
                                val entity = sub as QueryMemberByCodePlateResp
                                with(data) {
                                    // businessPortrait maps to merchantUrl and businessName to
                                    // merchantName. The other fields copy across under the same
                                    // name.
                                    merchantUrl = entity.businessPortrait
                                    pictureUrl = entity.pictureUrl
                                    cashBackPictureUrl = entity.cashBackPictureUrl
                                    type = entity.type
                                    snNo = entity.snNo
                                    soNoType = entity.soNoType
                                    merchantName = entity.businessName
                                    shopName = entity.shopName
                                    // accountNo is written to the activity's snNo, not to the
                                    // bean. The bean's snNo comes from entity.snNo on the line
                                    // above.
                                    activity.snNo = entity.accountNo
                                    transType = entity.transType
                                    accountMark = entity.accountMark
                                    jumpUrl = entity.jumpUrl
                                }
                            }
                            activity.parsedQrcodeData = data
                            WithdrawInputAmountActivity.showMerchantInfo(activity)
                        } else {
                            activity.showContextToast(resp.respMsg)
                        }
                    } else {
                        activity.showContextToast(resp.respMsg)
                    }
                } else if (state is ErrorResult) {
                    view.showLoadingDialog(false, true)
                    ToastUtils.showLong(state.error)
                }
            }
        }
    }
}

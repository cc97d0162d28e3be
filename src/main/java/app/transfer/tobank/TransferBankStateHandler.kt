/*
 * Updates the amount-entry screen from the result states of three requests, with one instance per
 * request chosen by mode. Every mode shows the loading dialog on LoadingState, hides it on success
 * or error, and toasts the error text on failure. Mode 0 fills in the balance, the allowed range,
 * the stamp duty tip and a grid of quick amounts. Mode 1 walks an ordered chain of pre-transfer
 * checks, opens the first prompt that applies, and otherwise goes straight to order creation. The
 * remaining mode stores bank channel info. Mode 1 reads the balanceAndLimit and bankChannelInfo
 * that the other modes write on the activity, so if those have not arrived yet, its checks treat
 * them as absent.
 */
package app.transfer.tobank

import android.text.SpannableStringBuilder
import androidx.recyclerview.widget.GridLayoutManager
import app.callback2.DialogResultCallback
import app.resources8.StringResources
import app.util.CommonUtils
import app.view.gone
import app.view.showContextToast
import app.view.visible
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.dialog.ConfirmLargeAndRecipientInfoDialog
import com.galviza.jalrevo.custom_view.decoration.GridSpacingItemDecoration
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.send_money.adapter.TransferAmountOptionAdapter
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoRsp
import com.galviza.jalrevo.send_money.bean.resp.TransferBankChannelInfoResp
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity
import com.galviza.jalrevo.send_money.ui.dialog.BeneficiaryBankUnstableDialog
import com.galviza.jalrevo.send_money.ui.dialog.ConfirmDuplicateTransferDialog
import com.galviza.jalrevo.send_money.ui.dialog.ConfirmDuplicateTransferDialogV2
import com.galviza.jalrevo.send_money.ui.dialog.ExceedsDailyLimitDialog
import com.galviza.jalrevo.send_money.ui.dialog.FinanceGuidanceDialog
import com.galviza.jalrevo.send_money.viewmodel.TransferToBankViewModel
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils

// mode 0: balance and limit, mode 1: payment verification, otherwise: bank channel info
internal class TransferBankStateHandler(
    private val view: IBaseView,
    private val activity: TransferToBankInputAmountActivity,
    private val mode: Int,
) : (Any?) -> Unit {
    /**
     * The state is cast to ResultState in every mode, so any other value throws
     * ClassCastException. A ResultState subtype other than the three handled ones is ignored and
     * leaves the loading dialog as it was.
     */
    override fun invoke(state: Any?) {
        when (mode) {
            0 -> {
                val resultState = state as ResultState<*>
                when (resultState) {
                    is LoadingState -> {
                        view.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        view.showLoadingDialog(false, true)
                        // The wrapped data must be a BalanceAndLimitResp. Its isSuccess flag, not
                        // the SuccessResult wrapper, decides between filling the screen and
                        // toasting respMsg.
                        val it = resultState.data as BalanceAndLimitResp
                        if (it.isSuccess) {
                            val balanceAndLimitResp = it.data
                            if (balanceAndLimitResp != null) {
                                // Kept on the activity so that mode 1 can later compare the
                                // entered amount with reminderAmount.
                                activity.balanceAndLimit = balanceAndLimitResp
                                activity.binding?.tvBalance?.text = activity.getString(
                                    StringResources.sm_balance_s,
                                    CommonUtils.formatCurrency(
                                        balanceAndLimitResp.balanceAmount,
                                        false
                                    ),
                                    CommonUtils.formatCurrency(
                                        balanceAndLimitResp.cashBox,
                                        false
                                    )
                                )
                                // The hint shows the formatted minimum and maximum amounts joined
                                // by a hyphen, at font size 16 with the dp flag set.
                                val str: SpannableStringBuilder =
                                    SpanUtils().append("${CommonUtils.formatAmount(balanceAndLimitResp.minAmount)}-${CommonUtils.formatAmount(balanceAndLimitResp.maxAmount)}")
                                        .setFontSize(16, true).create()
                                activity.binding?.etTransferMoney?.setHintText(str)
                                activity.binding?.etTransferMoney?.setCurrencySymbol(
                                    BaseApplication.getCurrencySymbol()
                                )
                                // The tip is written only when the switch is on. Otherwise the
                                // label keeps whatever text it already had.
                                if (balanceAndLimitResp.stampDutySwitch) {
                                    activity.binding?.tvStampDutyTip?.text =
                                        balanceAndLimitResp.stampDutyMinAmountBankTip
                                }
                                val list = balanceAndLimitResp.amountList
                                // Only an explicitly empty list hides the grid. A null list still
                                // shows the grid and is passed to setList as null.
                                if (list != null && list.isEmpty()) {
                                    activity.binding?.rvAmountOption?.gone()
                                } else {
                                    activity.binding?.rvAmountOption?.visible()
                                    // The adapter and its click listener are created once and
                                    // reused, so repeated results do not replace the listener or
                                    // the adapter instance.
                                    if (activity.amountOptionAdapter == null) {
                                        activity.amountOptionAdapter =
                                            TransferAmountOptionAdapter()
                                        activity.amountOptionAdapter?.setOnItemClickListener(
                                            TransferAmountInputListener(activity)
                                        )
                                    }
                                    // A new three-column layout manager is set on every successful
                                    // result.
                                    activity.binding?.rvAmountOption?.layoutManager =
                                        GridLayoutManager(activity, 3)
                                    // Checking the decoration count keeps the 8dp spacing from
                                    // being added again each time this result arrives.
                                    if (activity.binding != null && activity.binding?.rvAmountOption?.itemDecorationCount == 0) {
                                        activity.binding?.rvAmountOption?.addItemDecoration(
                                            GridSpacingItemDecoration(
                                                8.getDp(),
                                                0
                                            )
                                        )
                                    }
                                    activity.binding?.rvAmountOption?.adapter =
                                        activity.amountOptionAdapter
                                    // Replaces the grid's items with the list from this response.
                                    activity.amountOptionAdapter?.setList(list)
                                }
                            }
                        } else {
                            activity.showContextToast(it.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        // The empty array is an empty varargs list for the message's format
                        // arguments.
                        ToastUtils.showLong(resultState.error, *arrayOfNulls<Any>(0))
                    }
                }
            }
            1 -> {
                val resultState2 = state as ResultState<*>
                when (resultState2) {
                    is LoadingState -> {
                        view.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        view.showLoadingDialog(false, true)
                        // The wrapped data must be a VerifyPaymentInfoRsp. A null data payload
                        // still runs the channel checks below, with verifyPaymentInfo passed on as
                        // null.
                        val it2 = resultState2.data as VerifyPaymentInfoRsp
                        if (it2.isSuccess) {
                            val verifyPaymentInfo = it2.data
                            if (verifyPaymentInfo != null) {
                                // The daily-limit prompt takes precedence over every other check.
                                // After showing it, the handler returns, so no other dialog opens
                                // and no order is created.
                                if (verifyPaymentInfo.amountLimitPopUp) {
                                    val mExceedsDailyLimitDialog =
                                        ExceedsDailyLimitDialog(activity)
                                    mExceedsDailyLimitDialog.show()
                                    mExceedsDailyLimitDialog.setData(verifyPaymentInfo)
                                    return
                                }
                            }
                            // From here, only the first matching branch runs. The order is:
                            // channel status 2, channel status 3, finance guidance, repeated bank
                            // order, large amount, recipient status, and finally direct order
                            // creation. Missing channel info counts as status 0.
                            val availableCheckResp = activity.bankChannelInfo
                            if ((availableCheckResp?.channelStatus
                                    ?: 0) == 2
                            ) {
                                // The dialog is cached on the activity and shown only if it is not
                                // already visible. A repeated verification result while it is open
                                // therefore does nothing, and the flow stops here either way.
                                if (activity.bankUnstableDialog == null) {
                                    activity.bankUnstableDialog =
                                        BeneficiaryBankUnstableDialog(activity)
                                }
                                val beneficiaryBankUnstableDialog =
                                    activity.bankUnstableDialog
                                if (beneficiaryBankUnstableDialog != null) {
                                    if (!beneficiaryBankUnstableDialog.isShowing) {
                                        beneficiaryBankUnstableDialog.show()
                                        val bankInfo = activity.bankInfo
                                        // An empty name is shown when no bank info is set on the
                                        // activity.
                                        beneficiaryBankUnstableDialog.setBankName(
                                            bankInfo?.bankName ?: ""
                                        )
                                        val availableCheckResp2 = activity.bankChannelInfo
                                        beneficiaryBankUnstableDialog.setDiscountIcon(
                                            availableCheckResp2?.bookStatusIcon ?: ""
                                        )
                                        beneficiaryBankUnstableDialog.setOnBeneficiaryBankUnstableListener(
                                            TransferAmountInputListener(activity)
                                        )
                                    }
                                }
                            } else {
                                val availableCheckResp3 = activity.bankChannelInfo
                                if ((availableCheckResp3?.channelStatus
                                        ?: 0) == 3
                                ) {
                                    if (activity.duplicateTransferDialog == null) {
                                        activity.duplicateTransferDialog =
                                            ConfirmDuplicateTransferDialog(activity)
                                    }
                                    val confirmDuplicateTransferDialog =
                                        activity.duplicateTransferDialog
                                    if (confirmDuplicateTransferDialog != null) {
                                        if (!confirmDuplicateTransferDialog.isShowing) {
                                            confirmDuplicateTransferDialog.show()
                                            val availableCheckResp4 =
                                                activity.bankChannelInfo
                                            // If repeatOrderChannelStatus is 1, the confirm button
                                            // says keep transferring. Any other value, including
                                            // missing channel info, gives the book-new-transfer
                                            // text.
                                            confirmDuplicateTransferDialog.setConfirmText(
                                                activity.getString(
                                                    if (availableCheckResp4?.repeatOrderChannelStatus
                                                    == 1
                                                    ) StringResources.sm_keep_transferring
                                                    else StringResources.sm_book_new_transfer
                                                )
                                            )
                                            val availableCheckResp5 =
                                                activity.bankChannelInfo
                                            // The booked transfer detail may be null when the
                                            // channel info has none.
                                            confirmDuplicateTransferDialog.setData(
                                                availableCheckResp5?.bookTransferDetail
                                            )
                                            // The listener receives verifyPaymentInfo as it is,
                                            // which can be null on this path.
                                            confirmDuplicateTransferDialog.setOnConfirmDuplicateTransferListener(
                                                DuplicateTransferListener(
                                                    verifyPaymentInfo,
                                                    activity
                                                )
                                            )
                                        }
                                    }
                                } else if (verifyPaymentInfo?.financialGuidePopUp?.popUp == true && FinanceGuidanceDialog.canShowFinanceGuidance()) {
                                    // Reached only when the response asks for the finance popup
                                    // and canShowFinanceGuidance also allows it. The dialog
                                    // instance is cached and reused like the others.
                                    if (activity.financeGuidanceDialog == null) {
                                        activity.financeGuidanceDialog =
                                            FinanceGuidanceDialog(activity)
                                    }
                                    val financeGuidanceDialog =
                                        activity.financeGuidanceDialog
                                    if (financeGuidanceDialog != null) {
                                        if (!financeGuidanceDialog.isShowing) {
                                            financeGuidanceDialog.show()
                                            val financialGuidePopUp =
                                                verifyPaymentInfo.financialGuidePopUp
                                            // The bean is assigned before its null check. With a
                                            // null bean, the dialog still opens and gets its
                                            // listener, but no image or texts are set.
                                            financeGuidanceDialog.financeGuidanceBean =
                                                financialGuidePopUp
                                            if (financialGuidePopUp != null) {
                                                val picUrl =
                                                    financialGuidePopUp.pic
                                                val darkPicUrl =
                                                    financialGuidePopUp.darkPic
                                                // Both the normal and the dark image URLs are handed
                                                // to loadImageWithFallback, which chooses between
                                                // them.
                                                CommonUtils.loadImageWithFallback(
                                                    financeGuidanceDialog.ivFinanceGuidance,
                                                    picUrl,
                                                    darkPicUrl
                                                )
                                                financeGuidanceDialog.tvTitle?.text =
                                                    financialGuidePopUp.title
                                                financeGuidanceDialog.tvContent?.text =
                                                    financialGuidePopUp.content
                                                // The confirm and cancel buttons take their labels
                                                // from the response's financial and transfer button
                                                // texts.
                                                financeGuidanceDialog.tvConfirm?.text =
                                                    financialGuidePopUp.financialButtonContent
                                                financeGuidanceDialog.tvCancel?.text =
                                                    financialGuidePopUp.transferButtonContent
                                            }
                                            // The listener is attached each time the dialog is
                                            // freshly shown, replacing any earlier one.
                                            financeGuidanceDialog.listener =
                                                FinanceGuidanceListener(
                                                    verifyPaymentInfo,
                                                    activity
                                                )
                                        }
                                    }
                                } else if (verifyPaymentInfo?.repeatBankOrder == true) {
                                    // Chosen when the server flags a repeated bank order and none
                                    // of the earlier checks matched. It uses the second duplicate
                                    // dialog, cached separately from the channel-status-3 one.
                                    if (activity.duplicateTransferDialogV2 == null) {
                                        activity.duplicateTransferDialogV2 =
                                            ConfirmDuplicateTransferDialogV2(activity)
                                    }
                                    val confirmDuplicateTransferDialogV2 =
                                        activity.duplicateTransferDialogV2
                                    if (confirmDuplicateTransferDialogV2 != null) {
                                        if (!confirmDuplicateTransferDialogV2.isShowing) {
                                            confirmDuplicateTransferDialogV2.show()
                                            // The body text comes from repeatBankOrderTitle, and
                                            // the whole verification data is passed in for the
                                            // dialog's use.
                                            confirmDuplicateTransferDialogV2.setContent(
                                                verifyPaymentInfo.repeatBankOrderTitle
                                            )
                                            confirmDuplicateTransferDialogV2.setPositiveText("Make a New Transfer")
                                            confirmDuplicateTransferDialogV2.setNegativeText("View Duplicate Transfer")
                                            confirmDuplicateTransferDialogV2.setData(
                                                verifyPaymentInfo
                                            )
                                            // The listener gets the same non-null
                                            // verifyPaymentInfo, since repeatBankOrder being true
                                            // implies it exists.
                                            confirmDuplicateTransferDialogV2.setOnConfirmDuplicateTransferListener(
                                                DuplicateTransferV2Listener(
                                                    verifyPaymentInfo,
                                                    activity
                                                )
                                            )
                                        }
                                    }
                                } else if ((activity.balanceAndLimit?.reminderAmount
                                        ?: null) != null && activity.getAmountInMinor() >= (activity.balanceAndLimit?.reminderAmount
                                        ?: 0)
                                ) {
                                    // Taken only when reminderAmount is set and the entered
                                    // minor-unit amount is at least that value, so equality
                                    // counts. For example, a reminder of 500000 with an entered
                                    // amount of 500000 opens this dialog. A new dialog is created
                                    // each time, with no cached instance.
                                    val activity2 = activity
                                    val dialog =
                                        ConfirmLargeAndRecipientInfoDialog(activity2)
                                    dialog.show()
                                    val bankInfo2 = activity.bankInfo
                                    val dialog4 = dialog
                                    // The amount is passed as a Double converted from the
                                    // minor-unit value. The leading 1 and the 1 given to both
                                    // callbacks pair with the 2, 0 and 2 used in the recipient
                                    // branch below.
                                    dialog4.updateUi(
                                        1,
                                        bankInfo2?.bankName,
                                        activity.accountNumber,
                                        activity.accountName,
                                        activity.getAmountInMinor().toDouble(),
                                        false
                                    )
                                    // The result callback carries the activity, the verification
                                    // data and the flag 1. The recheck callback carries the dialog
                                    // itself and the value 1.
                                    dialog4.setResultCallback(
                                        TransferCheckCallback(
                                            activity2,
                                            verifyPaymentInfo,
                                            1
                                        )
                                    )
                                    dialog4.setRecheckCallback(
                                        DialogResultCallback(
                                            dialog,
                                            1
                                        )
                                    )
                                } else {
                                    // The activity's view model is cast to
                                    // TransferToBankViewModel, so a view model of any other type
                                    // throws here.
                                    val accountInfo =
                                        (activity.viewModel as TransferToBankViewModel).accountInfo
                                    val num = accountInfo?.recipientTradeStatus
                                    // A recipientTradeStatus of exactly 1 opens the recipient-info
                                    // version of the same dialog. A missing account or status
                                    // falls through to order creation.
                                    if (accountInfo != null && num != null && num == 1) {
                                        val activity3 = activity
                                        val dialog2 =
                                            ConfirmLargeAndRecipientInfoDialog(activity3)
                                        dialog2.show()
                                        val bankInfo3 = activity.bankInfo
                                        val dialog5 = dialog2
                                        // This branch passes 2 to updateUi, 0 to
                                        // TransferCheckCallback and 2 to the recheck callback,
                                        // where the large-amount branch passes 1 each time.
                                        dialog5.updateUi(
                                            2,
                                            bankInfo3?.bankName,
                                            activity.accountNumber,
                                            activity.accountName,
                                            activity.getAmountInMinor().toDouble(),
                                            false
                                        )
                                        dialog5.setResultCallback(
                                            TransferCheckCallback(
                                                activity3,
                                                verifyPaymentInfo,
                                                0
                                            )
                                        )
                                        dialog5.setRecheckCallback(
                                            DialogResultCallback(
                                                dialog2,
                                                2
                                            )
                                        )
                                    } else {
                                        // With no prompt needed, the flow moves straight to the
                                        // levy check and order creation. The channel's levy guide
                                        // may be null, and the account name falls back to an empty
                                        // string.
                                        val levyGuidance =
                                            activity.bankChannelInfo?.csLevyFeeGuide
                                        activity.checkLevyAndCreateOrder(
                                            levyGuidance,
                                            verifyPaymentInfo?.accountName ?: ""
                                        )
                                    }
                                }
                            }
                        } else {
                            // A verification failure flagged inside the response shows its respMsg
                            // and opens no dialog.
                            activity.showContextToast(it2.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        // Transport or request errors end with the loading dialog hidden and a
                        // long toast of the error text.
                        ToastUtils.showLong(resultState2.error, *arrayOfNulls<Any>(0))
                    }
                }
            }
            else -> {
                val resultState3 = state as ResultState<*>
                when (resultState3) {
                    is LoadingState -> {
                        view.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        view.showLoadingDialog(false, true)
                        // The wrapped data must be a CommonBeanResult, and its payload is cast to
                        // a nullable TransferBankChannelInfoResp.
                        val it3 = resultState3.data as CommonBeanResult<*>
                        if (it3.isSuccess) {
                            val transferBankChannelInfoResp =
                                it3.data as TransferBankChannelInfoResp?
                            activity.bankChannelInfo = transferBankChannelInfoResp
                            val warn = transferBankChannelInfoResp?.transferReceiveWarn
                            // With no warning object, the label keeps its current visibility. With
                            // one, it is shown only when show is true, and a null show hides it.
                            if (warn != null) {
                                if (warn.show == true) {
                                    activity.binding?.tvReceiveWarn?.setText(warn.content)
                                    activity.binding?.tvReceiveWarn?.visible()
                                } else {
                                    activity.binding?.tvReceiveWarn?.gone()
                                }
                            }
                        }
                    }
                    is ErrorResult -> {
                        // A response whose isSuccess is false produces no toast in this mode and
                        // leaves the stored channel info unchanged, while errors still toast.
                        view.showLoadingDialog(false, true)
                        ToastUtils.showLong(resultState3.error, *arrayOfNulls<Any>(0))
                    }
                }
            }
        }
    }
}

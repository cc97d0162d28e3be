/*
 * Turns ResultState updates into UI changes on the schedule-transfer home activity, and kind picks
 * one of three handlers: 0 for the schedule info response, 1 for order creation, and any other
 * value for channel info. Every handler shows the loading dialog on LoadingState and hides it on
 * success or error. An ErrorResult shows a long toast, and a success whose body is not isSuccess
 * shows its respMsg. Results are written back into the activity's fields (scheduleResp,
 * channelInfoResp and the two dialogs), which the activity and the listeners built here read
 * later.
 */
package app.sendmoney.schedule

import android.widget.ImageView
import android.widget.TextView
import app.clicklisteners.DialogTextHolder2
import app.resources8.DrawableIds
import app.resources8.StringResources
import app.util.CommonUtils
import app.view.showContextToast
import app.view.visible
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferForBankUnstableCreateOrderResp
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferForBankUnstableResp
import com.galviza.jalrevo.send_money.bean.resp.TransferBankChannelInfoResp
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableHomeActivity
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableResultActivity
import com.galviza.jalrevo.send_money.ui.dialog.ConfirmDuplicateTransferDialog
import com.galviza.jalrevo.send_money.ui.dialog.ConfirmTransferInfoDialog
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils

class HomeStateObserver(
    private val view: ScheduleTransferForBankUnstableHomeActivity,
    private val activity: ScheduleTransferForBankUnstableHomeActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // The handler is rebuilt on every call, but kind is fixed at construction, so one observer
        // always takes the same branch.
        val handler: (ResultState<*>) -> Unit = when (kind) {
            0 -> {
                { it: ResultState<*> ->
                    when (it) {
                        is LoadingState -> {
                            view.showLoadingDialog(true, true)
                        }

                        is SuccessResult<*> -> {
                            view.showLoadingDialog(false, true)
                            // Only the CommonBeanResult class is checked at runtime here; the type
                            // argument is not checked.
                            val result = it.data as CommonBeanResult<ScheduleTransferForBankUnstableResp>
                            if (result.isSuccess) {
                                val resp = result.data
                                if (resp != null) {
                                    // scheduleResp is stored before refreshPaymentOptions runs and
                                    // before the amount hint below, which reads the amounts back
                                    // from it.
                                    activity.scheduleResp = resp
                                    activity.refreshPaymentOptions()

                                    // The bottom text is shown only when bottomContent is
                                    // non-empty. bottomBoldContent is appended after a space and
                                    // may be empty, and the whole span gets the medium font at
                                    // 12sp.
                                    resp.bottomContent?.takeIf { it.isNotEmpty() }?.let { content ->
                                        (activity.unusedView as TextView?)?.visible()
                                        (activity.unusedView as TextView?)?.apply {
                                            text = SpanUtils().append("$content ")
                                                .append(resp.bottomBoldContent.orEmpty())
                                                .setFontFamily("sans-serif-medium")
                                                .setFontSize(12, true)
                                                .create()
                                        }
                                    }
                                    // The top text is set only when topContent is non-empty; a
                                    // null or empty value leaves the view as it was.
                                    resp.topContent?.takeIf { it.isNotEmpty() }?.let { content ->
                                        (activity.unusedTextView as TextView?)?.visible()
                                        (activity.unusedTextView as TextView?)?.text = content
                                    }

                                    // Only a non-empty iconUrl is loaded into recipientContainer,
                                    // at a size given by Int.MIN_VALUE and 14.getDp().
                                    resp.iconUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                                        (activity.recipientContainer as ImageView?)?.let { view ->
                                            CommonUtils.loadImageWithSize(
                                                view,
                                                url,
                                                Int.MIN_VALUE,
                                                14.getDp()
                                            )
                                        }
                                    }

                                    // A range hint is set only when minAmount is at least 0 and
                                    // maxAmount is above 0, with null read as 0. For example, a
                                    // null min with a max of 50000 gives the formatted "0 -
                                    // 50000", while a null or zero max leaves the hint unchanged.
                                    if ((resp.minAmount
                                            ?: 0L) >= 0L && (resp.maxAmount ?: 0L) > 0L
                                    ) {
                                        activity.getAmountEditText().apply {
                                            hint = ScreenHelpers.newSpan("")
                                                .append(
                                                    "${CommonUtils.formatAmount(
                                                        activity.scheduleResp?.minAmount ?: 0L
                                                    )} - ${CommonUtils.formatAmount(
                                                        activity.scheduleResp?.maxAmount ?: 0L
                                                    )}"
                                                )
                                                .setFontFamily("sans-serif")
                                                .setFontSize(16, true)
                                                .create()
                                        }
                                    }
                                }
                            } else {
                                activity.showContextToast(result.respMsg)
                            }
                        }

                        is ErrorResult -> {
                            view.showLoadingDialog(false, true)
                            ToastUtils.showLong(it.error)
                        }
                    }
                }
            }

            1 -> {
                { it: ResultState<*> ->
                    when (it) {
                        is LoadingState -> {
                            view.showLoadingDialog(true, true)
                        }

                        is SuccessResult<*> -> {
                            view.showLoadingDialog(false, true)
                            val result =
                                it.data as CommonBeanResult<ScheduleTransferForBankUnstableCreateOrderResp>
                            // On success the result screen is started with the created order; a
                            // null data body starts nothing and leaves the user on this screen.
                            if (result.isSuccess) {
                                result.data?.let { data ->
                                    ScheduleTransferForBankUnstableResultActivity.startActivity(
                                        activity,
                                        data
                                    )
                                }
                            } else {
                                activity.showContextToast(result.respMsg)
                            }
                        }

                        is ErrorResult -> {
                            view.showLoadingDialog(false, true)
                            ToastUtils.showLong(it.error)
                        }
                    }
                }
            }

            else -> {
                { it: ResultState<*> ->
                    when (it) {
                        is LoadingState -> {
                            view.showLoadingDialog(true, true)
                        }

                        is SuccessResult<*> -> {
                            view.showLoadingDialog(false, true)
                            val result =
                                it.data as CommonBeanResult<TransferBankChannelInfoResp>

                            // channelInfoResp is replaced on every success, even with null.
                            // DuplicateTransferListener later reads bookTransferDetail from it.
                            if (result.isSuccess) {
                                activity.channelInfoResp = result.data
                                // Status 3 leads to the duplicate-transfer dialog. Any other
                                // status, or a null response, leads to the confirm dialog.
                                if (activity.channelInfoResp?.channelStatus == 3) {
                                    // The duplicate dialog is created once and then reused; while
                                    // it is already showing, nothing is bound again.
                                    if (activity.duplicateTransferDialog == null) {
                                        activity.duplicateTransferDialog =
                                            ConfirmDuplicateTransferDialog(activity)
                                    }
                                    activity.duplicateTransferDialog?.apply {
                                        if (!isShowing) {
                                            // show() runs before the setters, so the text, data
                                            // and listener are applied to a dialog already on
                                            // screen. A new listener is attached each time the
                                            // dialog is shown.
                                            show()
                                            setConfirmText(activity.getString(StringResources.sm_book_new_transfer))
                                            setData(activity.channelInfoResp?.bookTransferDetail)
                                            setOnConfirmDuplicateTransferListener(
                                                DuplicateTransferListener(
                                                    activity
                                                )
                                            )
                                        }
                                    }
                                } else if (activity.confirmTransferDialog?.isShowing != true) {
                                    // The account number is read from the input at this moment, so
                                    // later edits do not change what the dialog shows.
                                    val accNum =
                                        activity.getAccountNumberEditText().text.toString()
                                    val dialog = ConfirmTransferInfoDialog(activity)
                                    activity.confirmTransferDialog = dialog
                                    dialog.apply {
                                        show()
                                        // Tips, rows and the confirm listener are set only when
                                        // verifiedAccount is non-null; with no verified account
                                        // the dialog is shown without them.
                                        activity.verifiedAccount?.let { acc ->
                                            setTips(
                                                SpanUtils()
                                                    .appendImage(DrawableIds.sm_ic_none_verified)
                                                    .append(" ")
                                                    .append(acc.statusDesc)
                                                    .create()
                                            )
                                            // There are three rows in order: the bank (name as the
                                            // message, bankUrl as the button text), the account
                                            // number, and the verified name.
                                            setData(
                                                listOf(
                                                    DialogTextHolder2().apply {
                                                        title =
                                                            activity.getString(StringResources.sm_bank)
                                                        message = activity.selectedBank?.bankName
                                                        buttonText =
                                                            activity.selectedBank?.bankUrl
                                                    },
                                                    DialogTextHolder2().apply {
                                                        title =
                                                            activity.getString(StringResources.sm_account_number)
                                                        message = accNum
                                                    },
                                                    DialogTextHolder2().apply {
                                                        title =
                                                            activity.getString(StringResources.sm_verified_name)
                                                        message = acc.accountName
                                                    }
                                                )
                                            )
                                            setOnConfirmTransferInfoListener(
                                                ScheduleTransferHomeListener(
                                                    activity
                                                )
                                            )
                                        }
                                    }
                                }
                            } else {
                                activity.showContextToast(result.respMsg)
                            }
                        }

                        is ErrorResult -> {
                            view.showLoadingDialog(false, true)
                            ToastUtils.showLong(it.error)
                        }
                    }
                }
            }
        }
        // The argument must be a non-null ResultState; anything else throws on this cast before
        // any handler runs.
        handler(it as ResultState<*>)
    }
}

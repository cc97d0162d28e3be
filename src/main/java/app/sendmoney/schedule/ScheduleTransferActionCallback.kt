/*
 * Turns the result states of one request on the scheduled bank transfer detail screen into screen
 * updates, with mode choosing the request: 0 handles loading the order detail, and any other value
 * handles cancelling the booking. In both modes a LoadingState shows the loading dialog, and a
 * success or error result hides it again. A successful fetch stores the response on the activity,
 * rebuilds the header and the detail rows from it, and shows the receipt view only for some
 * statuses. A successful cancel shows a toast and leaves the screen.
 */
package app.sendmoney.schedule

import app.orderresult.getOrderStatusIconByDes
import app.resources9.ResourceIds as CoreStrings
import app.resources8.StringResources as SendMoneyStrings
import app.util.CommonUtils as AmountFormatter
import app.util.AppCommonUtils
import app.view.gone
import app.view.setVisibleOrGone
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonBooleanResult
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferForBankUnstableOrderResp
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableDetailActivity
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankAccountActivity
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.ToastUtils

/**
 * The loading dialog is driven through view, while all layout, string lookup and navigation go
 * through activity.
 */
class ScheduleTransferActionCallback(
    private val view: ScheduleTransferForBankUnstableDetailActivity,
    private val activity: ScheduleTransferForBankUnstableDetailActivity,
    private val mode: Int // 0 fetch data, otherwise cancel transfer
) : Function1<ResultState<Any>, Unit>{

    override fun invoke(p1: ResultState<Any>) {
        when (mode) {
            // In this mode the SuccessResult data must be a CommonBeanResult whose data is a
            // ScheduleTransferForBankUnstableOrderResp; the two casts throw a ClassCastException
            // for any other type.
            0 -> when (p1) {
                is LoadingState -> {
                    view.showLoadingDialog(true, true)
                }

                is SuccessResult-> {
                    view.showLoadingDialog(false, true)
                    (p1.data as CommonBeanResult<*>).let {
                        // If the server reports failure, only its respMsg is shown as a toast and
                        // the current layout is left untouched.
                        if (it.isSuccess) {
                            val data = it.data
                            if (data != null) {
                                val response = data as ScheduleTransferForBankUnstableOrderResp
                                // The response is stored first because the block below reads it
                                // back through activity.orderResp.
                                activity.orderResp = response
                                // Both containers are emptied before any rows are added, so
                                // repeating the fetch replaces the rows instead of appending a
                                // second copy.
                                activity.container.removeAllViews()
                                activity.detailsView.removeAllViews()

                                activity.headerModel.setStatusLogo(OrderResultHeaderModel.getOrderStatusIconByDes(activity, response.bookStatusDesc))
                                activity.headerModel.setStatusText(response.bookStatusDesc)
                                activity.headerModel.orderStatusArrow.gone()
                                // The receipt view is shown only when bookStatus is 1 or 2; any
                                // other value hides it.
                                activity.receiptView.setVisibleOrGone(response.bookStatus == 1 || response.bookStatus == 2)

                                // Show view details layout
                                activity.detailsView.setVisibleOrGone(true)

                                activity.orderResp?.let { resp ->
                                    activity.headerModel.setTitle(activity.getString(SendMoneyStrings.sm_bill_detail_transfer_to_s_short, resp.payeeFullName))
                                    activity.headerModel.loadLogoUrl(resp.payeeBankUrl)
                                    // A null amount is formatted as zero rather than leaving the
                                    // header amount blank.
                                    activity.headerModel.setAmount(AmountFormatter.formatCurrency(resp.amount ?: 0L, false))

                                    // Each row below is added only when its field is present, so
                                    // rows appear in a fixed order (bank, account, transaction ID,
                                    // payment type, payment method, process time, create time,
                                    // canceled time) with absent ones skipped.
                                    if (!resp.payeeBankName.isNullOrEmpty()) {
                                        ScheduleTransferForBankUnstableDetailActivity.addItemRow(activity,
                                            activity.getString(CoreStrings.core_recipient_bank),
                                            resp.payeeBankName
                                        )
                                    }

                                    if (!resp.payeeBankCardNo.isNullOrEmpty()){
                                        ScheduleTransferForBankUnstableDetailActivity.addItemRow(activity,
                                            activity.getString(CoreStrings.core_recipient_account_number),
                                            AppCommonUtils.formatGroupsOfThree(resp.payeeBankCardNo)
                                        )
                                    }

                                    if (!resp.bookNo.isNullOrEmpty()) {
                                        // Unlike the other rows, the transaction ID row is built
                                        // directly as an OrderResultItemModel with type 1003 and
                                        // added to container, not through addItemRow.
                                        val itemOrderNumber = OrderResultItemModel(
                                            activity,
                                            1003,
                                            activity.getString(CoreStrings.core_receipt_transaction_id),
                                            resp.bookNo
                                        )
                                        activity.container.addView(itemOrderNumber)
                                    }

                                    if (!resp.paymentTypeDesc.isNullOrEmpty()) {
                                        ScheduleTransferForBankUnstableDetailActivity.addItemRow(activity,
                                            activity.getString(CoreStrings.core_payment_type),
                                            resp.paymentTypeDesc
                                        )
                                    }

                                    if (!resp.paymentMethodDesc.isNullOrEmpty()) {
                                        ScheduleTransferForBankUnstableDetailActivity.addItemRow(activity,
                                            activity.getString(CoreStrings.core_payment_method),
                                            resp.paymentMethodDesc
                                        )
                                    }

                                    if (!resp.processTime.isNullOrEmpty()){
                                        ScheduleTransferForBankUnstableDetailActivity.addItemRow(
                                            activity,
                                            activity.getString(SendMoneyStrings.sm_process_time),
                                            resp.processTime
                                        )
                                    }

                                    // A null or non-positive timestamp counts as absent, so for
                                    // example a createTime of 0 adds no row.
                                    if ((resp.createTime ?: 0L) > 0L){
                                        ScheduleTransferForBankUnstableDetailActivity.addItemRow(activity,
                                            activity.getString(CoreStrings.core_create_time),
                                            AmountFormatter.formatDateTimeWithSeconds(resp.createTime ?: 0L)
                                        )
                                    }

                                    if ((resp.canceledTime ?: 0L) > 0L){
                                        // This label is a literal string, not a resource, so it is
                                        // not localised like the other labels.
                                        ScheduleTransferForBankUnstableDetailActivity.addItemRow(activity, "Canceled Time", AmountFormatter.formatDateTimeWithSeconds(resp.canceledTime ?: 0L))
                                    }
                                }
                            } else {
                                // A success flag with null data is handled like a failure and only
                                // shows respMsg.
                                ToastUtils.showShort(it.respMsg)
                            }
                        } else {
                            ToastUtils.showShort(it.respMsg)
                        }
                    }
                }

                is ErrorResult -> {
                    view.showLoadingDialog(false, true)
                    // Transport errors use a long toast, while server-reported failures above use
                    // a short one.
                    ToastUtils.showLong(p1.error)
                }
            }
            else -> when (p1) {
                is LoadingState -> {
                    view.showLoadingDialog(true, true)
                }

                is SuccessResult -> {
                    view.showLoadingDialog(false, true)
                    (p1.data as CommonBooleanResult).let {
                        if (it.isSuccess) {
                            ToastUtils.showShort("Booked Transfer Canceled")

                            // If the transfer-to-bank screen is still in the back stack, the app
                            // returns to it and this screen is closed; otherwise the user is sent
                            // to the home screen.
                            if (ActivityUtils.isActivityExistsInStack(TransferToBankAccountActivity::class.java)){
                                ActivityUtils.finishToActivity(TransferToBankAccountActivity::class.java, false)
                                activity.finish()
                            } else {
                                AppCommonUtils.gotoHome(null)
                            }
                        } else {
                            ToastUtils.showShort(it.respMsg)
                        }
                    }
                }

                is ErrorResult -> {
                    view.showLoadingDialog(false, true)
                    ToastUtils.showLong(p1.error)
                }
            }
        }
    }
}

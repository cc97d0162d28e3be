/*
 * Turns a ResultState from one of three receipt lookups into content on the cash-in receipt
 * screen. The constructor's mode picks the expected payload: 0 an order query
 * (QueryOrderDetailRsp), 1 a bill detail (BillDetail), and any other value a bound bank card
 * detail (BindBankCardDetail). Every branch runs the same sequence. LoadingState shows the loading
 * dialog, ErrorResult hides it and toasts the error, and SuccessResult hides it, unwraps
 * CommonBeanResult and fills the host's views only when isSuccess is true and data is non-null.
 * The dialog goes through activity seen as IBaseView while all view writes go through host, and
 * empty fields are mostly skipped rather than cleared, so views keep their earlier text and
 * visibility.
 */
package app.callback2

import android.text.TextUtils
import android.view.View
import app.resources4.StringRes2
import app.event.EventPoster
import app.util.CommonUtils as AmountFormatter
import app.view.gone
import app.view.setVisibleOrGone
import app.view.visible
import com.galviza.jalrevo.cash_in.bean.BillDetail
import com.galviza.jalrevo.cash_in.bean.response.BindBankCardDetail
import com.galviza.jalrevo.cash_in.ui.activity.CashInReceiptActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.rsp.QueryOrderDetailRsp
import com.galviza.jalrevo.util.ToastUtils

/**
 * Being a Function1, an instance can be passed wherever a (ResultState<*>) -> Unit callback is
 * taken. One instance handles only the payload type its mode selects, so a lookup and its handler
 * must be built with matching modes.
 */
class ReceiptResultHandler(
    val activity: CashInReceiptActivity,
    val host: CashInReceiptActivity,
    val mode: Int,
) : Function1<ResultState<*>, Unit> {

    /**
     * The inner when is a statement, so a ResultState subtype other than LoadingState, ErrorResult
     * and SuccessResult falls through with no effect in every mode.
     */
    override fun invoke(it: ResultState<*>) {
        when (mode) {
            0 -> {
                val receiptActivity: IBaseView = activity
                when (it) {
                    is LoadingState -> receiptActivity.showLoadingDialog(true, true)
                    is ErrorResult -> {
                        // Closing the dialog before the toast means a failed lookup still
                        // dismisses the spinner opened on LoadingState.
                        receiptActivity.showLoadingDialog(false, true)
                        ToastUtils.showLong(it.error)
                    }
                    is SuccessResult<*> -> {
                        receiptActivity.showLoadingDialog(false, true)
                        // Because of type erasure this cast checks only the outer CommonBeanResult
                        // class, so a payload of another type would not fail here but at a later
                        // use of its data.
                        val result = it.data as CommonBeanResult<QueryOrderDetailRsp>
                        // When isSuccess is false this mode does nothing further: no toast is
                        // shown and the views keep their previous content.
                        if (result.isSuccess) {
                            val queryOrder = result.data
                            if (queryOrder != null) {
                                host.apply {
                                    // An order query receipt hides the logo, order number and time
                                    // rows that the bill branch shows.
                                    logoView.visibility = View.GONE
                                    orderNoView.visibility = View.GONE
                                    timeView.visibility = View.GONE
                                    referenceView.text = getString(StringRes2.ci_transfer_transaction_receipt_bottom_tip)
                                    // payeeName overwrites statusView only when non-empty, so a
                                    // blank name leaves the existing text in place.
                                    if (!TextUtils.isEmpty(queryOrder.payeeName)) {
                                        statusView.text = queryOrder.payeeName
                                    }

                                    // Builds "<jalrevo text> | " plus the mapping code shortened
                                    // by AmountFormatter.lastTenChars. With no code, the text ends
                                    // in " | ".
                                    val withdrawDestStr = StringBuilder().run {
                                        append(getString(StringRes2.ci_jalrevo_text))
                                        append(" | ")
                                        if (!TextUtils.isEmpty(queryOrder.payeeMappingCode)) {
                                            append(queryOrder.payeeMappingCode?.let { code -> AmountFormatter.lastTenChars(code) })
                                        }
                                        toString()
                                    }

                                    progressView.text = withdrawDestStr
                                    // A null amount is shown as formatCurrency(0L, false) rather
                                    // than being skipped.
                                    feeLabelView.text = AmountFormatter.formatCurrency(queryOrder.amount ?: 0L, false)

                                    if (!TextUtils.isEmpty(queryOrder.payerName)) {
                                        statusIconView.text = queryOrder.payerName
                                    }

                                    // The masked payer phone goes into titleBar behind the fixed
                                    // "JalreVo | " prefix; with no phone, titleBar is not touched.
                                    if (!TextUtils.isEmpty(queryOrder.payerMobileNo)) {
                                        EventPoster.setPrefixedText(
                                            "JalreVo | ",
                                            AmountFormatter.formatMaskedPhone(queryOrder.payerMobileNo),
                                            titleBar
                                        )
                                    }

                                    // Unlike the other optional rows, the receipt description row
                                    // is hidden explicitly when empty, so it stays correct even if
                                    // an earlier result had shown it.
                                    if (!TextUtils.isEmpty(queryOrder.receiptDesc)) {
                                        amountLabelView.visible()
                                        amountLabelView.text = queryOrder.receiptDesc
                                    } else {
                                        amountLabelView.gone()
                                    }

                                    // The remark, orderId and payId rows are only ever made
                                    // visible here; an empty value leaves both the label and the
                                    // value view at their current visibility.
                                    if (!TextUtils.isEmpty(queryOrder.remark)) {
                                        feeView.text = queryOrder.remark
                                        remarkView.visibility = View.VISIBLE
                                        feeView.visibility = View.VISIBLE
                                    }

                                    // orderId is read from the host activity, not from the
                                    // response.
                                    if (!TextUtils.isEmpty(orderId)) {
                                        dateView.text = orderId
                                        receiverNameView.visibility = View.VISIBLE
                                        dateView.visibility = View.VISIBLE
                                    }

                                    if (!TextUtils.isEmpty(queryOrder.payId)) {
                                        titleView.text = queryOrder.payId
                                        receiverView.visibility = View.VISIBLE
                                        titleView.visibility = View.VISIBLE
                                    }

                                    // The elvis handles null, and together with > 0L a null or 0
                                    // time leaves footerView untouched; for example, a null
                                    // orderSuccessTime gives 0L > 0L, which is false.
                                    if ((queryOrder.orderSuccessTime ?: 0L) > 0L) {
                                        footerView.text = AmountFormatter.formatDateTime(queryOrder.orderSuccessTime ?: 0L)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                val receiptActivity: IBaseView = activity
                when (it) {
                    is LoadingState -> receiptActivity.showLoadingDialog(true, true)
                    is ErrorResult -> {
                        receiptActivity.showLoadingDialog(false, true)
                        ToastUtils.showLong(it.error)
                    }
                    is SuccessResult<*> -> {
                        receiptActivity.showLoadingDialog(false, true)
                        val result = it.data as CommonBeanResult<BillDetail>
                        if (result.isSuccess) {
                            val billDetail = result.data
                            if (billDetail != null) {
                                host.apply {
                                    // Bill receipts show the order number and time rows that mode
                                    // 0 hides, and timeView gets new text only when
                                    // bankReceiptsEmail is non-empty.
                                    orderNoView.visibility = View.VISIBLE
                                    timeView.visibility = View.VISIBLE
                                    referenceView.text = getString(StringRes2.ci_transaction_receipt_bottom_tip)

                                    billDetail.bankReceiptsEmail
                                        ?.takeIf { str -> !TextUtils.isEmpty(str) }
                                        ?.let { timeView.text = it }

                                    // If payeeName is empty and payeeAccountType is 1, the
                                    // signed-in user's fullName is shown instead; any other type
                                    // leaves statusView as it was.
                                    if (!TextUtils.isEmpty(billDetail.payeeName)) {
                                        statusView.text = billDetail.payeeName
                                    } else if (billDetail.payeeAccountType == 1) {
                                        statusView.text = BaseApplication.get().user.fullName
                                    }

                                    // Unlike mode 0, the part after " | " is the current user's
                                    // phone number, not a code from the response; with no phone,
                                    // the text ends in " | ".
                                    val payeesestStr = StringBuilder().run {
                                        append(getString(StringRes2.ci_jalrevo_text))
                                        append(" | ")
                                        if (!TextUtils.isEmpty(BaseApplication.get().user.phoneNumber)) {
                                            append(AmountFormatter.formatPhoneForDisplay(BaseApplication.get().user.phoneNumber))
                                        }
                                        toString()
                                    }

                                    progressView.text = payeesestStr
                                    feeLabelView.text = AmountFormatter.formatCurrency(billDetail.businessAmount, false)

                                    statusTextView.visibility = View.GONE

                                    if (!TextUtils.isEmpty(billDetail.remark)) {
                                        feeView.text = billDetail.remark
                                        remarkView.visibility = View.VISIBLE
                                        feeView.visibility = View.VISIBLE
                                    }

                                    if (!TextUtils.isEmpty(orderId)) {
                                        dateView.text = orderId
                                        receiverNameView.visibility = View.VISIBLE
                                        dateView.visibility = View.VISIBLE
                                    }

                                    if (billDetail.orderSuccessTime > 0L) {
                                        footerView.text = AmountFormatter.formatDateTime(billDetail.orderSuccessTime)
                                    }

                                    // The bank name is written even when empty, and iconView
                                    // follows it, hidden for an empty name.
                                    logoView.visibility = View.VISIBLE
                                    noteView.text = billDetail.bankName
                                    iconView.visibility = if (TextUtils.isEmpty(billDetail.bankName)) View.GONE else View.VISIBLE

                                    // payerAccountType 5 selects the card number label; every
                                    // other value gets the account number label.
                                    payerView.text = if (billDetail.payerAccountType == 5) {
                                        getString(StringRes2.ci_card_number_with_colon) //Card Number
                                    } else {
                                        getString(StringRes2.ci_account_number_with_colon) //Account Number
                                    }

                                    // This masks the account number by keeping the first three and
                                    // last four digits and replacing the middle with ****. For
                                    // example, "1234567890" splits greedily into 123, 456 and 7890
                                    // and gives "123****7890". A number with fewer than seven
                                    // digits does not match and shows unmasked, and an empty or
                                    // null number sets the text to null.
                                    accountView.text = billDetail.bankAccNo
                                        ?.takeIf { str -> !TextUtils.isEmpty(str) }
                                        ?.replace("(\\d{3})(\\d*)(\\d{4})".toRegex(), "$1****$3")

                                    // The payee row hides when the account number is empty,
                                    // matching the null text set just above.
                                    payeeView.visibility = if (TextUtils.isEmpty(billDetail.bankAccNo)) View.GONE else View.VISIBLE

                                    // let returns Unit, which is non-null, so the run fallback
                                    // executes only when fundMethodDesc is null or empty, and the
                                    // text then comes from getBankTypeName(payerAccountType).
                                    billDetail.fundMethodDesc
                                        ?.takeIf { str -> !TextUtils.isEmpty(str) }
                                        ?.let { amountView.text = it }
                                        ?: run { amountView.text = AmountFormatter.getBankTypeName(billDetail.payerAccountType) }

                                    // This is read back from amountView after either path, so the
                                    // bank row hides only when both the description and the type
                                    // name are empty.
                                    bankView.visibility = if (!TextUtils.isEmpty(amountView.text.toString())) View.VISIBLE else View.GONE
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Any mode other than 0 and 1 lands here, for example 2, and expects a
                // BindBankCardDetail payload.
                val receiptActivity: IBaseView = activity
                when (it) {
                    is LoadingState -> receiptActivity.showLoadingDialog(true, true)
                    is ErrorResult -> {
                        receiptActivity.showLoadingDialog(false, true)
                        ToastUtils.showLong(it.error)
                    }
                    is SuccessResult<*> -> {
                        receiptActivity.showLoadingDialog(false, true)
                        val result = it.data as CommonBeanResult<BindBankCardDetail>
                        if (result.isSuccess) {
                            val bankCardDetail = result.data
                            if (bankCardDetail != null) {
                                host.apply {
                                    // payAmount is used with no null fallback, and an updateTime
                                    // of 0 or less leaves footerView unchanged.
                                    feeLabelView.text = AmountFormatter.formatCurrency(bankCardDetail.payAmount, false)
                                    if (bankCardDetail.updateTime > 0L) {
                                        footerView.text = AmountFormatter.formatDateTime(bankCardDetail.updateTime)
                                    }
                                    statusTextView.gone()
                                    // payeeName is written unconditionally here, so an empty name
                                    // blanks statusView, unlike the guarded writes in the other
                                    // modes.
                                    statusView.text = bankCardDetail.payeeName
                                    // The prefixed text targets progressView here, where mode 0
                                    // targets titleBar, and uses the signed-in user's phone
                                    // formatted by formatNumberAfterPrefix.
                                    EventPoster.setPrefixedText(
                                        "JalreVo | ",
                                        AmountFormatter.formatNumberAfterPrefix(BaseApplication.getInstance().user.phoneNumber),
                                        progressView
                                    )

                                    logoView.visible()

                                    // noteView and iconView change only for a non-empty bankName;
                                    // otherwise they keep their earlier state.
                                    if (!bankCardDetail.bankName.isNullOrEmpty()) {
                                        noteView.text = bankCardDetail.bankName
                                        iconView.visible()
                                    }
                                    // The type name always comes from payerAccountType, and
                                    // bankView's visibility then follows whether that name is
                                    // empty.
                                    amountView.text = AmountFormatter.getBankTypeName(bankCardDetail.payerAccountType)
                                    bankView.setVisibleOrGone(!TextUtils.isEmpty(amountView.text.toString()))
                                    // This mode always uses the card number label, whatever
                                    // payerAccountType is.
                                    payerView.text = getString(StringRes2.ci_card_number_with_colon)

                                    // The card number is shown unmasked and only ever makes
                                    // payeeView visible; an empty number leaves both views as they
                                    // were.
                                    bankCardDetail.bankCardNo
                                        ?.takeIf { str -> !TextUtils.isEmpty(str) }
                                        ?.let {
                                            accountView.text = it
                                            payeeView.visible()
                                        }

                                    // Here orderId comes from the response, whereas modes 0 and 1
                                    // read the host's orderId.
                                    if (!TextUtils.isEmpty(bankCardDetail.orderId)) {
                                        dateView.text = bankCardDetail.orderId
                                        receiverNameView.visible()
                                        dateView.visible()
                                    }

                                    if (!TextUtils.isEmpty(bankCardDetail.payId)) {
                                        titleView.text = bankCardDetail.payId
                                        receiverView.visible()
                                        titleView.visible()
                                    }
                                }
                            }
                        } else {
                            // This is the only mode that reports a non-success response, toasting
                            // respMsg after the dialog has been closed.
                            ToastUtils.showLong(result.respMsg)
                        }
                    }
                }
            }
        }
    }
}

/*
 * Shows the details of one send-money trade record and lets the user act on it: cancel it, pay a
 * money request, collect a voucher or apply for balance. processLogic reads orderId and orderType,
 * and closes the screen when orderId is empty. initData connects the view model's three LiveData
 * streams to TradeRecordDetailHandler instances, told apart by index 0, 1 and 2. bindRecordDetail
 * builds the header, the info rows in llContainerMiddle and the fee rows in llFeeDetail from
 * recordDetail. It reads recordDetail, headerModel and the progress and question views from public
 * fields, so these must be set before it runs; an unset one only skips its own part. Every resume
 * after the first queries the record again.
 */
package com.galviza.jalrevo.send_money.ui.activity

import android.content.Context
import android.content.Intent
import router.RouterUtils
import app.sendmoney.recipient.CancelRequestMoneyCall
import app.sendmoney.recipient.CancelVoucherCall
import app.orderresult.IndexedClickListener
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.text.UtilHelpers
import app.date.TransferDisplayUtils
import app.image.ImageRequestOptions
import app.icons.DrawableUtils
import icons.jalrevo.IconResources
import app.account.login.ClickDispatcher as CallbackRef
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.runRequest
import com.growingio.android.debugger.DeferredStartRunnable
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.bean.BillProcessDetail
import com.galviza.jalrevo.core.bean.cashier.CoreCashierPaymentExtra
import com.galviza.jalrevo.core.bean.req.CancelVoucherReq
import com.galviza.jalrevo.custom_view.R as CustomViewR
import com.galviza.jalrevo.custom_view.dialog.VoucherMsgDialog
import com.galviza.jalrevo.custom_view.dialog.SuccessFailBuilder
import com.galviza.jalrevo.custom_view.model.OrderResultAmountStyle1
import com.galviza.jalrevo.custom_view.model.OrderResultAmountStyle2
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.valrebex.ui.activity.ActionClickListener
import com.galviza.jalrevo.valrebex.ui.fragment.ValreBexActionHandler
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.bean.TradeRecordDetailResp
import com.galviza.jalrevo.send_money.databinding.SmTradeRecordDetailActivityBinding
import com.galviza.jalrevo.send_money.ui.dialog.TransferProcessDialog
import com.galviza.jalrevo.send_money.ui.view.BankCustomerServiceView
import com.galviza.jalrevo.send_money.ui.view.TransferDetailQuestionView
import com.galviza.jalrevo.send_money.ui.view.TransferToBankProgressModel
import com.galviza.jalrevo.send_money.ui.view.TransferToFastTransferSafeguardProgressModel
import com.galviza.jalrevo.send_money.ui.view.TransferToJalreVoProgressView
import com.galviza.jalrevo.send_money.viewmodel.TradeRecordViewModel
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import app.view.setMargins
import app.view.setVisibleOrGone
import app.view.visible
import app.view.gone
import app.send.listeners.CashierPreviewIntentBuilder
import app.send.listeners.CollectMoneyDialogListener
import app.send.listeners.TradeDetailClickListener
import app.send.listeners.TradeRecordDetailClickListener
import app.send.listeners.TransferFeeClickListener
import app.send.listeners.TransferDetailBottomListener
import app.send.listeners.TradeRecordDetailHandler

/**
 * The screen is registered under an ARouter path, so it can be opened by route as well as through
 * startActivity. For that reason processLogic also looks for orderId as a query parameter when the
 * intent extra is missing.
 */
@Route(path = "/smorder/detail", name = "03 详情页")
class TradeRecordDetailActivity :
    BaseMvvmVBActivity<TradeRecordViewModel, SmTradeRecordDetailActivityBinding>(),
    View.OnClickListener {
    /**
     * This ends up non-empty after processLogic, because the activity finishes otherwise. It is
     * sent in both cancel requests, passed to the collect-voucher dialog listener and used for the
     * query on later resumes.
     */
    var orderId: String? = null
    /**
     * A value of 1 selects the sender branches in onClick and 2 selects the receiver branches. The
     * default 0 matches neither, so with it the cancel button does nothing.
     */
    var orderType = 0

    /**
     * Both onClick and bindRecordDetail read this. While it is null, the cancel button does
     * nothing and bindRecordDetail only makes the fee section visible.
     */
    var recordDetail: TradeRecordDetailResp.RecordDetail? = null
    /**
     * Tapping the order-status layout opens the process dialog only when this holds a non-empty
     * tips list.
     */
    var billProcessDetail: BillProcessDetail? = null
    /**
     * Every header change in bindRecordDetail (title, amount, logo, status arrow) goes through
     * this model, and each call is skipped while it is null.
     */
    var headerModel: OrderResultHeaderModel? = null
    var jalreVoProgressView: TransferToJalreVoProgressView? = null
    var bankProgressModel: TransferToBankProgressModel? = null
    var questionView: TransferDetailQuestionView? = null
    var safeguardProgressModel: TransferToFastTransferSafeguardProgressModel? = null
    /**
     * The first onResume returns early and only clears this flag. Every later resume, such as
     * coming back from the cashier or the apply-for-balance page, queries the record again so
     * changes made elsewhere show up.
     */
    var firstResume = true
    /**
     * These two hold the last labels that bindRecordDetail worked out for the bill-type row and
     * the single payment-account row. Each bind overwrites them.
     */
    var paymentTypeDesc: String? = ""
    var payTypeDesc: String? = ""

    /**
     * All three observers use the same handler class, and the trailing index 0, 1 or 2 tells it
     * which stream it serves. The receiver's request-money cancel reports into detailData and the
     * sender's voucher cancel into errorData, so results come back through these observers. A null
     * LiveData gets no observer.
     */
    override fun initData() {
        viewModel.tradeRecordData?.observe(this, Observer(TradeRecordDetailHandler(this, this, 0)))
        viewModel.detailData?.observe(this, Observer(TradeRecordDetailHandler(this, this, 1)))
        viewModel.errorData?.observe(this, Observer(TradeRecordDetailHandler(this, this, 2)))
    }

    /**
     * The status bar takes the dark background colour, and its second argument is the inverse of
     * isDarkMode().
     */
    override fun initStatusBar() {
        initStatusBar(colorInt(R.color.ppColorBackgroundDark, this), !isDarkMode())
    }

    /**
     * Only two views send clicks here. The cancel button is registered in setupView. The
     * order-status layout is registered by bindRecordDetail, and only when showProcessBar is set.
     */
    override fun onClick(view: View) {
        when (view.id) {
            // One button serves several actions. The action is picked from orderType and
            // businessType, the same way bindRecordDetail picks the button's label, and a null
            // recordDetail makes the tap a no-op.
            R.id.record_cancel_btn -> recordDetail?.let {
                if (orderType == 1) {
                    // sender
                    if (it.businessType == 5) {
                        // For a sender's voucher (businessType 5), users who should apply for
                        // balance go to that page instead of cancelling. This uses the same check
                        // that set the button text to "apply for balance".
                        if (canApplyForBalance()) {
                            // 申请调账
                            RouterUtils.navigate("/account/ask_apply_for_balance")
                        } else {
                            // caccelVocher
                            showLoadingDialog(true)
                            // The sender cancels with role 1, while the receiver branch below uses
                            // role 2 on the same request type. A loading dialog is shown before
                            // the call.
                            val cancelVoucherReq = CancelVoucherReq()
                            cancelVoucherReq.orderId = orderId
                            cancelVoucherReq.role = 1
                            val model = viewModel
                            // The call's result goes to errorData, which initData observes with
                            // handler index 2.
                            model.runRequest(CancelVoucherCall(cancelVoucherReq, null), model.errorData)
                        }

                    } else if (it.businessType == 4) {
                        // request money
                        val cashierBuilder = CashierPreviewIntentBuilder(this)
                        // For a request-money order (businessType 4), the sender pays through the
                        // cashier preview. Its page code "03" is the same code that appears in the
                        // route name.
                        cashierBuilder.businessType = it.businessType
                        cashierBuilder.orderNo = it.orderNo
                        cashierBuilder.setOrderAmount(it.amount)
                        cashierBuilder.pageCode = "03"
                        cashierBuilder.entryType = "1"
                        // The account-number extra is always added, holding the last ten
                        // characters of recipientPhone, or null when there is no phone. The name
                        // extra is added only when recipientFullName is non-empty.
                        val extras = ArrayList<CoreCashierPaymentExtra>()
                        extras.add(
                            CoreCashierPaymentExtra(
                                getString(R.string.core_account_number),
                                it.recipientPhone?.let { phone -> CommonUtils.lastTenChars(phone) }
                            )
                        )
                        if (!TextUtils.isEmpty(it.recipientFullName)) {
                            extras.add(
                                CoreCashierPaymentExtra(
                                    getString(R.string.core_name),
                                    it.recipientFullName
                                )
                            )
                        }
                        cashierBuilder.setExtras(extras)
                        // Launching the cashier moves the user off this screen. The next onResume
                        // queries the record again, so a new status is shown when they come back.
                        cashierBuilder.launch()
                    }
                } else if (orderType == 2) {
                    // receiver
                    if (it.businessType == 4) {
                        // cancel  -- businessType request money
                        showLoadingDialog(true)
                        // The receiver cancels a money request with role 2, and this result is
                        // posted to detailData (handler index 1) rather than errorData.
                        val cancelVoucherReq = CancelVoucherReq()
                        cancelVoucherReq.orderId = orderId
                        cancelVoucherReq.role = 2
                        val model = viewModel
                        model.runRequest(CancelRequestMoneyCall(cancelVoucherReq, null), model.detailData)

                    } else if (it.businessType == 5) {
                        // For a receiver's voucher, the same balance check applies. Otherwise a
                        // voucher-message dialog with a collect button and a skip option is shown.
                        if (canApplyForBalance()) {
                            // 申请调账
                            RouterUtils.navigate("/account/ask_apply_for_balance")
                        } else {
                            // Collect voucher
                            val dialogTitle =
                                getString(CustomViewR.string.cv_voucher_msg_dialog_title)
                            val buttonName =
                                getString(CustomViewR.string.cv_voucher_msg_dialog_collect_button)
                            // The listener gets the current orderId. If orderId changes later,
                            // this dialog still acts on the id it was built with.
                            val voucherMsgClickListener = CollectMoneyDialogListener(this, orderId)
                            val dialog = VoucherMsgDialog(
                                this,
                                CustomViewR.layout.cv_voucher_msg_dialog
                            )
                            dialog.setmOperation(buttonName)
                            dialog.setmTitle(dialogTitle)
                            dialog.setShowSkip(true)
                            dialog.setOnVoucherMsgClickLister(voucherMsgClickListener)
                            dialog.show()
                        }
                    }
                }
            }
            CustomViewR.id.layout_order_status -> {
                // show process
                billProcessDetail?.tips?.let { tipsList ->
                    if (tipsList.isNotEmpty()) {
                        // The dialog is shown first and then filled with billProcessDetail. The
                        // lines above have just checked that its tips list is non-empty.
                        val dialog = TransferProcessDialog(context = this)
                        dialog.show()
                        dialog.fillData(data = billProcessDetail)
                    }
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            return
        }
        // An empty orderId cannot reach this point, because processLogic finishes the activity
        // first. The check keeps a query with an empty id from being sent anyway.
        if (!TextUtils.isEmpty(orderId)) {
            viewModel.queryTradeRecord(orderId)
        }
    }

    override fun inflateBinding() =
        SmTradeRecordDetailActivityBinding.inflate(
            layoutInflater
        )

    override fun processLogic(bundle: Bundle?) {
        orderId = intent.getStringExtra("orderId")
        // A missing extra gives 0, which turns off every branch of the cancel button.
        orderType =
            intent.getIntExtra("orderType", 0)
        // The intent extra comes first. The query parameter is only consulted when the extra is
        // null or empty.
        if (TextUtils.isEmpty(orderId)) {
            orderId = getQueryParameter("orderId")
        }
        if (TextUtils.isEmpty(orderId)) {
            // The return after finish() stops the deferred start below from being posted for a
            // record that cannot be loaded.
            finish()
            return
        }
        val uiHandler: Handler = getUIHandler()
        // The runnable is posted to the decor view instead of being run here. It therefore
        // executes on a later main-thread pass, after this method and the current setup have
        // returned.
        window.decorView.post(DeferredStartRunnable(uiHandler, 17, this, false))
    }

    /**
     * This appends views and removes none. Rows are added in the order written below, so the order
     * of the code is the order shown on screen. The header logo, the cancel button and the
     * progress views are set near the end, by businessType and orderStatus.
     */
    fun bindRecordDetail() {
        // The fee section is made visible before the null check, so it is shown even when there is
        // no record.
        binding?.llFeeDetail?.setVisibleOrGone(true)
        recordDetail?.let { recordDetail ->
            //标题
            if (TextUtils.isEmpty(recordDetail.recipientFullName)) {
                // Without a recipient name, the title uses the last ten characters of
                // recipientPhone. businessType 16 uses the book-transfer format string instead of
                // the normal one.
                headerModel?.setTitle(getString(
                    if (recordDetail.businessType == 16)
                        R.string.sm_bill_detail_book_transfer_to_s_short
                    else R.string.sm_bill_detail_transfer_to_s_short,
                    recordDetail.recipientPhone?.let { CommonUtils.lastTenChars(it) }
                ))
            } else {
                headerModel?.setTitle(getString(
                    if (recordDetail.businessType == 16)
                        R.string.sm_bill_detail_book_transfer_to_s_short
                    else R.string.sm_bill_detail_transfer_to_s_short,
                    recordDetail.recipientFullName
                ))
            }
            //金额
            headerModel?.setAmount(CommonUtils.formatCurrency(recordDetail.payAmount ?: 0L, false))
            when (recordDetail.orderStatus) {
                1, 13, 6 -> {
                    headerModel?.setAmount(CommonUtils.formatCurrency(recordDetail.payAmount ?: 0L, false))
                }
                5, 15 -> {
                    headerModel?.setAmount(CommonUtils.formatCurrency(recordDetail.payAmount ?: 0L, false))
                }
            }

            //recipient 收款人姓名(+手机号)
            val finalDestinationAccount = SpanUtils().apply {
                // recipientPhone wins over recipientBankAccount, and an empty string is used when
                // both are empty. For example, a phone number of 13 digits gives its last ten, and
                // no phone with an empty bank account gives "".
                val destinationAccount = if (!TextUtils.isEmpty(recordDetail.recipientPhone))
                    recordDetail.recipientPhone?.let { CommonUtils.lastTenChars(it) }
                else if (TextUtils.isEmpty(recordDetail.recipientBankAccount)) ""
                else recordDetail.recipientBankAccount?.let { CommonUtils.lastTenChars(it) }

                // Without a name, the row is a single line such as "BankName | 0123456789". The "
                // | " separator is only inserted when both parts are non-empty.
                if (TextUtils.isEmpty(recordDetail.recipientFullName)) {
                    val destinationAccountStringBuild = StringBuilder()
                    if (!TextUtils.isEmpty(recordDetail.recipientBankName)) destinationAccountStringBuild.append(
                        recordDetail.recipientBankName
                    )
                    if (!TextUtils.isEmpty(destinationAccount)) {
                        if (!TextUtils.isEmpty(destinationAccountStringBuild)) {
                            destinationAccountStringBuild.append(" | ")
                        }
                        destinationAccountStringBuild.append(
                            destinationAccount
                        )
                    }
                    append(destinationAccountStringBuild)
                } else {
                    // With a name, the name is the first line. The bank and account line follows
                    // only if it is non-empty.
                    append(recordDetail.recipientFullName ?: "")
                        .apply {
                            val destinationAccountStringBuild = StringBuilder()
                            if (!TextUtils.isEmpty(recordDetail.recipientBankName)) {
                                destinationAccountStringBuild.append(recordDetail.recipientBankName)
                            }
                            if (!TextUtils.isEmpty(destinationAccount)) {
                                if (!TextUtils.isEmpty(destinationAccountStringBuild)) {
                                    destinationAccountStringBuild.append(" | ")
                                }
                                destinationAccountStringBuild.append(
                                    destinationAccount
                                )
                            }
                            if (!TextUtils.isEmpty(destinationAccountStringBuild)) {
                                // SpanUtils styles the segment appended last, so only the bank and
                                // account line gets the normal text colour and the name keeps the
                                // default style.
                                appendLine().append(destinationAccountStringBuild).setForegroundColor(
                                    colorInt(R.color.ppColorTextNormal, this@TradeRecordDetailActivity)
                                )
                            }
                        }
                }
            }
            // create() turns the spans into the CharSequence shown as the recipient row's value.
            addItem(
                getString(R.string.core_recipient),
                finalDestinationAccount.create()
            )


            if (!TextUtils.isEmpty(recordDetail.shopName)) {
                addItem(getString(R.string.sm_shop_name), recordDetail.shopName)
            }
            if (!TextUtils.isEmpty(recordDetail.payeeQRAccountNo)) {
                // The QR card number is cut to its last ten characters, like every other account
                // number on this screen.
                addItem(
                    getString(R.string.sm_qr_card_no),
                    recordDetail.payeeQRAccountNo?.let { CommonUtils.lastTenChars(it) }
                )
            }
            if (!TextUtils.isEmpty(recordDetail.partnerAccountNo)) {
                // The label depends on businessType: 11 uses the partner account label, 13 and 14
                // use the merchant label, and any other type uses the plain account label.
                addItem(
                    when (recordDetail.businessType) {
                        11 -> getString(
                            R.string.core_partner_account_id
                        )
                        13, 14 -> getString(
                            R.string.core_merchant_account_id
                        )
                        else -> getString(
                            R.string.core_account
                        )
                    },
                    recordDetail.partnerAccountNo?.let { CommonUtils.lastTenChars(it) }
                )
            }

            // The session id row appears only for businessType 3, 9 or 16, with orderStatus 3 or
            // 5, and a non-empty channelTransactionId.
            if ((recordDetail.businessType == 9
                        || recordDetail.businessType == 3
                        || recordDetail.businessType == 16)
                && (recordDetail.orderStatus == 3 || recordDetail.orderStatus == 5)
                && !TextUtils.isEmpty(recordDetail.channelTransactionId)
            ) {
                // session id is shown split into two halves
                val sessionId =
                    recordDetail.channelTransactionId?.substring(0, recordDetail.channelTransactionId?.length?.div(2) ?: 0) ?: ""
                // The id is cut at length / 2 using integer division. A 7-character id becomes its
                // first 3 and last 4 characters, which are shown on two lines.
                val sessionId1 =
                    recordDetail.channelTransactionId?.substring(recordDetail.channelTransactionId?.length?.div(2) ?: 0) ?: ""
                val sessionIds = arrayOf(sessionId, sessionId1)
                // Layout type 1003 makes addItem attach a copy listener to this row.
                addItem(
                    getString(R.string.sm_session_id),
                    "${sessionIds[0]}\n${sessionIds[1]}",
                    layoutType = 1003
                )

                // The customer-service view is only created inside the session-id block, so it
                // needs that block's conditions as well as non-empty tips. It is added right after
                // the session row.
                if (!TextUtils.isEmpty(recordDetail.customerServiceTips)) {
                    val bankCustomerServiceView =
                        BankCustomerServiceView(this).apply {
                            setServiceTips(
                                recordDetail.customerServiceTips,
                                recordDetail.customerServiceHighlightText
                            )
                            callback = TradeRecordDetailClickListener(this@TradeRecordDetailActivity)
                        }
                    binding?.llContainerMiddle?.addView(bankCustomerServiceView)
                    // setMargins runs after addView, so the view already has layout params from
                    // llContainerMiddle to change. The left margin is negative 10dp.
                    bankCustomerServiceView.setMargins(
                        -ScreenUtils.dip2px(10F),
                        ScreenUtils.dip2px(8F),
                        ScreenUtils.dip2px(8F),
                        0
                    )
                }
            }

            /**
             * 交易备注
             * 交易备注优先recipientRemark
             */
            if (!TextUtils.isEmpty(recordDetail.recipientRemark)) {
                // At most one notes row is shown, using the sender's remark only when the
                // recipient's remark is empty.
                addItem(getString(R.string.core_notes), recordDetail.recipientRemark)
            } else if (!TextUtils.isEmpty(recordDetail.senderRemark)) {
                addItem(getString(R.string.core_notes), recordDetail.senderRemark)
            }
            if (recordDetail.businessType == 10) {
                // businessType 10 adds a second, remark row holding fixed English text followed by
                // the QR card number's last ten characters.
                if (!TextUtils.isEmpty(recordDetail.payeeQRAccountNo)) {
                    addItem(
                        getString(R.string.core_remark),
                        UtilHelpers.concatTwoStrings(
                            "Transfer to QR Card \nNo.",
                            recordDetail.payeeQRAccountNo?.let { CommonUtils.lastTenChars(it) }
                        )
                    )
                }
            }
            //交易时间
            if (recordDetail.orderStatus == 5
                || recordDetail.orderStatus == 6
                || recordDetail.orderStatus == 13
                || recordDetail.orderStatus == 12
                || recordDetail.orderStatus == 11
                || recordDetail.orderStatus == 14
            ) {
                // orderStatus 5, 6, 11, 12, 13 and 14 show the completion time from updateTime.
                // Any other status shows createTime. A null time is formatted as 0L.
                addItem(
                    getString(R.string.core_completion_time),
                    CommonUtils.formatDateTimeWithSeconds(recordDetail.updateTime ?: 0L)
                )
            } else {
                addItem(
                    getString(R.string.core_create_time),
                    CommonUtils.formatDateTimeWithSeconds(recordDetail.createTime ?: 0L)
                )
            }
            // The row depends only on senderPhone being non-empty, and senderFullName is passed to
            // the format string as it is.
            if (!TextUtils.isEmpty(recordDetail.senderPhone)) {
                // 付款人信息
                addItem(
                    getString(R.string.sm_bill_detail_sender_info),
                    getString(
                        R.string.sm_bill_detail_name_and_phone,
                        recordDetail.senderFullName,
                        recordDetail.senderPhone?.let { CommonUtils.lastTenChars(it) }
                    )
                )
            }
            // The order number row also uses layout 1003, so it can be copied.
            if (!TextUtils.isEmpty(recordDetail.orderNo)) {
                addItem(
                    getString(R.string.core_receipt_transaction_id),
                    recordDetail.orderNo,
                    layoutType = 1003
                )
            }
            // The 2-hour assurance row appears only when earlyRefundGuarantee is 2. It shows an
            // icon followed by a space and earlyRefundDesc.
            if (recordDetail.earlyRefundGuarantee == 2) {
                addItem(
                    getString(R.string.sm_2_hours_assurance),
                    SpanUtils().appendImage(R.drawable.sm_ic_early_refund_effect)
                        .append(" " + recordDetail.earlyRefundDesc)
                        .create()
                )
            }
            // 转账说明
            if (!TextUtils.isEmpty(recordDetail.transferApplication)) {
                addItem(
                    getString(R.string.sm_transaction_application),
                    recordDetail.transferApplication
                )
            }
            //账户
            paymentTypeDesc = recordDetail.paymentTypeDesc
            // A server-sent paymentTypeDesc is used as it is. Only an empty one falls back to a
            // label picked by businessType, with the app's own transfer label as the default.
            if (TextUtils.isEmpty(paymentTypeDesc)) {
                paymentTypeDesc = when (recordDetail.businessType) {
                    3 -> getString(R.string.sm_money_transfer_bank_account)
                    9 -> getString(R.string.sm_money_transfer_mmo)
                    11 -> getString(R.string.sm_money_transfer_cash_out)
                    13 -> getString(R.string.sm_money_transfer_to_merchant)
                    else -> getString(R.string.sm_money_transfer_jalrevo)
                }
            }
            // The returned row is kept so that businessType 7 and 8 can relabel it as a revoke
            // further down.
            val accountModel =
                addItem(
                    getString(R.string.core_bill_detail_bill_type),
                    paymentTypeDesc
                )

            // With no paymentMethods there is one account row labelled from payTypeDesc. Otherwise
            // each method gets its own row, and only the first carries the account label.
            if (recordDetail.paymentMethods.isNullOrEmpty()) {
                payTypeDesc = recordDetail.payTypeDesc
                if (TextUtils.isEmpty(payTypeDesc)) {
                    // For payType 1 and any unknown payType, the label is the balance string, and
                    // payType 2 builds a bank label. The other fixed strings come from the
                    // application context, not from this activity.
                    payTypeDesc = when (recordDetail.payType) {
                        1 ->
                            BaseApplication.getContext().getString(R.string.sm_confirm_balance)
                        2 -> {
                            val bankName = recordDetail.senderBankName
                            val bankCard = recordDetail.senderBankCard
                            if (!TextUtils.isEmpty(bankName) || !TextUtils.isEmpty(
                                    bankCard
                                )
                            ) {
                                when {
                                    // The outer check ensures at least one of bankName and
                                    // bankCard is non-empty, so when bankCard is empty bankName is
                                    // not. A 15-character bank name is cut to 12 characters.
                                    TextUtils.isEmpty(bankCard) -> if (bankName!!.length > 12) bankName.substring(
                                        0,
                                        12
                                    ) else bankName
                                    // With only a card, the label is "**** " followed by the
                                    // suffix from CommonUtils.lastFourChars.
                                    TextUtils.isEmpty(bankName) -> "**** ${CommonUtils.lastFourChars(
                                        bankCard
                                    )}"
                                    else -> {
                                        // Both values are non-empty here. A bank name longer than
                                        // 12 characters becomes its first 12 characters plus "...
                                        // (**** " and the card suffix. A shorter name is followed
                                        // directly by "(**** ".
                                        if (bankName!!.length > 12) {
                                            bankName.substring(0, 12) + "... " + "(**** ${CommonUtils.lastFourChars(
                                                bankCard
                                            )})"
                                        } else {
                                            bankName + "(**** ${CommonUtils.lastFourChars(
                                                bankCard
                                            )})"
                                        }
                                    }
                                }
                            } else
                                BaseApplication.getContext().resources.getString(R.string.sm_bank_card_payment_method)

                        }
                        7 -> {
                            val bankName = recordDetail.senderBankName
                            val bankCard = recordDetail.senderBankCard
                            // payType 7 uses the generic bank account label only when both bank
                            // name and card are empty. Otherwise CommonUtils.maskIdWithSuffix
                            // builds the label.
                            if (TextUtils.isEmpty(bankName) && TextUtils.isEmpty(bankCard))
                                BaseApplication.getContext().resources.getString(R.string.core_bank_account)
                            else CommonUtils.maskIdWithSuffix(bankName, bankCard)
                        }
                        11 ->
                            BaseApplication.getContext().resources.getString(R.string.sm_mobile_wallet_payment_method)

                        18 ->
                            BaseApplication.getContext().resources.getString(R.string.core_ok_card)

                        40 ->
                            BaseApplication.getContext().resources.getString(R.string.core_jalrevo_payment_cash_box)

                        else -> BaseApplication.getContext().getString(R.string.sm_confirm_balance)
                    }
                }
                addItem(
                    getString(R.string.sm_bill_detail_account),
                    payTypeDesc
                )
            } else {
                // These rows are added straight to llContainerMiddle, not through addItem. They
                // get layout 1004 and a click listener when jumpUrl is non-empty, and layout 1002
                // with no listener otherwise.
                recordDetail.paymentMethods?.forEachIndexed { index, paymentMethodComb ->
                    val paymentLeft =
                        if (index == 0) getString(R.string.sm_bill_detail_account) else ""
                    val paymentRight = paymentMethodComb.paymentMethod
                    val action =
                        if (paymentMethodComb.jumpUrl.isNullOrEmpty()) null else ActionClickListener(
                            15, this, paymentMethodComb
                        )
                    val layoutType =
                        if (paymentMethodComb.jumpUrl.isNullOrEmpty()) 1002 else 1004
                    val itemModel = OrderResultItemModel(this, layoutType, paymentLeft, paymentRight)
                    if (action != null) {
                        itemModel.setOnClickListener(IndexedClickListener(1, action))
                    }
                    binding?.llContainerMiddle?.addView(itemModel)
                }
            }

            //转账金额
            addAmountItem(
                getString(R.string.sm_transfer_amount),
                TransferDisplayUtils.formatAmount(recordDetail.amount)
            )

            // Each tax gets its own amount row. A positive underlineTax is shown struck through in
            // the assist colour, followed by the real tax. For example, 500 and 300 show a struck
            // 500, a space, then 300.
            recordDetail.transferTaxes?.takeIf { it.isNotEmpty() }?.forEach {
                val sb1 = SpanUtils()
                if ((it.underlineTax ?: 0L) > 0L) {
                    sb1.append(TransferDisplayUtils.formatAmount(it.underlineTax ?: 0L))
                        .setForegroundColor(colorInt(R.color.ppColorTextAssist, this))
                        .setStrikethrough()
                        .append(" ")
                }
                sb1.append(TransferDisplayUtils.formatAmount(it.tax ?: 0L))
                // The tips icon is shown only when the tax has sub-taxes. addAmountItem drops the
                // listener when the icon is hidden.
                addAmountItem(
                    it.taxName,
                    sb1.create(),
                    !it.subTaxList.isNullOrEmpty(),
                    listener = TransferFeeClickListener(this, it, 1)
                )
            }

            //Cybersecurity Fee
            if (recordDetail.csLevyFee > 0 || recordDetail.platformCsLevyFee > 0) {
                // Unlike the tax rows, the struck-through platform fee comes after the charged
                // csLevyFee. The row appears when either of the two fees is positive.
                val sb = SpanUtils().append(TransferDisplayUtils.formatAmount(recordDetail.csLevyFee))
                if (recordDetail.platformCsLevyFee > 0) {
                    sb.append(" ")
                        .append(TransferDisplayUtils.formatAmount(recordDetail.platformCsLevyFee))
                        .setStrikethrough()
                        .setForegroundColor(colorInt(R.color.ppColorTextAssist, this))
                }
                // The info icon and its listener depend on csLevyFeeJumpUrl being non-empty.
                addAmountItem(
                    getString(R.string.sm_bill_detail_cybersecurity_fee),
                    sb.create(),
                    !recordDetail.csLevyFeeJumpUrl.isNullOrEmpty(),
                    listener = TradeDetailClickListener(this, recordDetail, 1)
                )
            }
            // The assurance fee row needs both a positive fee and earlyRefundGuarantee equal to 2.
            if (recordDetail.earlyRefundPayerFee > 0 && recordDetail.earlyRefundGuarantee == 2) {
                addAmountItem(
                    getString(R.string.sm_2_hours_assurance_service_fee),
                    TransferDisplayUtils.formatAmount(recordDetail.earlyRefundPayerFee),
                )
            }
            //点券抵扣
            if (recordDetail.deductPoint > 0) {
                // Deducted points get a "-" sign and earned points further down get a "+" sign.
                // Both go through UtilHelpers.concatLongAndString.
                addAmountItem(
                    getString(R.string.sm_bill_detail_used_points),
                    UtilHelpers.concatLongAndString(recordDetail.deductPoint, "-")
                )
            }

            //returnBonus
            if ((recordDetail.returnBonus ?: 0L) > 0L) {
                // The bonus is shown as a data size through AppCommonUtils.formatDataSize, not as
                // money.
                addAmountItem(
                    getString(CustomViewR.string.cv_all_data_bonus_earned),
                    AppCommonUtils.formatDataSize(recordDetail.returnBonus ?: 0L),
                )
            }

            //赚话费
            if (recordDetail.redeemPoint > 0) {
                addAmountItem(
                    getString(R.string.sm_bill_detail_earned_points),
                    UtilHelpers.concatLongAndString(recordDetail.redeemPoint, "+")
                )
            }

            // cash earned
            if (recordDetail.cashEarned > 0) {
                addAmountItem(
                    getString(R.string.core_cash_earned),
                    CommonUtils.formatCurrency(recordDetail.cashEarned, false)
                )
            }

            //优惠折扣
            if ((recordDetail.couponAmount ?: 0L) > 0L) {
                // Coupon and discount rows show only for positive amounts. Their value is the
                // formatted amount with a leading "-".
                addAmountItem(
                    getString(R.string.sm_bill_detail_coupon),
                    "-" + CommonUtils.formatCurrency(
                        recordDetail.couponAmount ?: 0L,
                        false
                    )
                )
            }
            //优惠折扣
            if ((recordDetail.discountAmount ?: 0L) > 0L) {
                addAmountItem(
                    getString(R.string.core_discount),
                    "-" + CommonUtils.formatCurrency(
                        recordDetail.discountAmount ?: 0L, false
                    )
                )
            }
            //实际付款
            val actualPayment =
                OrderResultAmountStyle2(
                    context = this,
                    resKeyStr = getString(R.string.sm_payment_amount),
                    resValueStr = TransferDisplayUtils.formatAmount(recordDetail.payAmount ?: 0L),
                )
            // The payment-amount row is always added last to llFeeDetail. It uses a different
            // amount style from the rows above it.
            binding?.llFeeDetail?.addView(actualPayment)

            // businessType 7 and 8 show the payAmount with a space in the header and change the
            // bill-type row, kept in accountModel, to the revoke label.
            if (recordDetail.businessType == 7 || recordDetail.businessType == 8) {
                setHeadImage(recordDetail.recipientHeadImage)
                headerModel?.setAmount(CommonUtils.formatCurrencyWithSpace(recordDetail.payAmount ?: 0L))
                paymentTypeDesc = getString(R.string.sm_bill_detail_revoke)
                accountModel.setItemValue(paymentTypeDesc)
            }
            //send money
            else if (recordDetail.businessType == 3
                || recordDetail.businessType == 9
                || recordDetail.businessType == 16
            ) {
                // Bank transfers (3, 9 and 16) use the bank's logo URL in the header, not the
                // recipient's avatar.
                setHeadImage(recordDetail.recipientBankUrl)

            } else if (recordDetail.businessType == 5) {
                setHeadImage(recordDetail.recipientHeadImage)
                // A voucher in status 3 shows the button with the apply-for-balance or cancel
                // label, which matches the branches in onClick. Any other status hides the button.
                if (recordDetail.orderStatus == 3) {
                    if (canApplyForBalance()) {
                        binding?.recordCancelBtn?.setText(R.string.core_apply_for_balance)
                        binding?.recordCancelBtn?.visibility = View.VISIBLE
                    } else {
                        // 展示可撤销按钮
                        binding?.recordCancelBtn?.setText(R.string.sm_bill_detail_cancel_action)
                    }
                    binding?.recordCancelBtn?.visibility = View.VISIBLE
                    headerModel?.setAmount(CommonUtils.formatCurrencyWithSpace(recordDetail.payAmount ?: 0L))
                } else if (recordDetail.orderStatus > 3) {
                    binding?.recordCancelBtn?.visibility = View.GONE
                    headerModel?.setAmount(CommonUtils.formatCurrencyWithSpace(recordDetail.payAmount ?: 0L))
                } else {
                    binding?.recordCancelBtn?.visibility = View.GONE
                    headerModel?.setAmount(CommonUtils.formatCurrencyWithSpace(recordDetail.payAmount ?: 0L))
                }
            } else if (recordDetail.businessType == 4) {
                setHeadImage(recordDetail.recipientHeadImage)
                // For requests this replaces the transfer title set at the top of this method with
                // the request-from title.
                headerModel?.setTitle(getString(
                    R.string.sm_bill_detail_request_from_s,
                    recordDetail.recipientFullName
                ))
                when (recordDetail.orderStatus) {
                    // Status 2 turns the button into a send-money button with the next-button
                    // background and base text colour. The header then shows the requested amount,
                    // not payAmount.
                    2 -> {
                        binding?.recordCancelBtn?.setText(R.string.core_send_money)
                        binding?.recordCancelBtn?.setBackgroundResource(R.drawable.core_next_btn_selector_corner_12dp_bg)
                        binding?.recordCancelBtn?.setTextColor(ContextCompat.getColor(this, R.color.ppColorTextBase))
                        binding?.recordCancelBtn?.visibility = View.VISIBLE
                        headerModel?.setAmount(CommonUtils.formatCurrencyWithSpace(recordDetail.amount))
                    }
                    // Status 5 shows payAmount. Every other status shows amount, and in both cases
                    // the button is hidden.
                    5 -> {
                        // no button
                        binding?.recordCancelBtn?.visibility = View.GONE
                        headerModel?.setAmount(CommonUtils.formatCurrencyWithSpace(recordDetail.payAmount ?: 0L))
                    }
                    else -> {
                        // no button
                        binding?.recordCancelBtn?.visibility = View.GONE
                        headerModel?.setAmount(CommonUtils.formatCurrencyWithSpace(recordDetail.amount))
                    }
                }
            } else if (recordDetail.businessType == 6) {

                // businessType 6 loads the recipient image straight into the header's logo view,
                // with the mobile-wallet icon as the placeholder, and skips setHeadImage.
                val mobileWalletLogo =
                    headerModel?.findViewById<ImageView>(CustomViewR.id.iv_order_result_logo)
                CommonUtils.loadImageWithRequestOptions(
                    mobileWalletLogo,
                    recordDetail.recipientHeadImage,
                    ImageRequestOptions.iconOptions(CustomViewR.drawable.cv_mobile_wallet_icon)
                )
            } else
                setHeadImage(recordDetail.recipientHeadImage)
            //转账修复
            recordDetail.orderCompensate?.let { orderCompensateBean ->
                if (orderCompensateBean.showCompensate == true) {
                    // The compensation view is only ever made visible here. Nothing in this method
                    // hides it again.
                    jalreVoProgressView?.visible()
                    jalreVoProgressView?.setData(orderCompensateBean)
                }
            }
            // Both views are hidden first and shown again only when orderStatusInfo supplies data,
            // so a second bind does not keep the previous state.
            bankProgressModel?.gone()
            questionView?.gone()

            // Inside run, this refers to orderStatusInfo. That is why the activity has to be named
            // in full when it is set as the click listener.
            recordDetail.orderStatusInfo?.run {
                faqLinkList?.takeIf { it.size > 0 }?.let {
                    questionView?.visible()
                    questionView?.setData(it)
                }

                // With showProcessBar set, the status arrow appears and the status layout sends
                // taps to onClick, which opens the process dialog. The bank progress view is also
                // shown when tips are present.
                if (showProcessBar) {
                    headerModel?.orderStatusArrow?.visible()
                    headerModel?.orderStatusLayout?.setOnClickListener(this@TradeRecordDetailActivity)
                    tips?.takeIf { it.size > 0 }?.let {
                        bankProgressModel?.visible()
                        bankProgressModel?.updateProgress(it, true)
                    }
                } else {
                    headerModel?.orderStatusArrow?.gone()
                }
            }
        }
    }

    /**
     * A null url sets the default avatar resource. Any non-null url, including an empty one, goes
     * to loadLogoCropped.
     */
    fun setHeadImage(url: String?) {
        url?.run {
            headerModel?.loadLogoCropped(url)
        } ?: headerModel?.setLogoResource(CustomViewR.drawable.cv_avatar_default)
    }

    override fun setupView() {
        super.setupView()
        // The first right-hand title-bar icon is a 24-size customer-service drawable tinted with
        // the primary text colour.
        binding?.titleBar?.rightImageView1?.setImageDrawable(
            DrawableUtils.createIconDrawable(
                this,
                IconResources.pay_CustomerService,
                colorInt(R.color.ppColorTextPrimary, this),
                null,
                24f
            )
        )
        // The title-bar icon and the bottom transfer-detail model get their own listener objects,
        // not this activity.
        binding?.titleBar?.setRightImageView1ClickListener(CallbackRef(this, 9))
        binding?.modelTransferDetailBottom?.setOnTransferDetailBottomModelListener(TransferDetailBottomListener(this))

        // Only the cancel button is registered here. The order-status layout is registered later
        // by bindRecordDetail.
        binding?.recordCancelBtn?.setOnClickListener(this)
    }

    /**
     * Builds one amount row, appends it to llFeeDetail and returns it so the caller can change it
     * later.
     */
    fun addAmountItem(
        leftValue: String?,
        rightValue: CharSequence?,
        tipsVisibility: Boolean = false,
        listener: View.OnClickListener? = null
    ): OrderResultAmountStyle1 {
        val itemModel = OrderResultAmountStyle1(
            this,
            leftValue,
            rightValue
        )
        itemModel.setTipsIconVisibility(if (tipsVisibility) View.VISIBLE else View.GONE)
        // A listener is attached to the tips icon only while the icon is visible. If
        // tipsVisibility is false, any listener passed in is dropped.
        if (listener != null && tipsVisibility) {
            itemModel.getAmountItemTipsIv().setOnClickListener(IndexedClickListener(0, listener))
        }
        binding?.llFeeDetail?.addView(itemModel)
        return itemModel
    }

    /**
     * Builds one info row in llContainerMiddle and returns it. The default layout 1002 is a plain
     * row, and 1003 also gets a copy listener.
     */
    fun addItem(
        itemName: String?,
        itemValue: CharSequence?,
        layoutType: Int = 1002
    ): OrderResultItemModel {
        val itemModel = OrderResultItemModel(
            this,
            layoutType,
            itemName, itemValue
        )
        // The key's right icon and the bottom description are cleared for every row added here.
        // Payment-method rows added directly in bindRecordDetail skip this.
        itemModel.setItemKeyRightIconVisibility(false)
        itemModel.setBottomDesc("")
        // 1003: item with copy action
        if (layoutType == 1003) {
            itemModel.setOnCopyListener(
                ValreBexActionHandler(7)
            )
        }
        binding?.llContainerMiddle?.addView(itemModel)
        return itemModel
    }

    /**
     * Returning false lets this screen follow the system night mode, which initStatusBar also
     * reads through isDarkMode().
     */
    override fun isForceNoNightMode(): Boolean {
        return false
    }

    companion object {
        /**
         * [addItem] for the split-out handlers: a [layoutType] of 0 takes the default layout.
         * [defaultsMask] is the compiled form's mask and is not read.
         */
        @JvmStatic
        fun addItem(
            activity: TradeRecordDetailActivity,
            itemName: String?,
            itemValue: CharSequence?,
            layoutType: Int,
            defaultsMask: Int
        ): OrderResultItemModel =
            activity.addItem(itemName, itemValue, if (layoutType == 0) 1002 else layoutType)

        @JvmStatic
        @JvmOverloads
        fun startActivity(context: Context, orderId: String?, orderType: Int = 0) {
            context.startActivity(
                Intent(context, TradeRecordDetailActivity::class.java)
                    .putExtra("orderId", orderId)
                    .putExtra("orderType", orderType)
            )
        }

        /**
         * Success and failure use the same builder and differ only in applySuccess or applyFail.
         * Both pass 2000 to build.
         */
        fun showResultDialog(mActivity: TradeRecordDetailActivity, isSuccess: Boolean) {
            if (isSuccess) {
                SuccessFailBuilder(mActivity).apply {
                    applySuccess()
                    build(2000)
                }
            } else {
                SuccessFailBuilder(mActivity).apply {
                    applyFail()
                    build(2000)
                }
            }
        }

        /**
         * Returns false when there is no current user. It lives in the companion, so the
         * activity's onClick and bindRecordDetail call it without a qualifier.
         */
        fun canApplyForBalance(): Boolean {
            return BaseApplication.getInstance().user?.shouldApplyForBalance() == true
        }

    }

}

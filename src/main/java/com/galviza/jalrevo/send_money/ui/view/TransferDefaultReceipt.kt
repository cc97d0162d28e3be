/*
 * Fills a vertical receipt card from one transfer record. setData picks a bank label and an
 * account format by business type, joins them into one recipient line, and writes the amount,
 * sender, type, remark, order number, channel id and date into views of the inflated layout. The
 * remark, transaction id and session id rows are switched on only when their value is present;
 * otherwise they keep their current visibility.
 */
package com.galviza.jalrevo.send_money.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.send_money.bean.TradeRecordDetailResp
import app.view.gone
import app.view.visible
import app.resources8.LayoutIds
import app.resources8.StringResources
import app.resources8.ViewIds
import app.util.CommonUtils as AmountFormatter
import app.util.AppCommonUtils
import com.galviza.jalrevo.core.util.AccountNoFormatter

class TransferDefaultReceipt @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT
) : LinearLayout(context, attrs, defStyleAttr) {


    companion object {
        private const val DEFAULT = 0
    }

    /**
     * The lookups are lazy, so findViewById runs on first use, after init has inflated the layout.
     * An eager lookup would run before init, return null and fail the non-null TextView type.
     */
    private val tvSessionId: TextView by lazy { findViewById<TextView>(ViewIds.tv_session_id) }
    private val tvSessionIdTitle: TextView by lazy { findViewById<TextView>(ViewIds.tv_session_id_title) }
    private val tvTransactionId: TextView by lazy { findViewById<TextView>(ViewIds.tv_transaction_id) }
    private val tvTransactionIdTitle: TextView by lazy { findViewById<TextView>(ViewIds.tv_transaction_id_title) }
    private val tvRemark: TextView by lazy { findViewById<TextView>(ViewIds.tv_remark) }
    private val tvRemarkTitle: TextView by lazy { findViewById<TextView>(ViewIds.tv_remark_title) }
    private val tvTransactionType: TextView by lazy { findViewById<TextView>(ViewIds.tv_transaction_type) }
    private val tvSenderAccount: TextView by lazy { findViewById<TextView>(ViewIds.tv_sender_account) }
    private val tvSenderName: TextView by lazy { findViewById<TextView>(ViewIds.tv_sender_name) }
    private val tvRecipientAccount: TextView by lazy { findViewById<TextView>(ViewIds.tv_recipient_account) }
    private val tvRecipientName: TextView by lazy { findViewById<TextView>(ViewIds.tv_recipient_name) }
    private val tvDate: TextView by lazy { findViewById<TextView>(ViewIds.tv_date) }
    private val tvRecipientDesc: TextView by lazy { findViewById<TextView>(ViewIds.tv_recipient_desc) }
    private val strAmount: TextView by lazy { findViewById<TextView>(ViewIds.str_amount) }



    init {
        // Inflates the layout's children into this view itself, which is where the lazy lookups
        // above search.
        inflate(context, LayoutIds.sm_layout_transfer_default_receipt, this)
        orientation = VERTICAL
        setBackgroundResource(DrawableIds.cv_receipt_bg_2)
    }

    /**
     * A null record returns at once and leaves every view untouched. Most sections write only when
     * their source value is non-empty, so a missing field keeps the view's earlier text.
     */
    fun setData(data: TradeRecordDetailResp.RecordDetail?) {
        data ?: return
        val recipientInfoBuilder = StringBuilder()
        var bankName = ""
        // For the listed types, a null bank name becomes empty. Any other type gets the app's own
        // name string. An empty result adds no " | " prefix.
        bankName = when (data.businessType) {
            // these business types show the recipient bank name
            3, 9, 16 -> {
                data.recipientBankName ?: ""
            }
            else -> {
                context.getString(StringResources.sm_jalrevo_text)
            }
        }
        if (!TextUtils.isEmpty(bankName)) {
            recipientInfoBuilder.append(bankName).append(" | ")
        }

        // Types 3, 9 and 16 format recipientBankAccount in groups of four, and 11, 13 and 14
        // format partnerAccountNo the same way. Type 10 uses the QR formatter. Any other type uses
        // the recipient phone, or null when there is none.
        val recipientAccount: String? = when (data.businessType) {
            3 -> {
                AppCommonUtils.formatGroupsOfFour(data.recipientBankAccount)
            }
            16 -> {
                AppCommonUtils.formatGroupsOfFour(data.recipientBankAccount)
            }
            13 -> {
                AppCommonUtils.formatGroupsOfFour(data.partnerAccountNo)
            }
            14 -> {
                AppCommonUtils.formatGroupsOfFour(data.partnerAccountNo)
            }
            9 -> {
                AppCommonUtils.formatGroupsOfFour(data.recipientBankAccount)
            }
            // QR scan to pay
            10 -> {
                AccountNoFormatter.formatQrCardNo(data.payeeQRAccountNo)
            }
            11 -> {
                AppCommonUtils.formatGroupsOfFour(data.partnerAccountNo)
            }
            //直接显示手机号
            else -> {
                data.recipientPhone?.let { AmountFormatter.formatPhone(it) }
            }
        }
        if (!TextUtils.isEmpty(recipientAccount)) {
            recipientInfoBuilder.append(recipientAccount)
        }
        // Example: type 3 with bank name B and formatted account A builds "B | A". Another type
        // with no phone builds the app name followed by " | ". With a full name, the built line
        // goes on the account row, which is then shown; without one, it takes the name row
        // instead.
        if (!TextUtils.isEmpty(data.recipientFullName)) {
            tvRecipientName.text = data.recipientFullName
            tvRecipientAccount.text = recipientInfoBuilder
            tvRecipientAccount.visible()
        } else {
            tvRecipientName.text = recipientInfoBuilder
        }

        // Unlike the rows below, the description row is also hidden when its value is empty.
        if (!TextUtils.isEmpty(data.receiptDesc)) {
            tvRecipientDesc.visible()
            tvRecipientDesc.text = data.receiptDesc
        } else {
            tvRecipientDesc.gone()
        }

        // A zero or negative amount leaves the amount text unchanged.
        if (data.amount > 0) {
            strAmount.text = AmountFormatter.formatAmount(data.amount, false)
        }

        // With a sender name, the masked phone goes on the account line under it; without one, the
        // phone takes the name line. Either way it is prefixed "JalreVo | ".
        if (!TextUtils.isEmpty(data.senderFullName)) {
            tvSenderName.text = data.senderFullName
            if (!TextUtils.isEmpty(data.senderPhone)) {
                tvSenderAccount.text = "JalreVo | " + data.senderPhone?.let { AmountFormatter.maskPhone(it) }
            }
        } else {
            if (!TextUtils.isEmpty(data.senderPhone)) {
                tvSenderName.text = "JalreVo | " + data.senderPhone?.let { AmountFormatter.maskPhone(it) }
            }
        }
        // Written unconditionally, so a null type name clears the text.
        tvTransactionType.text = data.transTypeName

        if ((!TextUtils.isEmpty(data.senderRemark))) {
            tvRemark.text = data.senderRemark
            tvRemarkTitle.visibility = View.VISIBLE
            tvRemark.visibility = View.VISIBLE
        }

        if (!TextUtils.isEmpty(data.orderNo)) {
            tvTransactionId.text = data.orderNo
            tvTransactionIdTitle.visibility = View.VISIBLE
            tvTransactionId.visibility = View.VISIBLE
        }

        if (!TextUtils.isEmpty(data.channelTransactionId)) {
            var channelTransactionId = data.channelTransactionId
            // Ids longer than 15 characters are split after the 15th. For example, a 20-character
            // id shows 15 characters, a line break, then the last 5.
            if ((channelTransactionId?.length ?: 0) > 15) {
                channelTransactionId =
                    channelTransactionId?.substring(0, 15) + "\n" + channelTransactionId?.substring(
                        15
                    )
            }
            tvSessionId.text = channelTransactionId
            tvSessionIdTitle.visibility = View.VISIBLE
            tvSessionId.visibility = View.VISIBLE
        }

        // A null or non-positive createTime leaves the date as it was.
        if ((data.createTime ?: 0L) > 0L) {
            tvDate.text = AmountFormatter.formatDateTime(data.createTime ?: 0L)
        }
    }
}

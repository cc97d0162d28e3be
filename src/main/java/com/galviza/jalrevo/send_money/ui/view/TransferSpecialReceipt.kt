/*
 * Renders a transfer receipt card inside a FrameLayout. The constructor inflates the layout and
 * sets up a note field that always keeps a fixed indent prefix. setData writes the sender, amount,
 * recipient account and transaction text from a record, and setSkin applies remote theme images,
 * text colors, default wishes and a slogan. The outMode flag is fixed at construction and picks
 * either the read-only sharing look (share group shown, note locked) or the editable look; both
 * setData and setSkin reapply it. setSkin writes its wishes into the editable note, so it replaces
 * text from an earlier setNote, and getNote reads that field back without the prefix.
 */
package com.galviza.jalrevo.send_money.ui.view

import app.callback2.AmountInputFilter
import app.resources8.LayoutIds
import app.resources8.StringResources
import app.resources8.ViewIds
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.view.gone
import app.view.visible
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.galviza.jalrevo.send_money.bean.TradeRecordDetailResp
import com.galviza.jalrevo.send_money.bean.resp.TransReceiptTypeBean
import com.galviza.jalrevo.util.ScreenUtils

/**
 * outMode has no XML attribute, so a view inflated from a layout file gets the two-argument
 * overload and runs with outMode false.
 */
class TransferSpecialReceipt @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    private val outMode: Boolean = false
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Gives Java callers static access to the private note field, as in
         * TransferSpecialReceipt.getNoteEditText(receipt).
         */
        @JvmStatic
        fun getNoteEditText(receipt: TransferSpecialReceipt): EditText = receipt.etNote
    }

    /**
     * Each view is looked up on first access and then cached, so none of them may be touched
     * before init has inflated the layout.
     */
    private val groupShare: Group by lazy { findViewById<Group>(ViewIds.group_share) }
    private val tvSlogan: TextView by lazy { findViewById<TextView>(ViewIds.tv_slogan) }
    private val tvSenderInfo: TextView by lazy { findViewById<TextView>(ViewIds.tv_sender_info) }
    private val ivEdit: ImageView by lazy { findViewById<ImageView>(ViewIds.iv_edit) }
    private val tvNote: TextView by lazy { findViewById<TextView>(ViewIds.tv_note) }
    private val etNote: EditText by lazy { findViewById<EditText>(ViewIds.et_note) }
    private val tvRecipientName: TextView by lazy { findViewById<TextView>(ViewIds.tv_recipient_name) }
    private val ivInfoBg: ImageView by lazy { findViewById<ImageView>(ViewIds.iv_info_bg) }
    private val tvRecipientAccount: TextView by lazy { findViewById<TextView>(ViewIds.tv_recipient_account) }
    private val tvAmount: TextView by lazy { findViewById<TextView>(ViewIds.tv_amount) }
    private val tvSenderName: TextView by lazy { findViewById<TextView>(ViewIds.tv_sender_name) }
    private val ivBg: ImageView by lazy { findViewById<ImageView>(ViewIds.iv_bg) }

    init {
        inflate(context, LayoutIds.sm_layout_transfer_common_receipt, this)
        val padding = ScreenUtils.dip2px(16f)
        setPadding(padding, padding, padding, padding)
        etNote.apply {
            filters = arrayOf<InputFilter>(AmountInputFilter(6))
            // The note starts with an indent
            setText("\u3000 ")
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Puts the indent back when it was deleted
                    if (s != null && !s.startsWith("\u3000 ")) {
                        // Setting the text calls afterTextChanged again, but the new text starts
                        // with the prefix, so the check fails and the loop stops. For example,
                        // deleting only the space leaves the ideographic space followed by "hi";
                        // trimStart strips that leading whitespace to "hi", and the field becomes
                        // the prefix plus "hi".
                        etNote.setText("\u3000 " + s.toString().trimStart())
                        // setText moves the cursor to the start, so it is put back at the end to
                        // let the user keep typing.
                        etNote.setSelection(etNote.text.length)
                    }
                }
            })
        }
    }

    /**
     * A null record returns early and leaves every view as it was.
     */
    fun setData(data: TradeRecordDetailResp.RecordDetail?) {
        if (data == null) return
        // The sender line uses the full name if it is not blank, and otherwise the masked phone;
        // when both are empty, the earlier text stays.
        if (!TextUtils.isEmpty(data.senderFullName?.trim())) {
            tvSenderName.text = "${data.senderFullName} send you"
        } else if (!TextUtils.isEmpty(data.senderPhone)) {
            tvSenderName.text = "${data.senderPhone?.let { CommonUtils.maskCardNumber(it) } ?: ""} send you"
        }
        tvAmount.text = CommonUtils.formatCurrency(data.amount, false)
        tvRecipientAccount.text = buildString {
            if (!TextUtils.isEmpty(data.receiptDesc)) {
                appendLine("${data.receiptDesc}")
            }
            appendLine("Recipient’s Account:")
            // Only business types 3, 9 and 16 show the recipient's own bank name. All other types
            // show the JalreVo label.
            val bankName = if (data.businessType != 3 && data.businessType != 9 && data.businessType != 16) {
                context.getString(StringResources.sm_jalrevo_text)
            } else {
                data.recipientBankName
            }
            if (!TextUtils.isEmpty(bankName)) {
                append("$bankName | ")
            }
            // For example, type 10 groups the QR account in fours. Type 5 is not listed, so it
            // falls back to the last ten characters of the recipient phone, or to an empty string
            // when the phone is null.
            val bankNo = when (data.businessType) {
                3 -> AppCommonUtils.formatGroupsOfThree(data.recipientBankAccount)
                16 -> AppCommonUtils.formatGroupsOfThree(data.recipientBankAccount)
                13 -> AppCommonUtils.formatGroupsOfThree(data.partnerAccountNo)
                14 -> AppCommonUtils.formatGroupsOfThree(data.partnerAccountNo)
                9 -> AppCommonUtils.formatGroupsOfThree(data.recipientBankAccount)
                10 -> AppCommonUtils.formatGroupsOfFour(data.payeeQRAccountNo)
                11 -> AppCommonUtils.formatGroupsOfThree(data.partnerAccountNo)
                else -> data.recipientPhone?.let { CommonUtils.lastTenChars(it) } ?: ""
            }
            if (!TextUtils.isEmpty(bankNo)) {
                append(bankNo)
            }
        }
        tvRecipientName.text = "Dear ${data.recipientFullName}"
        // Builds three lines: the name with the masked phone in brackets, the creation time (a
        // null time is formatted as 0L), and the order number.
        tvSenderInfo.text = buildString {
            append(data.senderFullName)
            append("(${data.senderPhone?.let { CommonUtils.maskCardNumber(it) } ?: ""})")
            appendLine()
            append(CommonUtils.formatDateTimeWithSeconds(data.createTime ?: 0L))
            appendLine()
            append("Transation ID: ${data.orderNo}")
        }
        // Applies the same mode rules as setSkin, except that setSkin also switches between the
        // editable note and the read-only note.
        if (outMode) {
            groupShare.visible()
            etNote.isEnabled = false
            ivEdit.gone()
        } else {
            groupShare.gone()
            etNote.isEnabled = true
            ivEdit.visible()
        }
    }

    /**
     * Fills both the editable note and the read-only note shown in outMode. A null or empty note
     * clears the field, and the watcher then puts the prefix back.
     */
    fun setNote(note: String?) {
        etNote?.setText(note)
        tvNote?.text = note
    }

    /**
     * A null skin is ignored. Each image comes from the outMode set or from the in-app set.
     */
    fun setSkin(receiptType: TransReceiptTypeBean?) {
        if (receiptType == null) return

        CommonUtils.loadRemoteImage(ivBg, if (outMode) receiptType.outThemeImage else receiptType.ppThemeImage)
        CommonUtils.loadRemoteImage(ivInfoBg, if (outMode) receiptType.outWatermarkImage else receiptType.ppWatermarkImage)
        // A non-empty color string that is not valid makes Color.parseColor throw.
        if (!TextUtils.isEmpty(receiptType.otherTextColor)) {
            tvSenderName.setTextColor(Color.parseColor(receiptType.otherTextColor))
            tvRecipientAccount.setTextColor(Color.parseColor(receiptType.otherTextColor))
        }
        if (!TextUtils.isEmpty(receiptType.amountTextColor)) {
            tvAmount.setTextColor(Color.parseColor(receiptType.amountTextColor))
        }
        if (!TextUtils.isEmpty(receiptType.wishes)) {
            // Wishes replace only the editable note; the read-only note keeps whatever setNote
            // gave it.
            etNote.setText(receiptType.wishes)
        }
        // In outMode the read-only note takes the editable field's place, and the editable field
        // stays INVISIBLE, so it still holds its layout space.
        if (outMode) {
            groupShare.visible()
            ivEdit.gone()
            etNote.isEnabled = false
            etNote.visibility = View.INVISIBLE
            tvNote.visibility = View.VISIBLE
            tvSlogan.text = receiptType.slogan ?: ""
        } else {
            ivEdit.visible()
            etNote.visibility = View.VISIBLE
            tvNote.visibility = View.GONE
            etNote.isEnabled = true
            groupShare.gone()
        }
    }

    /**
     * For example, the prefix followed by "Happy day " becomes "Happy day". Any other copy of the
     * prefix inside the text is removed as well.
     */
    fun getNote(): String {
        return etNote.text.toString().trim().replace("\u3000 ", "")
    }
}

/*
 * Asks the user to confirm a transfer, listing its amount, payee name, bank, account number and
 * payment method from a scheduled-transfer response. setData fills the lazily found views. The
 * listener set through setOnConfirmDuplicateTransferListener is told about cancel as negative and
 * confirm as positive, and each then dismisses. Close only dismisses and does not notify anyone.
 * The button labels can be replaced through the text setters, and the companion functions repeat
 * the three button steps for outside callers.
 */
package com.galviza.jalrevo.send_money.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferForBankUnstableOrderResp
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.util.AppCommonUtils
import app.util.CommonUtils

class ConfirmDuplicateTransferDialog(context: Context?) : BaseDialog(context) {

    override fun initViews() {
        setContentView(LayoutIds.sm_dialog_comfirm_duplicate_transfer)
        // Unlike cancel, close does not call onNegativeClick. A listener cannot tell a close from
        // any other dismissal.
        iv_close.setOnClickListener { view ->
            dismiss()
        }
        tv_cancel.setOnClickListener { view ->
            listener?.onNegativeClick(view)
            dismiss()
        }
        tv_confirm.setOnClickListener { view ->
            listener?.onPositiveClick(view)
            dismiss()
        }
    }
    fun setNegativeText(negative: CharSequence?) {
        // A null or empty label keeps the label from the layout.
        if (negative?.isNotEmpty() == true) {
            tv_cancel.text = negative
        }
    }
    fun setPositiveText(positive: CharSequence?) {
        if (positive?.isNotEmpty() == true) {
            tv_confirm.text = positive
        }
    }
    /**
     * Unlike setPositiveText, this sets the text every time, even when it is empty.
     */
    fun setConfirmText(text: CharSequence) {
        tv_confirm.text = text
    }
    /**
     * Each field finds its view on first access, so setData and the setters need the content view
     * from initViews.
     */
    private val tv_bank_account: TextView by lazy { findViewById<TextView>(ViewIds.tv_bank_account) }
    private val tv_user_name: TextView by lazy { findViewById<TextView>(ViewIds.tv_user_name) }
    private val tv_bank_name: TextView by lazy { findViewById<TextView>(ViewIds.tv_bank_name) }
    private val tv_cancel: TextView by lazy { findViewById<TextView>(ViewIds.tv_cancel) }
    private val iv_close: IconicsImageView by lazy { findViewById<IconicsImageView>(ViewIds.iv_close) }
    private val tv_confirm: TextView by lazy { findViewById<TextView>(ViewIds.tv_confirm) }
    private val tv_payment: TextView by lazy { findViewById<TextView>(ViewIds.tv_payment) }
    private val tv_amount: TextView by lazy { findViewById<TextView>(ViewIds.tv_amount) }

    fun setData(bookTransferDetail: ScheduleTransferForBankUnstableOrderResp?): ConfirmDuplicateTransferDialog {
        // Null data leaves every view unchanged, but the dialog is still returned for chaining.
        if (bookTransferDetail == null) {
            return this
        }
        // A missing amount is shown as a formatted 0.
        tv_amount.text = CommonUtils.formatCurrency(bookTransferDetail.amount ?: 0L, false)
        tv_user_name.text = bookTransferDetail.payeeFullName
        tv_bank_name.text = bookTransferDetail.payeeBankName
        // The formatted account number gets a " | " prefix, so it reads as a separator after the
        // bank name shown beside it.
        tv_bank_account.text = " | " + AppCommonUtils.formatGroupsOfThree(bookTransferDetail.payeeBankCardNo)
        tv_payment.text = bookTransferDetail.paymentMethodDesc
        return this
    }


    /**
     * Null until set. Every call through it is a safe call, so the buttons still dismiss without a
     * listener.
     */
    private var listener: OnConfirmDuplicateTransferListener? = null
    fun setOnConfirmDuplicateTransferListener(listener: OnConfirmDuplicateTransferListener): ConfirmDuplicateTransferDialog {
        this.listener = listener
        return this
    }
    interface OnConfirmDuplicateTransferListener {
        fun onPositiveClick(view: View)
        fun onNegativeClick(view: View)
    }

    companion object {
        // The three button steps of initViews, as ConfirmDuplicateTransferDialogClickListener calls them.
        @JvmStatic
        fun onCloseClick(dialog: ConfirmDuplicateTransferDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onCancelClick(dialog: ConfirmDuplicateTransferDialog, view: View) {
            dialog.listener?.onNegativeClick(view)
            dialog.dismiss()
        }

        @JvmStatic
        fun onConfirmClick(dialog: ConfirmDuplicateTransferDialog, view: View) {
            dialog.listener?.onPositiveClick(view)
            dialog.dismiss()
        }
    }
}

/*
 * Shows a duplicate-transfer warning dialog with the payee's name, bank, account number and
 * amount, and reports the user's choice through OnConfirmDuplicateTransferListener. Callers fill
 * it through setData and the text setters and attach a listener; setData and the listener setter
 * return the dialog for chaining. initViews sets the layout and wires the close, cancel and
 * confirm views to private handlers, and the companion object exposes those same handlers as
 * static functions that take the dialog instance. Both button paths call the listener first and
 * dismiss afterwards, while the close icon only dismisses.
 */
package com.galviza.jalrevo.send_money.ui.dialog

import app.lazy.LazyFactory
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.util.AppCommonUtils
import app.util.CommonUtils

import android.content.Context
import android.view.View
import android.widget.TextView

import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoRsp

class ConfirmDuplicateTransferDialogV2(context: Context?) : BaseDialog(context) {

    /**
     * Stays null until setOnConfirmDuplicateTransferListener is called; until then the button
     * handlers still dismiss but notify nobody.
     */
    private var listener: OnConfirmDuplicateTransferListener? = null
    private val tvCancel by LazyFactory.create { findViewById<TextView>(ViewIds.tv_cancel) }
    private val tvConfirm by LazyFactory.create { findViewById<TextView>(ViewIds.tv_confirm) }

    private val tvBankAccount by LazyFactory.create { findViewById<TextView>(ViewIds.tv_bank_account) }

    private val tvBankName by LazyFactory.create { findViewById<TextView>(ViewIds.tv_bank_name) }
    private val tvUserName by LazyFactory.create { findViewById<TextView>(ViewIds.tv_user_name) }
    private val tvAmount by LazyFactory.create { findViewById<TextView>(ViewIds.tv_amount) }

    private val tvContent by LazyFactory.create { findViewById<TextView>(ViewIds.tv_content) }

    private val ivClose by LazyFactory.create { findViewById<IconicsImageView>(ViewIds.iv_close) }

    override fun initViews() {
        // The layout is set before any view is touched, since findViewById only finds views in the
        // content set here.
        setContentView(LayoutIds.sm_dialog_comfirm_duplicate_transfer_v2)
        ivClose.setOnClickListener {
            handleDismissClick()
        }
        tvCancel.setOnClickListener {
            handleNegativeClick(it)
        }
        tvConfirm.setOnClickListener {
            handlePositiveClick(it)
        }
    }

    private fun handleNegativeClick(view: View) {
        // The listener is called before dismiss is called; a null listener skips straight to
        // dismissing.
        listener?.onNegativeClick(view)
        dismiss()
    }

    private fun handlePositiveClick(view: View) {
        listener?.onPositiveClick(view)
        dismiss()
    }

    private fun handleDismissClick() {
        // Close path: neither onPositiveClick nor onNegativeClick fires.
        dismiss()
    }

    fun setData(data: VerifyPaymentInfoRsp.DataBean?): ConfirmDuplicateTransferDialogV2 {
        // Null data leaves every field with its current text, and the dialog is still returned so
        // chaining continues.
        data?.also {
            tvAmount.text = CommonUtils.formatCurrency(it.amount, false)

            tvUserName.text = it.accountName
            tvBankName.text = it.payeeBankName
            // The account number is grouped by formatGroupsOfThree and prefixed with a literal " |
            // " separator.
            tvBankAccount.text = " | " + AppCommonUtils.formatGroupsOfThree(it.accountNo)
        }
        return this
    }

    fun setContent(content: CharSequence?) {
        // Null or empty content is ignored so the layout's own text stays; the two button-text
        // setters below keep the same rule.
        content?.takeIf { ct -> ct.isNotEmpty() }?.also {
            tvContent.text = it
        }
    }

    fun setPositiveText(positive: CharSequence?) {
        positive?.takeIf { ct -> ct.isNotEmpty() }?.also {
            tvConfirm.text = it
        }
    }

    fun setNegativeText(negative: CharSequence?) {
        negative?.takeIf { ct -> ct.isNotEmpty() }?.also {
            tvCancel.text = it
        }
    }

    fun setOnConfirmDuplicateTransferListener(listener: OnConfirmDuplicateTransferListener): ConfirmDuplicateTransferDialogV2 {
        this.listener = listener
        return this
    }

    interface OnConfirmDuplicateTransferListener {
        /**
         * Callback for positive button, usually means continue transaction.
         *
         * @param v current view
         */
        fun onPositiveClick(v: View)

        /**
         * Callback for negative button, usually means exit transaction.
         *
         * @param v current view
         */
        fun onNegativeClick(v: View)
    }

    companion object {
        // The button steps, as ConfirmDuplicateTransferDialogV2ClickListener calls them.
        @JvmStatic
        fun handlePositiveClick(dialog: ConfirmDuplicateTransferDialogV2, view: View) {
            dialog.handlePositiveClick(view)
        }

        /**
         * The view argument is not used; this path only dismisses.
         */
        @JvmStatic
        fun handleDismissClick(dialog: ConfirmDuplicateTransferDialogV2, view: View) {
            dialog.handleDismissClick()
        }

        @JvmStatic
        fun handleNegativeClick(dialog: ConfirmDuplicateTransferDialogV2, view: View) {
            dialog.handleNegativeClick(view)
        }
    }
}

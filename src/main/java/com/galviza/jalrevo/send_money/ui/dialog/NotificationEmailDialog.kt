/*
 * Shows a dialog that asks whether to send notification e-mails. It fills in the address and an
 * amount threshold from data, so data must be set before initViews runs. The close, cancel and
 * confirm views share onClickListener, which dispatches on the clicked view's id. Cancel and
 * confirm dismiss and report false or true only when listner is set. Tapping the address opens the
 * "/main/personal_info" route through ARouter and dismisses the dialog.
 */
package com.galviza.jalrevo.send_money.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.bean.resp.NotificationEmailResp
import app.util.CommonUtils

class NotificationEmailDialog(context: Context?) :
    BaseDialog(context, R.layout.sm_dialog_notification_email) {

    private val ivClose by lazy { findViewById<IconicsImageView>(R.id.iv_close) }
    private val btnCancelTv by lazy { findViewById<TextView>(R.id.btn_cancel_tv) }
    private val btnConfirmTv by lazy { findViewById<TextView>(R.id.btn_confirm_tv) }
    private val tvEmail by lazy { findViewById<TextView>(R.id.tv_email) }
    private val tvTipContent by lazy { findViewById<TextView>(R.id.tv_tip_content) }
    /**
     * Read only in initViews; if it is null, the e-mail and tip views keep their layout text.
     */
    var data:NotificationEmailResp? = null

    interface OnNotificationDialogListner{
        fun onNotificate(isNotificate: Boolean)
    }

    var listner:OnNotificationDialogListner? = null
        set(value) {
            field = value
        }

    /**
     * Clicks from views with any other id are ignored.
     */
    val onClickListener: View.OnClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.iv_close -> {
                // Closing dismisses without notifying listner.
                dismiss()
            }
            R.id.btn_cancel_tv -> {
                // When listner is null, neither dismiss nor the callback runs, so cancel and
                // confirm leave the dialog open.
                listner?.apply {
                    // The dialog is dismissed before onNotificate is called, so the callback runs
                    // after the dismissal.
                    dismiss()
                    onNotificate(false)
                }
            }
            R.id.btn_confirm_tv -> {
                listner?.apply {
                    dismiss()
                    onNotificate(true)
                }
            }
        }
    }

    override fun show() {
        super.show()
        showAtBottom(window)
    }

    override fun initViews() {
        ivClose.setOnClickListener(onClickListener)
        btnCancelTv.setOnClickListener(onClickListener)
        btnConfirmTv.setOnClickListener(onClickListener)
        tvEmail.setOnClickListener {
            ARouter.getInstance()
                .build("/main/personal_info")
                .navigation()
            dismiss()
        }
        data?.let {
            tvEmail.text = it.email
            // The threshold amount is formatted by CommonUtils and inserted into the
            // sm_transactions_above string.
            tvTipContent.text = context.getString(R.string.sm_transactions_above,
                CommonUtils.formatCurrency(it.emailAboveAmount, false))
        }
    }



    companion object {
        // The e-mail link step of initViews and the shared button listener, as
        // NotificationEmailClickListener calls them.
        @JvmStatic
        fun onEmailClick(dialog: NotificationEmailDialog, view: View) {
            ARouter.getInstance()
                .build("/main/personal_info")
                .navigation()
            dialog.dismiss()
        }

        @JvmStatic
        fun handleClick(dialog: NotificationEmailDialog, view: View) {
            // Goes through the same id dispatch, so only the close, cancel and confirm ids have
            // any effect.
            dialog.onClickListener.onClick(view)
        }
    }
}

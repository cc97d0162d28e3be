/*
 * Shows a dialog asking the user to confirm or cancel, optionally with the payee's bank account
 * details. setData and setOnButtonClickListener only store values and return the dialog for
 * chaining. initViews then wires the buttons and fills the payee group from the stored data once.
 * Confirm and cancel each notify the listener and then dismiss, close only dismisses, and the
 * companion handlers repeat these steps.
 */
package com.galviza.jalrevo.send_money.ui.dialog

import android.view.View
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.horcrux.svg.ScreenHelpers
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.send_money.bean.resp.BankAccountMemberInfoResp
import com.blankj.utilcode.util.SpanUtils
import sendmoney.R
import spans.EventPoster
import app.util.CommonUtils
import app.view.gone
import app.view.visible

/**
 * 收取网络安全费
 */
class CyberSecurityLevyDialog(
    context: Context
) : BaseDialog(context) {

    /**
     * This is read only inside initViews, so it must be set before initViews runs; a later setData
     * changes nothing on screen.
     */
    private var data: BankAccountMemberInfoResp? = null

    /**
     * If no listener is set, every button just dismisses.
     */
    private var listener: OnButtonClickListener? = null

    private val tv_cancel by lazy { findViewById<TextView>(R.id.tv_cancel) }
    private val tv_confirm by lazy { findViewById<TextView>(R.id.tv_confirm) }
    private val tv_phone by lazy { findViewById<TextView>(R.id.tv_phone) }
    private val tv_name by lazy { findViewById<TextView>(R.id.tv_name) }
    private val iv_avatar by lazy { findViewById<ImageView>(R.id.iv_avatar) }
    private val group_info by lazy { findViewById<Group>(R.id.group_info) }
    private val iiv_close by lazy { findViewById<IconicsImageView>(R.id.iiv_close) }

    override fun initViews() {
        setContentView(R.layout.sm_dialog_transfer_to_bank_cybersecurity_vevy)
        // The ?. call skips wiring when the close icon is not found, and the other buttons are
        // still wired.
        iiv_close?.setOnClickListener {
            dismiss()
        }
        tv_confirm.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
        tv_cancel.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        // The value is copied to a local val so the null check can smart-cast it inside the
        // branch.
        val data = this.data
        if (null != data) {
            // When data is present, the whole info group is shown. When data is null, the else
            // branch hides it.
            group_info.visible()
            CommonUtils.loadIconUrl(iv_avatar, data.bankUrl)
            tv_name.text = data.accountName
            // The phone is formatted by CommonUtils.formatNumberAfterPrefix and wrapped in a span
            // builder.
            val phoneSpan = SpanUtils().append(CommonUtils.formatNumberAfterPrefix(data.phone))
            // The bank name and the phone span are joined with a space and passed to
            // EventPoster.applyColorSpan with ppColorPrimary and tv_phone as the target.
            EventPoster.applyColorSpan(
                context,
                core.R.color.ppColorPrimary,
                ScreenHelpers.appendJoined(" ", data.bankName, phoneSpan),
                tv_phone
            )
        } else {
            group_info.gone()
        }

    }

    /**
     * This returns the dialog so it can be chained with setOnButtonClickListener before showing.
     */
    fun setData(data: BankAccountMemberInfoResp?): CyberSecurityLevyDialog {
        this.data = data
        return this
    }

    fun setOnButtonClickListener(listener: OnButtonClickListener): CyberSecurityLevyDialog {
        this.listener = listener
        return this
    }

    interface OnButtonClickListener {
        fun onCancel()
        fun onConfirm()
    }


    companion object {
        // The close, confirm and cancel steps of initViews, as CyberSecurityLevyDialogClickListener calls them.
        @JvmStatic
        fun onCloseClickHandler(dialog: CyberSecurityLevyDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onConfirmClickHandler(dialog: CyberSecurityLevyDialog, view: View) {
            dialog.listener?.onConfirm()
            dialog.dismiss()
        }

        @JvmStatic
        fun onCancelClickHandler(dialog: CyberSecurityLevyDialog, view: View) {
            // Cancel notifies the listener before dismiss, the same order as the tv_cancel click.
            dialog.listener?.onCancel()
            dialog.dismiss()
        }
    }
}

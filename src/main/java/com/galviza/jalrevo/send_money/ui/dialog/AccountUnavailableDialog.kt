/*
 * Shows a dialog for a recipient whose account cannot be used, with their name, a shortened
 * account or phone line, an avatar, a title and tips text. initViews inflates the layout and
 * creates the binding, so setData and setDialogInfo take effect only after it has run. Remove
 * closes the dialog and then calls the registered listener, while No and Close only close it. The
 * companion functions repeat these steps for callers that pass the dialog in.
 */
package com.galviza.jalrevo.send_money.ui.dialog

import android.view.View
import android.content.Context
import android.text.TextUtils
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.bean.resp.RecipientMemberLogOutResp
import com.galviza.jalrevo.send_money.databinding.SmDialogAccountUnavailableBinding
import app.util.CommonUtils

class AccountUnavailableDialog(context: Context) :
    BaseDialog(context, R.layout.sm_dialog_add_from_contacts) {

    /**
     * Null before initViews; every setter uses safe calls, so calling one earlier changes nothing.
     */
    private var binding: SmDialogAccountUnavailableBinding? = null
    private var listener:OnAccountUnavailableListener?=null

    override fun initViews() {
        val view = layoutInflater.inflate(R.layout.sm_dialog_account_unavailable, null, false)
        binding = SmDialogAccountUnavailableBinding.bind(view)
        setContentView(view)
        binding?.btnNo?.setOnClickListener {
            dismiss()
        }
        binding?.iivClose?.setOnClickListener {
            dismiss()
        }
        // Dismiss runs first, then the callback; with no listener set, the button only closes the
        // dialog.
        binding?.btnRemove?.setOnClickListener {
            dismiss()
            listener?.onRemoveClick()
        }
    }

    /**
     * A null bean leaves the current text and image as they are.
     */
    fun setData(bean: RecipientListResp.RecipientBean?) {
        if (bean != null) {
            binding?.tvName?.text = bean.recipientNickname
            binding?.tvInfo?.text = CommonUtils.lastTenChars(bean.recipientAccountNumber)
            CommonUtils.loadBankLogo(binding?.ivAvatar, bean.recipientHeadImage)
        }
    }

    fun setData(bean: RecipientBeanV2?) {
        if (bean != null) {
            binding?.tvName?.text = bean.fullName

            // ppAccountNo is shown when it is non-empty, otherwise the phone number, each cut by
            // lastTenChars. If jalreVoTag is non-empty, it is appended after a single space.
            binding?.tvInfo?.text =
                (if (TextUtils.isEmpty(bean.ppAccountNo)) bean.phone?.let { CommonUtils.lastTenChars(it) } ?: ""
                else bean.ppAccountNo?.let { CommonUtils.lastTenChars(it) } ?: "") +
                        if(TextUtils.isEmpty(bean.jalreVoTag)) ""
                        else " " + bean.jalreVoTag

            // The avatar is loaded with loadAvatar, unlike loadBankLogo in the other setData
            // overload.
            CommonUtils.loadAvatar(binding?.ivAvatar, bean.headPortrait)
        }
    }

    fun setDialogInfo(info: RecipientMemberLogOutResp) {
        binding?.tvTitle?.text = info.title
        binding?.tvTips?.text = info.content
    }

    /**
     * Only one listener is held; a new call replaces the previous one.
     */
    fun setListener(listener: OnAccountUnavailableListener) {
        this.listener = listener
    }

    interface OnAccountUnavailableListener {
        fun onRemoveClick()
    }

    companion object {
        // The no, close and remove steps of initViews, as AccountUnavailableClickListener calls them.
        @JvmStatic
        fun onCancelClick(dialog: AccountUnavailableDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onCloseClick(dialog: AccountUnavailableDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onRemoveButtonClick(dialog: AccountUnavailableDialog, view: View) {
            dialog.dismiss()
            dialog.listener?.onRemoveClick()
        }
    }
}

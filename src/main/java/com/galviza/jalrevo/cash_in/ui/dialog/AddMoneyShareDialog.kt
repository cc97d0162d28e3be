package com.galviza.jalrevo.cash_in.ui.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.galviza.jalrevo.cash_in.R
import com.galviza.jalrevo.cash_in.bean.response.QueryShareConfigBean
import com.galviza.jalrevo.core.bean.req.CommonShareReq
import com.galviza.jalrevo.core.dialog.ShareDialog
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.custom_view.dialog.BaseDialog

/**
 * The actions under the add-money share card: share the account (the shared share sheet with
 * the card's share request), save the card to the album, switch sharing through a virtual account,
 * and close the page.
 */
class AddMoneyShareDialog(
    context: Context,
    private val shareReq: CommonShareReq,
    private val shareConfig: QueryShareConfigBean,
) : BaseDialog(context, R.layout.ci_dialog_add_money_share, Style.BaseDialogTheme) {

    interface OnShareListener {
        /** The virtual account switch was turned on or off. */
        fun onVirtualAccountStateChange(enabled: Boolean)

        /** Save the card to the album. */
        fun onDownload()

        /** Close the share page. */
        fun finishActivity()
    }

    private var onShareListener: OnShareListener? = null

    fun setOnShareListener(listener: OnShareListener) {
        onShareListener = listener
    }

    override fun initViews() {
        findViewById<View>(R.id.tv_share).setOnClickListener {
            ShareDialog(context).apply {
                setH5ShareText(shareReq.businessType, shareConfig.shareText, shareReq.extraParam)
                show()
            }
        }
        findViewById<View>(R.id.tv_download).setOnClickListener {
            onShareListener?.onDownload()
        }
        findViewById<SwitchCompat>(R.id.sw_virtual_account).setOnCheckedChangeListener { button, isChecked ->
            // Only the user's own taps are reported, not the state set below.
            if (button.isPressed) {
                dismiss()
                onShareListener?.onVirtualAccountStateChange(isChecked)
            }
        }
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
            onShareListener?.finishActivity()
        }
    }

    override fun show() {
        super.show()
        // The switch shows whether the shared account is a virtual one (type "1").
        findViewById<SwitchCompat>(R.id.sw_virtual_account)?.isChecked = VIRTUAL_ACCOUNT_TYPE == shareConfig.type
    }

    companion object {
        /** The share config type of a virtual account. */
        const val VIRTUAL_ACCOUNT_TYPE = "1"
    }
}

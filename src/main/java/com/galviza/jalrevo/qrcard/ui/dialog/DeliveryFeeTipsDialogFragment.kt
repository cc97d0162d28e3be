/*
 * Shows a centred tip dialog whose message inserts a formatted delivery fee amount read from the
 * fragment arguments; its single button only dismisses it.
 */
package com.galviza.jalrevo.qrcard.ui.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import app.dialog3.SafeDialog
import com.galviza.jalrevo.qrcard.R

class DeliveryFeeTipsDialogFragment : BaseDialogFragment() {

    override fun createDialog(dialog: SafeDialog): Dialog {
        val contentView = LayoutInflater
            .from(context)
            .inflate(R.layout.qr_card_delivery_fee_tips_dialog_fragment, null)
        dialog!!.setContentView(contentView)

        isWrapContent = true
        isCanceledOnTouchOutside = false
        isNeedAnim = true
        widthRatio = DensityUtil.dp2px(16f)
        animResId = R.style.Animation_CommonDialog
        gravity = Gravity.CENTER

        arguments?.let {
            // The amount arrives as a Long under "qr_card_land_page_amount" and defaults to 0 when
            // that key is missing. AmountFormatUtils turns it into the string substituted into
            // qr_delivery_fee_desc. With no arguments at all, tvContent keeps its layout text.
            val amount = it.getLong("qr_card_land_page_amount", 0)
            val tvContent = contentView.findViewById<TextView>(R.id.tvContent)
            tvContent.text = this.resources.getString(R.string.qr_delivery_fee_desc, AmountFormatUtils.formatAmount(amount))
        }

        //cancel
        contentView.findViewById<View>(R.id.rtvCancel).setOnClickListener { dismissAllowingStateLoss() }
        return dialog
    }
}

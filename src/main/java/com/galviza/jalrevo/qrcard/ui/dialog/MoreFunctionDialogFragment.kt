/*
 * Shows a small menu anchored to the top-end corner of the screen, with entries for customer
 * service, the FAQ page and, when the card has been delivered, a card summary page. Each entry
 * dismisses the dialog first and then navigates.
 */
package com.galviza.jalrevo.qrcard.ui.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import app.drawee.AppUtils2
import app.util.AppCommonUtils
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import app.dialog3.SafeDialog
import com.galviza.jalrevo.qrcard.R

class MoreFunctionDialogFragment : BaseDialogFragment() {

    override fun createDialog(dialog: SafeDialog): Dialog {
        val contentView = LayoutInflater
            .from(context)
            .inflate(R.layout.qr_more_function_dialog_fragment, null)
        dialog!!.setContentView(contentView)

        // The dialog uses an explicit 180dp width instead of wrapping its content, and the margin
        // and offset values move it in from the corner.
        isWrapContent = false
        isCanceledOnTouchOutside = false
        dialogWidth = DensityUtil.dp2px(180f)
        isNeedAnim = true
        isOutOfBoundsEnable = false
        marginRight = DensityUtil.dp2px(8f)
        horizontalOffset = DensityUtil.dp2px(44f)
        gravity = Gravity.TOP or Gravity.END
        animResId = R.style.Animation_slide_in_right_top

        val tvCustomerService = contentView.findViewById<View>(R.id.tvCustomerService)
        val tvFAQ = contentView.findViewById<View>(R.id.tvFAQ)

        val tvCardSummary = contentView.findViewById<View>(R.id.tvCardSummary)

        tvCustomerService.setOnClickListener {
            dismissAllowingStateLoss()
            AppUtils2.jumpToPath("/main/echat")
        }

        tvFAQ.setOnClickListener {
            dismissAllowingStateLoss()
            AppCommonUtils.openUrl(FAQ_PATH)
        }

        // Without arguments, the summary entry keeps its layout visibility and gets no click
        // listener. With arguments, it shows only when "qr_card_delivered" is true, and that flag
        // defaults to false.
        arguments?.let {
            tvCardSummary.visibility = if (it.getBoolean(
                    "qr_card_delivered", false))
                    View.VISIBLE else View.GONE
            tvCardSummary.setOnClickListener {
                dismissAllowingStateLoss()
                AppCommonUtils.openUrl(CARD_SUMMARY_PATH)
            }
        }
        return dialog
    }

    /**
     * Both paths are relative and are handed to AppCommonUtils.openUrl exactly as written.
     */
    companion object {
        /** The QR card's FAQ page (H5). */
        const val FAQ_PATH = "/h5/createQrCard/faq"

        /** The delivered card's summary page (H5). */
        const val CARD_SUMMARY_PATH = "/h5/createQrCard/cardSummary"
    }
}

package com.galviza.jalrevo.qrcard.ui.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import app.dialog3.SafeDialog
import com.galviza.jalrevo.qrcard.R

/**
 * Menu pinned to the top-end corner: 180dp wide, with an 8dp right margin and a 44dp horizontal
 * offset.
 */
class MoreFunctionDialogFragment : BaseDialogFragment() {

    override fun createDialog(dialog: SafeDialog): Dialog {
        val contentView = LayoutInflater
            .from(context)
            .inflate(R.layout.qr_more_function_dialog_fragment, null)
        dialog!!.setContentView(contentView)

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
            // Each item closes the menu before navigating away.
            dismissAllowingStateLoss()
            ContactServiceActivity.show(tvCustomerService.context)
        }

        tvFAQ.setOnClickListener {
            dismissAllowingStateLoss()
            ARouter.getInstance()
                .build(QrCardPaths.PAGE_QR_CARD_APPLY_FAQ)
                .navigation(tvCustomerService.context)
        }

        // Card summary is shown only when "qr_card_delivered" is true. Without arguments it keeps
        // its layout visibility and gets no click listener.
        arguments?.let {
            tvCardSummary.visibility = if (it.getBoolean(
                    "qr_card_delivered", false))
                    View.VISIBLE else View.GONE
            tvCardSummary.setOnClickListener {
                dismissAllowingStateLoss()
                IRouterService.jumpH5(IRouterService.transJumpQrCardSummary(0, false))
            }
        }
        return dialog
    }
}

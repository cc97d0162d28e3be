/*
 * Shows a centred, animated information dialog whose only button dismisses it; it reads no
 * arguments and reports nothing back.
 */
package com.galviza.jalrevo.qrcard.ui.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import app.dialog3.SafeDialog
import com.galviza.jalrevo.qrcard.R

class QRCardNumberIntroductionDialogFragment : BaseDialogFragment() {

    override fun createDialog(dialog: SafeDialog): Dialog {
        val contentView = LayoutInflater
            .from(context)
            .inflate(R.layout.qr_card_number_introduction_dialog_fragment, null)
        dialog!!.setContentView(contentView)
        // Content wraps, a touch outside does not cancel, and the common dialog animation style is
        // applied.
        isWrapContent = true
        isCanceledOnTouchOutside = false
        isNeedAnim = true
        widthRatio = DensityUtil.dp2px(16f)
        animResId = R.style.Animation_CommonDialog
        gravity = Gravity.CENTER
        //got it
        contentView.findViewById<View>(R.id.rtvGotIt).setOnClickListener { dismissAllowingStateLoss() }
        return dialog
    }
}

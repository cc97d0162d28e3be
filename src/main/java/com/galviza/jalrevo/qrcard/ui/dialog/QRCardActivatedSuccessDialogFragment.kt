/*
 * Shows a centred, non-animated confirmation dialog whose single button dismisses it and then
 * reports the click to an optional listener.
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

class QRCardActivatedSuccessDialogFragment : BaseDialogFragment() {

    /**
     * The caller must assign this before the button is pressed; when it is null, the button only
     * dismisses the dialog.
     */
    var onConfirmClickListener: OnConfirmClickListener? = null

    override fun createDialog(dialog: SafeDialog): Dialog {
        val contentView = LayoutInflater
            .from(context)
            .inflate(R.layout.qr_card_activated_success_dialog_fragment, null)
        dialog!!.setContentView(contentView)

        isWrapContent = true
        isCanceledOnTouchOutside = false
        isNeedAnim = false
        widthRatio = DensityUtil.dp2px(16f)
        animResId = R.style.Animation_CommonDialog
        gravity = Gravity.CENTER

        //got it
        contentView.findViewById<View>(R.id.rtvGotIt).setOnClickListener {
            dismissAllowingStateLoss()
            // The fragment's tag is passed on so that one listener can tell which shown instance
            // was confirmed; it is null if the fragment was shown without a tag.
            onConfirmClickListener?.onConfirmClick(tag)
        }
        return dialog
    }

    interface OnConfirmClickListener {
        fun onConfirmClick(tag: String?)
    }
}

/*
 * Shows a dialog anchored to the bottom that the user cannot cancel, with a title and a reason
 * passed in through newInstance. newInstance stores both strings in a Bundle under the companion
 * keys, and createDialog reads them back by the same keys when it builds the view. Close and Okay
 * just dismiss the dialog. Send Money routes to the transfer screen and then dismisses.
 */
package com.galviza.jalrevo.send_money.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.dialog3.SafeDialog
import com.alibaba.android.arouter.launcher.ARouter
import app.res.StyleRes as AnimationIds

/**
 * QR Card Result Dialog
 */
class QRCardResultDialogFragment
    : BaseDialogFragment() {

    // Inflates the layout into the dialog it is given, applies the window settings, and then
    // returns that same dialog.
    override fun createDialog(dialog: SafeDialog): Dialog {
        // The null parent means the root view's layout params are ignored.
        val view = LayoutInflater.from(context).inflate(LayoutIds.sm_qr_card_result_dialog_fragment, null)
        dialog.setContentView(view)
        // set property
        matchWidth = true
        // With both cancel routes off, the back key and taps outside do nothing, so the buttons
        // below are what close the dialog.
        isCancelable = false
        isCanceledOnTouchOutside = false
        windowAnimations = AnimationIds.dialog_bottom_in_out
        gravity = Gravity.BOTTOM
        // set views

        arguments?.let {
            // Without arguments, both labels keep their layout text; a key that is absent yields
            // null and an empty label.
            val title = it.getString(QR_CARD_INVALID_TITLE)
            (view.findViewById<View>(ViewIds.tvTitle) as TextView).text  = title
            val reason = it.getString(QR_CARD_INVALID_REASON)
            (view.findViewById<View>(ViewIds.tvReason) as TextView).text = reason
        }
        // set listeners
        view.findViewById<View>(ViewIds.ivClose).setOnClickListener { dismiss() }
        view.findViewById<View>(ViewIds.rtvOkay).setOnClickListener { dismiss() }
        // Send Money opens the transfer home instead of the invalid card.
        view.findViewById<View>(ViewIds.rtvSendMoney).setOnClickListener {
            // The route is built and navigated before dismiss, using this fragment's context.
            ARouter.getInstance().build("/send/money").navigation(context)
            dismiss()
        }
        return dialog
    }

    companion object {

        /**
         * These Bundle keys are shared by newInstance and createDialog, so changing one string
         * breaks the read side.
         */
        const val QR_CARD_INVALID_TITLE = "qr_card_invalid_title"


        const val QR_CARD_INVALID_REASON = "qr_card_invalid_reason"

        /**
         * Create dialog fragment
         *
         * @param title title
         * @param content content
         * @return QR Card Result Dialog
         */
        @JvmStatic
        fun newInstance(title:String?,content:String?): QRCardResultDialogFragment {
            val fragment = QRCardResultDialogFragment()
            val args = Bundle()
            args.putString(QR_CARD_INVALID_TITLE, title)
            args.putString(QR_CARD_INVALID_REASON, content)

            // Fragment arguments are kept across recreation, so createDialog can read them again.
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * Shows a centered, cancelable dialog whose title, body and bottom tips depend on an int status
 * passed through the fragment arguments. Statuses 0 and 1 share one title but differ in body text.
 * Statuses 2 and 3 are the overdue states: they also show the bottom tips and open the repay list
 * with the second scene flag set. The close icon only dismisses. The repay button navigates first
 * and then dismisses.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.view.setDebouncedClickListener
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import creditres.R
import app.dialog3.SafeDialog

class FlexiOverdueDialogFragment() : BaseDialogFragment() {

    companion object {
        /**
         * Creating the fragment through this method puts the status in arguments, so it is read
         * back in createDialog.
         */
        fun newInstance(status: Int) = FlexiOverdueDialogFragment().apply {
            arguments = Bundle().apply { putInt("status", status) }
        }
    }

    override fun createDialog(baseDialog: SafeDialog): Dialog {

        val view = LayoutInflater.from(context).inflate(R.layout.cs_cl_flexi_overdue_dialog, null)
        baseDialog.setContentView(view)

        matchWidth = true
        wrapHeight = false
        cancelable = true
        gravity = Gravity.CENTER

        // Null only when arguments is null. If the Bundle lacks the key, getInt returns 0, which
        // selects the status 0 texts.
        val status = arguments?.getInt("status")

        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        val rtvRepay = view.findViewById<RoundedTextView>(R.id.rtvRepay)
        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        val tvBottomTips = view.findViewById<TextView>(R.id.tvBottomTips)

        // Any status outside 0..3, including null, leaves the title and body empty.
        tvTitle.text = when (status) {
            0 -> getString(R.string.cs_cl_upgrade_failed)
            1 -> getString(R.string.cs_cl_upgrade_failed)
            2 -> getString(R.string.cs_cl_flexi_cash_overdue)
            3 -> getString(R.string.cs_cl_flexi_overdue)
            else -> ""
        }

        tvContent.text = when (status) {
            0 -> getString(R.string.cs_cl_upgrade_failed_risk_control)
            1 -> getString(R.string.cs_cl_upgrade_failed_cash_unopened)
            2 -> getString(R.string.cs_borrow_when_flexi_cash_bill_overdue)
            3 -> getString(R.string.cs_borrow_when_flexi_bill_overdue)
            else -> ""
        }
        // The bottom tips are only shown for the two overdue states
        tvBottomTips.visibility = if (status == 3 || status == 2) View.VISIBLE else View.GONE

        setDebouncedClickListener(View.OnClickListener {
            dismiss()
        }, ivClose)
        setDebouncedClickListener(View.OnClickListener {
            // The second constructor argument is true only for the overdue statuses 2 and 3.
            BizLinkHelper.toRepayList(requireContext(), RepayListSceneParam(false,
                (status == 3 ||
                        status == 2)))
            dismiss()
        }, rtvRepay)

        return baseDialog

    }
}

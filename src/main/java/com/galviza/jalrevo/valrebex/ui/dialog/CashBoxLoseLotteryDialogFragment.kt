/*
 * Shows a centred, cancelable dialog sized to 74% of the screen width, whose single Okay button
 * dismisses it.
 */
package com.galviza.jalrevo.valrebex.ui.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.util.ScreenUtils
import app.dialog3.SafeDialog

class CashBoxLoseLotteryDialogFragment: BaseDialogFragment() {
    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val dialogView: View = LayoutInflater.from(context).inflate(
            R.layout.mm_cash_box_lose_lottery_dialog_fragment, null, false
        ).apply {
            baseDialog.setContentView(this)
        }
        matchWidth = false
        wrapHeight = false
        // toInt truncates the result. For example, a 1080-pixel screen gives 799.2, which becomes
        // 799.
        width = (ScreenUtils.getScreenWidth() * 0.74).toInt()
        cancelable = true
        dialogView.findViewById<View>(R.id.rtvOkay).setOnClickListener {
            dismissAllowingStateLoss()
        }
        gravity = Gravity.CENTER
        return baseDialog
    }

    companion object {
        fun newInstance() = CashBoxLoseLotteryDialogFragment()
    }
}

/*
 * Shows a full-width bottom dialog asking the user to agree to CashBox auto-save. It highlights a
 * phrase in each of its two text views and enables the confirm button only while the checkbox is
 * ticked. Confirming hands off to the shared CashBoxViewModel through closeFromSource. Any
 * emission on closeReasonLiveData then re-enables the button and dismisses the dialog. The
 * "source" argument stored by newInstance is not read anywhere in this file.
 */
package com.galviza.jalrevo.valrebex.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.style.ClickableSpan
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.core.base.BaseMvvmDialogFragment
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel
import app.util.TextHighlightUtils
import app.dialog3.SafeDialog

class CashBoxAutoSaveDialogFragment: BaseMvvmDialogFragment<CashBoxViewModel>() {
    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val dialogView: View = LayoutInflater.from(context).inflate(
            R.layout.mm_cashbox_auto_save_dialog_fragment, null, false
        ).apply {
            baseDialog.setContentView(this)
        }

        matchWidth = true
        wrapHeight = false
        cancelable = true
        windowAnimations = R.style.dialog_bottom_in_out
        gravity = Gravity.BOTTOM

        val ivClose = dialogView.findViewById<View>(R.id.ivClose)
        val llRoot = dialogView.findViewById<View>(R.id.layoutRoot) as ConstraintLayout
        //1.设置文本（内容、协议文本）
        //2.设置文本中某些部分的点击事件
        val tvContent: TextView = dialogView.findViewById(R.id.tvContent)
        // The third argument is the literal phrase to mark inside the resource text, so it must
        // match wording that appears in that string.
        TextHighlightUtils.richText(tvContent, getString(R.string.mm_cashbox_auto_save_agree), "gain more interest", object : ClickableSpan() {
            override fun onClick(widget: View) {
            }
        })
        val tvProtocol: TextView = dialogView.findViewById(R.id.tvProtocol)
        TextHighlightUtils.richText(tvProtocol, getString(R.string.mm_auto_save_terms), "Terms & Conditions for CashBox Auto Saving", object : ClickableSpan() {
            override fun onClick(widget: View) {
            }
        })
        val ckProtocol: CheckBox = dialogView.findViewById(R.id.ckProtocol)
        val rtvConfirm: PpButton = dialogView.findViewById(R.id.rtvAgree)
        // Disabling the button first blocks repeat taps while the request runs. The
        // closeReasonLiveData observer below turns it back on.
        rtvConfirm.setOnClickListener {
            rtvConfirm.isEnabled = false
            viewModel.closeFromSource(1, "cash_box_pop_up")
        }
        // The button follows the checkbox after every change. Its state before the first change
        // comes from the layout, not from this code.
        ckProtocol.setOnCheckedChangeListener { _, _ ->
            rtvConfirm.isEnabled = ckProtocol.isChecked
        }

        ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The emitted value is ignored, so any close reason dismisses the dialog. The observer is
        // tied to this fragment's lifecycle, and nothing is observed when the LiveData is null.
        viewModel.closeReasonLiveData?.observe(this) {
            TransitionManager.beginDelayedTransition(llRoot)
            rtvConfirm.isEnabled = true
            dismissAllowingStateLoss()
        }

        return baseDialog
    }

    companion object {
        /**
         * The source string is saved under the key "source", but it is never read back in this
         * class.
         */
        fun newInstance(source: String) = CashBoxAutoSaveDialogFragment().apply {
            arguments = Bundle().apply { putString("source", source) }
        }
    }
}

/*
 * Shows an auto-repayment agreement dialog with an agree button and a close button. Tapping agree
 * calls the listener's onConfirm and then dismisses the dialog. Tapping close only dismisses it.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import app.view.setClickListeners
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.custom_view.dialog.BaseDialog

class AgentAutoRepaymentDialog @JvmOverloads constructor(
    context: Context,
    listener: AgentAutoRepaymentDialogListener? = null
) : BaseDialog(context) {

    var listener: AgentAutoRepaymentDialogListener? = null

    /**
     * Copies the constructor argument only when it is non-null, so the public property can also be
     * assigned later.
     */
    init {
        listener?.let {
            this.listener = it
        }
    }

    override fun initViews() {
        setContentView(R.layout.cs_dialog_agent_auto_repayment)
        val closeButton = findViewById<View>(R.id.ii_close)
        val agreeButton = findViewById<TextView>(R.id.tv_agree)
        setClickListeners(View.OnClickListener { v ->
            when (v.id) {
                R.id.tv_agree -> {
                    listener?.onConfirm()
                    dismiss()
                }
                R.id.ii_close -> dismiss()
            }
        }, agreeButton, closeButton)
    }
}

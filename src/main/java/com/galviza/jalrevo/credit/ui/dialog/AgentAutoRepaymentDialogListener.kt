/*
 * Callback pair for the confirm and cancel outcomes of the agent auto-repayment dialog.
 */
package com.galviza.jalrevo.credit.ui.dialog

interface AgentAutoRepaymentDialogListener {
    fun onConfirm()

    fun onCancel()
}

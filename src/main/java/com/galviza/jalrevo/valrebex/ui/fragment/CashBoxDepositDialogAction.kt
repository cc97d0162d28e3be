package com.galviza.jalrevo.valrebex.ui.fragment

/**
 * The buttons of the deposit page's interest-mode dialog (CashBoxDepositClickListener 3). The
 * dialog asks to flip the switch: 5/6 are cancel/confirm of "start earning interest" (switch off),
 * 7/8 those of "Riba-Free mode" (switch on). Confirm flips both mirrored switches, cancel keeps the
 * state the dialog was opened with.
 */
class CashBoxDepositDialogAction(val fragment: CashBoxDepositFragment, val code: Int) : () -> Unit {
    override fun invoke() {
        val checked = when (code) {
            5 -> false
            6 -> true
            7 -> true
            else -> false
        }
        fragment.autoSaveSwitch?.isChecked = checked
        fragment.autoSaveSwitchView?.isChecked = checked
    }
}

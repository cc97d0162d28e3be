package com.galviza.jalrevo.valrebex.ui.fragment

/**
 * The buttons of the deposit page's interest-mode dialog (CashBoxDepositClickListener 3). The
 * dialog confirms a switch the tap has already flipped (checked is Riba-Free, interest off): 5/6
 * are cancel/confirm of "start earning interest" (switch now off), 7/8 those of "Riba-Free mode"
 * (switch now on). Confirm keeps the new state on both mirrored switches, cancel flips it back.
 */
class CashBoxDepositDialogAction(val fragment: CashBoxDepositFragment, val code: Int) : () -> Unit {
    override fun invoke() {
        val checked = when (code) {
            5 -> true
            6 -> false
            7 -> false
            else -> true
        }
        fragment.autoSaveSwitch?.isChecked = checked
        fragment.autoSaveSwitchView?.isChecked = checked
    }
}

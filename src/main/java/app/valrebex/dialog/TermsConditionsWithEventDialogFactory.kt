/*
 * Creates a CashBoxTermsConditionsWithEventDialogFragment with no arguments Bundle.
 */
package app.valrebex.dialog

import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxTermsConditionsWithEventDialogFragment

object TermsConditionsWithEventDialogFactory {
    fun newInstance() = CashBoxTermsConditionsWithEventDialogFragment()
}

/*
 * Builds a new lose-lottery cash box dialog fragment without setting any arguments bundle on it.
 */
package app.valrebex.dialog

import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxLoseLotteryDialogFragment

object CashBoxLoseLotteryDialogFactory {

    fun newInstance(): CashBoxLoseLotteryDialogFragment {
        return CashBoxLoseLotteryDialogFragment()
    }
}

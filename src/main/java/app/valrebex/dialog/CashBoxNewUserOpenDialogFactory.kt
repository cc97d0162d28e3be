/*
 * Builds the new-user cash box dialog fragment and hands it the order amount as a Long in its
 * arguments bundle under the key orderAmount.
 */
package app.valrebex.dialog

import android.os.Bundle

import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxNewUserOpenDialogFragment

object CashBoxNewUserOpenDialogFactory {
    fun newInstance(orderAmount: Long): CashBoxNewUserOpenDialogFragment {
        return CashBoxNewUserOpenDialogFragment().apply {
            arguments = Bundle().apply {
                putLong("orderAmount", orderAmount)
            }
        }
    }
}

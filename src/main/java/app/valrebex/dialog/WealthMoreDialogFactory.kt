/*
 * Returns a new WealthMoreDialogFragment with no arguments set.
 */
package app.valrebex.dialog

import com.galviza.jalrevo.valrebex.ui.dialog.WealthMoreDialogFragment

object WealthMoreDialogFactory {
    fun newInstance() = WealthMoreDialogFragment()
}

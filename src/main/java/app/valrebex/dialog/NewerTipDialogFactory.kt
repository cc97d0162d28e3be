/*
 * Returns a new NewerTipDialogFragment with no arguments set.
 */
package app.valrebex.dialog

import com.galviza.jalrevo.valrebex.ui.dialog.NewerTipDialogFragment

object NewerTipDialogFactory {
    fun newInstance() = NewerTipDialogFragment()
}

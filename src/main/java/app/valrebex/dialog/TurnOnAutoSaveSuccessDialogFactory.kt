/*
 * Returns a new TurnOnAutoSaveSuccessDialogFragment with no arguments set.
 */
package app.valrebex.dialog

import com.galviza.jalrevo.valrebex.ui.dialog.TurnOnAutoSaveSuccessDialogFragment

object TurnOnAutoSaveSuccessDialogFactory {
    fun newInstance() = TurnOnAutoSaveSuccessDialogFragment()
}

/*
 * Builds the auto-save dialog with the agreement URL, which may be null, as the "agreement_url"
 * argument.
 */
package app.valrebex.dialog

import android.os.Bundle
import com.galviza.jalrevo.valrebex.ui.dialog.TurnOnAutoSaveDialogFragment

object TurnOnAutoSaveDialogFactory {
    fun newInstance(agreementUrl: String?) = TurnOnAutoSaveDialogFragment().apply {
        arguments = Bundle().also {
            it.putString("agreement_url", agreementUrl)
        }
    }
}

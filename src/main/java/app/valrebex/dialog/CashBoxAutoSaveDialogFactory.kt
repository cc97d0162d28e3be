/*
 * Creates a CashBoxAutoSaveDialogFragment with the source string stored in its arguments under
 * "source"; an omitted source becomes an empty string.
 */
package app.valrebex.dialog

import android.os.Bundle
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxAutoSaveDialogFragment

object CashBoxAutoSaveDialogFactory {

    fun newInstance(source:String = ""): CashBoxAutoSaveDialogFragment {
        val dialog = CashBoxAutoSaveDialogFragment()
        val args = Bundle()
        args.putString("source",source)
        dialog.arguments = args
        return dialog
    }

}

/*
 * Creates a WhyTurnOffSaveDialogFragment with the source string stored in its arguments under
 * "source"; an omitted source becomes an empty string.
 */
package app.valrebex.dialog

import android.os.Bundle
import com.galviza.jalrevo.valrebex.ui.dialog.WhyTurnOffSaveDialogFragment

object WhyTurnOffSaveDialogFactory {

    fun newInstance(source:String = ""): WhyTurnOffSaveDialogFragment {
        val dialog = WhyTurnOffSaveDialogFragment()
        val args = Bundle()
        args.putString("source",source)
        dialog.arguments = args
        return dialog
    }

}

/*
 * Returns a new FixedSavingsMoreFunctionDialogFragment on each call, with no arguments Bundle
 * attached.
 */
package app.valrebex.dialog

import com.galviza.jalrevo.valrebex.ui.dialog.FixedSavingsMoreFunctionDialogFragment

object FixedSavingsMoreFunctionDialogFactory {

    fun newInstance(): FixedSavingsMoreFunctionDialogFragment {
        val fragment = com.galviza.jalrevo.valrebex.ui.dialog.FixedSavingsMoreFunctionDialogFragment()
        return fragment
    }
}

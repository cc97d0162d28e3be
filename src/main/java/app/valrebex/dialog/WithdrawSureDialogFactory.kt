/*
 * Builds the withdraw-sure dialog fragment, storing source as a Long in its arguments bundle under
 * the key source.
 */
package app.valrebex.dialog

import android.os.Bundle

import com.galviza.jalrevo.valrebex.ui.dialog.WithdrawSureDialogFragment

object WithdrawSureDialogFactory {

    fun newInstance(source: Long): WithdrawSureDialogFragment {
        return WithdrawSureDialogFragment().apply {
            arguments = Bundle().apply {
                putLong("source", source)
            }
        }
    }
}

/*
 * Builds the withdraw intercept dialog fragment and passes the caller's source string to it in the
 * arguments bundle under the key source.
 */
package app.valrebex.dialog

import android.os.Bundle

import com.galviza.jalrevo.valrebex.ui.dialog.WithdrawInterceptDialogFragment

object WithdrawInterceptDialogFactory {
    fun newInstance(source: String = ""): WithdrawInterceptDialogFragment {
        return WithdrawInterceptDialogFragment().apply {
            arguments = Bundle().apply {
                putString("source", source)
            }
        }
    }
}

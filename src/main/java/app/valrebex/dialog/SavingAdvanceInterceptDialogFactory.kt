/*
 * Builds the intercept dialog with orderId, transType and rate as string and float arguments; a
 * null rate is stored as 0.002.
 */
package app.valrebex.dialog

import android.os.Bundle
import com.galviza.jalrevo.valrebex.ui.dialog.SavingAdvanceInterceptDialogFragment

object SavingAdvanceInterceptDialogFactory {
    fun newInstance(orderId: String, transType: String?, rate: Float?) = SavingAdvanceInterceptDialogFragment().apply {
        arguments = android.os.Bundle().also {
            it.putString("orderId", orderId)
            it.putString("transType", transType)
            it.putFloat("rate", rate ?: 0.002f)
        }
    }
}

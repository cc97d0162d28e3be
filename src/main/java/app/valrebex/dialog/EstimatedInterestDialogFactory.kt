/*
 * Creates an EstimatedInterestDialogFragment with product name and amount arguments.
 */
package app.valrebex.dialog

import android.os.Bundle
import com.galviza.jalrevo.valrebex.ui.dialog.EstimatedInterestDialogFragment

object EstimatedInterestDialogFactory {

    fun newInstance(productName: String?, totalBackAmount: String?): EstimatedInterestDialogFragment {
        val fragment =
            com.galviza.jalrevo.valrebex.ui.dialog.EstimatedInterestDialogFragment()
        val args = Bundle()
        args.putString("product_name", productName)
        // The amount is stored as a String here, while the congratulations factory stores a Long
        // under the same key.
        args.putString("total_back_amount", totalBackAmount)
        fragment.arguments = args
        return fragment
    }
}

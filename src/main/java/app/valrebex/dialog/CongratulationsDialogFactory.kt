/*
 * Creates a CongratulationsDialogFragment and stores its inputs in an arguments Bundle under fixed
 * string keys.
 */
package app.valrebex.dialog

import android.os.Bundle
import com.galviza.jalrevo.valrebex.bean.PayoutOption
import com.galviza.jalrevo.valrebex.ui.dialog.CongratulationsDialogFragment

object CongratulationsDialogFactory {

    /**
     * Amounts default to 0 and dark mode to false. A null productName or payoutOption is stored as
     * null rather than left out.
     */
    fun newInstance(
        productName: String?,
        totalBackAmount: Long = 0L,
        totalMatureNum: Long = 0L,
        isDarkMode: Boolean = false,
        payoutOption: PayoutOption?,
    ): CongratulationsDialogFragment {
        val fragment = CongratulationsDialogFragment()
        val args = Bundle()
        args.putString("product_name", productName)
        args.putLong("total_back_amount", totalBackAmount)
        args.putLong("total_mature_num", totalMatureNum)
        args.putParcelable("payout_option", payoutOption)
        args.putBoolean("isDarkMode", isDarkMode)
        // Values set through arguments are kept by Android when the fragment is recreated, unlike
        // constructor fields.
        fragment.arguments = args
        return fragment
    }
}

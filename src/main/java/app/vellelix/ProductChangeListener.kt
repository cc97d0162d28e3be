/*
 * Passes loan product changes from the main fragment to the activity by storing the product type
 * string on it.
 */
package app.vellelix

import com.galviza.jalrevo.credit.ui.activity.vellelix.CLMainActivity
import com.galviza.jalrevo.credit.ui.fragment.CLMainFragment

class ProductChangeListener(
    val activity: CLMainActivity,
) : CLMainFragment.LoanProductChangeListener {
    override fun onLoanProductChange(productType: String) {
        activity.loanProductType = productType
    }
}

/*
 * Reacts to a callback by type: type 0 shows the screen sections again, and any other type clears
 * focus from the number field. The argument is only type-checked.
 */
package app.billpayment.home

import com.galviza.jalrevo.teller.ui.fragment.BillPaymentTvHomeFragment

internal class TvHomeErrorCallback(private val fragment: BillPaymentTvHomeFragment, private val type: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (type) {
        0 -> {
            p1 as String
            fragment.setSectionsHidden(false)
            Unit
        }
        else -> {
            p1 as Int
            fragment.binding?.numberInputLayout?.numberEdit?.clearFocus()
            Unit
        }
    }
}

/*
 * Returns the hosting activity's view model store for kind 0 and its default view model creation
 * extras for any other kind; requireActivity throws if the fragment has no activity.
 */
package app.billpayment.home

import com.galviza.jalrevo.teller.ui.fragment.BillPaymentHomeNGFragment

class RequireActivityViewModelProvider(
    val fragment: BillPaymentHomeNGFragment,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}

/*
 * Supplies, by subtype, the activity's view-model store (0), its default creation extras (1), or
 * otherwise the fragment itself.
 */
package app.billpayment.home

import com.galviza.jalrevo.teller.ui.fragment.BillPaymentTvHomeFragment

class TvHomeStoreProvider(
    private val fragment: BillPaymentTvHomeFragment,
    private val subtype: Int) : () -> Any? {

    override fun invoke(): Any? = when(subtype) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment
    }
}

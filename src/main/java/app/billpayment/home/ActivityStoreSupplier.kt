/*
 * Reads the host activity's ViewModel store or creation extras through requireActivity on each
 * call, so it throws while the fragment is detached.
 */
package app.billpayment.home

import com.galviza.jalrevo.teller.ui.fragment.BillPaymentElectricityHomeFragment

/**
 * Supplies the host activity's `viewModelStore` (kind 0) or its
 * `defaultViewModelCreationExtras` (any other kind).
 */
internal class ActivityStoreSupplier(
    private val fragment: BillPaymentElectricityHomeFragment,
    private val kind: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        // Only kind 0 returns the store; every other kind, negative ones included, returns the
        // creation extras.
        when (kind) {
            0 -> {
                return fragment.requireActivity().viewModelStore
            }

            else -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
        }
    }
}

/*
 * Returns the host activity's default ViewModel factory on each call, read through
 * requireActivity, so it throws if the fragment is detached.
 */
package app.billpayment.home

import com.galviza.jalrevo.teller.ui.fragment.BillPaymentElectricityHomeFragment

/**
 * Supplies `requireActivity().defaultViewModelProviderFactory`.
 */
internal class ActivityFactorySupplier(
    private val fragment: BillPaymentElectricityHomeFragment,
) : Function0<Any> {

    override fun invoke(): Any {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

/*
 * Supplies the hosting activity's default ViewModel factory on each call, so view models resolve
 * at activity scope.
 */
package app.billpayment.home

import androidx.lifecycle.ViewModelProvider
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentHomeNGFragment

internal class ActivityViewModelFactoryProvider(private val fragment: BillPaymentHomeNGFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}

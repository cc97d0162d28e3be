/*
 * Hands out the default view-model factory of the activity that hosts the TV home fragment, so
 * view models built with it use the activity's factory.
 */
package app.billpayment.home

import androidx.lifecycle.ViewModelProvider
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentTvHomeFragment

class BillPaymentFactoryLambda(private val fragment: BillPaymentTvHomeFragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // runs.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

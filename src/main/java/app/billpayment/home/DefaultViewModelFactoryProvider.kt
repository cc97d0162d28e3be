/*
 * Supplies the host activity's default ViewModelProvider.Factory each time it is invoked, for the
 * given fragment.
 */
package app.billpayment.home

import androidx.lifecycle.ViewModelProvider
import com.galviza.jalrevo.teller.ui.fragment.BaseBillerFragment

internal class DefaultViewModelFactoryProvider(val fragment: BaseBillerFragment<*, *>) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

/*
 * Chooses the view-model factory for the TV payment list fragment: the lazily resolved owner's
 * default factory if it has one, otherwise the fragment's own default factory.
 */
package app.billpayment.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.galviza.jalrevo.teller.ui.fragment.TvPaymentListFragment

class TvPaymentFactoryLambda(private val fragment: TvPaymentListFragment,
private val ownerProducer: Lazy<*>,) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Only the safe cast can produce null and select the fragment fallback; the first cast
        // throws for a non-owner.
        val it = (ownerProducer.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory
        return it?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}

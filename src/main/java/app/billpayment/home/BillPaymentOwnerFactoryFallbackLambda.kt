/*
 * Chooses the view-model factory for the TV home fragment: the lazily resolved owner's default
 * factory if the owner has one, otherwise the fragment's own default factory.
 */
package app.billpayment.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentTvHomeFragment

class  BillPaymentOwnerFactoryFallbackLambda (
   private val fragment: BillPaymentTvHomeFragment,
   private val ownerProducer: Lazy<*>,
) : Function0<ViewModelProvider.Factory> {
   override fun invoke(): ViewModelProvider.Factory {
      // The hard cast throws for an owner that is not a ViewModelStoreOwner; only the second, safe
      // cast can yield null and trigger the fallback.
      val it = (ownerProducer.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory
      return it?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
   }
}

/*
 * Chooses the view-model factory for the TV home fragment from a lazily resolved owner, using the
 * owner's default factory when it provides one and the fragment's default factory otherwise.
 */
package app.billpayment.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentTvHomeFragment

class BillPaymentOwnerFactoryLambda(
  private val fragment: BillPaymentTvHomeFragment,
  private val ownerProducer: Lazy<*>,
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    // Reading the lazy value may create the owner; a non-ViewModelStoreOwner value throws here,
    // not at the fallback.
    val it = (ownerProducer.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory
    return it?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
  }
}

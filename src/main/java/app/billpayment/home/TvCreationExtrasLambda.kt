/*
 * Produces creation extras for a TV view model from a lazily resolved owner, falling back to
 * CreationExtras.Empty when the owner lacks a default factory.
 */
package app.billpayment.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class TvCreationExtrasLambda(private val ownerProducer: Lazy<*>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A non-ViewModelStoreOwner value makes the first cast throw instead of falling back.
        val it = (ownerProducer.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory
        return it?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}

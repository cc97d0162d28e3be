/*
 * Fetches the lazily created owner on each call and returns its default creation extras.
 */
package databundle

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Supplies the owner's default creation extras, or empty extras. */
class OwnerExtrasSupplier(
    @JvmField val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        // The result is empty when the owner has no default factory.
        return factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}

/*
 * Resolves the owner only when called, so it is created no earlier than view model creation needs
 * its extras.
 */
package databundle

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Supplies the owner's default creation extras, or empty extras. */
class FragmentExtrasOwnerSupplier(
    @JvmField val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        // An owner without a default factory gets CreationExtras.Empty.
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        return factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}

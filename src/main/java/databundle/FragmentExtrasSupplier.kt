/*
 * Looks up the lazy owner on each call and hands back its default creation extras.
 */
package databundle

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Supplies the owner's default creation extras, or empty extras. */
class FragmentExtrasSupplier(
    @JvmField val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        // The result is empty when the owner offers no default factory.
        return factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}

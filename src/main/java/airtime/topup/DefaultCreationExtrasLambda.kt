/*
 * Supplies CreationExtras for a lazily resolved ViewModel owner. The lazy is read on each call,
 * returning the owner's default extras, or CreationExtras.Empty when the owner has no default
 * factory.
 */
package airtime.topup

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasLambda(@JvmField val viewModelLazy: Lazy<ViewModelStoreOwner>) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val owner = viewModelLazy.value
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        return hasDefaultViewModelProviderFactory?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}

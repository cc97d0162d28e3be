/*
 * Chooses the ViewModelProvider.Factory for a lazily resolved owner. It uses the owner's own
 * default factory when the owner provides one, otherwise the fragment's default factory.
 */
package airtime.topup

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment

class DefaultViewModelFactoryLambda(@JvmField val fragment: TopUpAirtimeByNgFragment,
                                    @JvmField val viewModelLazy: Lazy<ViewModelStoreOwner>
) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved when invoke runs, not when this object is built.
        val owner = viewModelLazy.value
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        return (hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory)
    }
}

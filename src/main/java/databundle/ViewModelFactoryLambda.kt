/*
 * Acts as a no-argument function that returns the ViewModelProvider.Factory for a lazily resolved
 * ViewModelStoreOwner, with DataBundleWalletFragment as the fallback.
 */
package databundle

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.galviza.jalrevo.databundle.ui.fragment.DataBundleWalletFragment

class ViewModelFactoryLambda(
    val fragment: DataBundleWalletFragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    // Uses the owner's factory when it has one, otherwise the fragment's.
    override fun invoke(): ViewModelProvider.Factory {
        // Reading viewModelLazy.value here resolves the lazy owner the first time a factory is
        // requested.
        return (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }

}

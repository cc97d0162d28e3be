/*
 * Picks the view model factory at call time: first the lazily resolved owner's default, otherwise
 * the fragment's default.
 */
package databundle

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.galviza.jalrevo.databundle.ui.fragment.DataBundleHomePageNgFragment

/** Supplies the owner's default view model factory, falling back to the fragment's. */
class FragmentFactoryOwnerSupplier(
    @JvmField val fragment: DataBundleHomePageNgFragment,
    @JvmField val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading value here creates the owner on first use.
        val owner = ownerLazy.value
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        // The fragment's factory covers owners that are only a ViewModelStoreOwner.
        return factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}

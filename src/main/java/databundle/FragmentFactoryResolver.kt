/*
 * Returns the default view model factory of the lazily resolved owner when it has one, and
 * otherwise the fragment's.
 */
package databundle

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.galviza.jalrevo.databundle.ui.fragment.DataBundleHomePageNgFragment

/** Supplies the owner's default view model factory, falling back to the fragment's. */
class FragmentFactoryResolver(
    @JvmField val fragment: DataBundleHomePageNgFragment,
    @JvmField val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved on the first call and reused after that.
        val owner = ownerLazy.value
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        // Owners that are not HasDefaultViewModelProviderFactory fall through to the fragment.
        return factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}

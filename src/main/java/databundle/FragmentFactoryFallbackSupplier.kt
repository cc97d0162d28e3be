/*
 * Resolves the lazy owner when called and returns its default factory. The fragment's own factory
 * is used when the owner has none.
 */
package databundle

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.galviza.jalrevo.databundle.ui.fragment.DataBundleHomePageNgFragment

/** Supplies the owner's default view model factory, falling back to the fragment's. */
class FragmentFactoryFallbackSupplier(
    @JvmField val fragment: DataBundleHomePageNgFragment,
    @JvmField val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The first read runs the owner's initializer, and later calls reuse the same owner.
        val owner = ownerLazy.value
        // The as? cast yields null for owners lacking a default factory.
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        return factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}

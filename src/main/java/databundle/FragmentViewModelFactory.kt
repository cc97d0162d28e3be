/*
 * Picks the ViewModelProvider.Factory for the owner that viewModelLazy resolves: that owner's
 * default factory when it has one.
 */
package databundle

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.galviza.jalrevo.databundle.ui.fragment.DataBundleWalletFragment

public class FragmentViewModelFactory(private val fragment: DataBundleWalletFragment, private val viewModelLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = viewModelLazy.value
        val factory = when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory
            else -> null
        }
        // An owner that is only a ViewModelStoreOwner leaves factory null, so the wallet
        // fragment's own default factory is used instead.
        if (factory != null) {
            return factory
        } else {
            return fragment.defaultViewModelProviderFactory
        }

    }
}

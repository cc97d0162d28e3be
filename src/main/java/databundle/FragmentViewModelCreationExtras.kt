/*
 * Returns the default creation extras of the owner held by viewModelLazy, or CreationExtras.Empty
 * when that owner lacks a default factory. Each call reads the lazy value, so the first call
 * resolves it.
 */
package databundle

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class FragmentViewModelCreationExtras(private val viewModelLazy: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val owner = viewModelLazy.value
        val factory =  when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> null
        }
      return  factory ?: CreationExtras.Empty

    }
}

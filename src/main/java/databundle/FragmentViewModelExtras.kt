/*
 * Gives the same result as FragmentViewModelCreationExtras in one when expression: the owner's
 * default creation extras, or CreationExtras.Empty for an owner without a default factory.
 */
package databundle

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class FragmentViewModelExtras(private val viewModelLazy: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val owner = viewModelLazy.value
       return when (owner) {
           is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
           else -> CreationExtras.Empty
       }
    }
}

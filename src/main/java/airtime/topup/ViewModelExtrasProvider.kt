/*
 * Resolves creation extras from the lazily obtained owner on each call: the owner's defaults when
 * it offers a default factory, otherwise CreationExtras.Empty.
 */
package airtime.topup

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class ViewModelExtrasProvider(private val lazy: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras?>(0), Function0<CreationExtras?> {
    override fun invoke(): CreationExtras? = lazy.value.let {
        if (it is HasDefaultViewModelProviderFactory)
            it.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}

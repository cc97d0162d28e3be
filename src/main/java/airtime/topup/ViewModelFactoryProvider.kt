/*
 * Picks the ViewModel factory for the add-task fragment: the lazily resolved owner's default
 * factory when the owner provides one, otherwise the fragment's own default factory, so the result
 * is never null despite the nullable type.
 */
package airtime.topup

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpAddTaskFragment
import kotlin.jvm.internal.Lambda

internal class ViewModelFactoryProvider(private val fragment: ScheduleTopUpAddTaskFragment, private val lazy: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelProvider.Factory?>(0), Function0<ViewModelProvider.Factory?> {
    override fun invoke(): ViewModelProvider.Factory? = ((lazy.value.let {
        if (it is HasDefaultViewModelProviderFactory)
            it.defaultViewModelProviderFactory else null
    }
        ?: fragment.defaultViewModelProviderFactory))
}

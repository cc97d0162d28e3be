/*
 * Returns the default ViewModel factory of the edit fragment's activity on each invocation, so
 * ViewModels share activity scope; calling it while the fragment is detached throws.
 */
package airtime.topup

import androidx.lifecycle.ViewModelProvider
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpEditTaskFragment
import kotlin.jvm.internal.Lambda

internal class ActivityFactoryProviderAlt(private val fragment: ScheduleTopUpEditTaskFragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}

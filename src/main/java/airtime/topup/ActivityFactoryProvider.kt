/*
 * Supplies, when invoked, the host activity's default ViewModel factory for activity-scoped
 * ViewModels; requireActivity throws if the fragment is not attached.
 */
package airtime.topup

import androidx.lifecycle.ViewModelProvider
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpEditTaskFragment
import kotlin.jvm.internal.Lambda

internal class ActivityFactoryProvider(private val fragment: ScheduleTopUpEditTaskFragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}

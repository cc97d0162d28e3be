/*
 * Supplies a ViewModel factory on demand; each call returns the hosting activity's default
 * factory, so the fragment must be attached.
 */
package airtime.topup

import androidx.lifecycle.ViewModelProvider
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpTaskListFragment

class DefaultViewModelFactoryGetter(
    val fragment: ScheduleTopUpTaskListFragment,
) : Function0<ViewModelProvider.Factory> {
    /**
     * requireActivity throws if the fragment is not attached to an activity at the time of the
     * call.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}

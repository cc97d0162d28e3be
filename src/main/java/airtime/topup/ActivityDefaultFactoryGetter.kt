/*
 * Supplies the host activity's default ViewModelProvider.Factory as a function object, reading it
 * from the fragment only when invoked.
 */
package airtime.topup

import androidx.lifecycle.ViewModelProvider
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpAddTaskFragment

class ActivityDefaultFactoryGetter(
    val fragment: ScheduleTopUpAddTaskFragment
) : (() -> ViewModelProvider.Factory) {

    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException if the fragment is not attached at the time
        // of the call.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

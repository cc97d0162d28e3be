/*
 * Supplies the host activity's default ViewModelProvider.Factory as a function object, with the
 * same body as ActivityDefaultFactoryGetter.
 */
package airtime.topup

import androidx.lifecycle.ViewModelProvider
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpAddTaskFragment

class ActivityDefaultFactoryGetterAlt(
    val fragment: ScheduleTopUpAddTaskFragment
) : (() -> ViewModelProvider.Factory) {

    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // runs.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

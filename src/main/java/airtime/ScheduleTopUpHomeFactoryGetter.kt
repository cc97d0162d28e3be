/*
 * Each call returns the schedule top-up home activity's default view model factory, read from the
 * activity at that moment.
 */
package airtime

import androidx.lifecycle.ViewModelProvider
import com.galviza.jalrevo.airtime.ui.ScheduleTopUpHomeActivity

class ScheduleTopUpHomeFactoryGetter(private val activity: ScheduleTopUpHomeActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

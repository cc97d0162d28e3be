/*
 * Each call returns the task manager activity's default view model factory, read from the activity
 * when invoked rather than stored.
 */
package airtime

import androidx.lifecycle.ViewModelProvider
import com.galviza.jalrevo.airtime.ui.ScheduleTopUpTaskManagerActivity

class ScheduleTopUpTaskManagerFactoryGetter(private val activity: ScheduleTopUpTaskManagerActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

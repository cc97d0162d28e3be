/*
 * Returns the activity's view model store when type is 0, and its default creation extras for any
 * other type, so one class serves both lookups.
 */
package airtime

import com.galviza.jalrevo.airtime.ui.ScheduleTopUpHomeActivity

class ScheduleTopUpHomeStoreProvider(private val activity: ScheduleTopUpHomeActivity, private val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}

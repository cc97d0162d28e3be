/*
 * Type 0 builds the edit fragment's week-and-day picker with its selection callback attached and
 * returns it unshown. Other types close the host activity and post event 550 to the default
 * EventBus.
 */
package airtime.topup

import com.galviza.jalrevo.airtime.ui.dialog.WeekAndDaySelectDialog
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpEditTaskFragment
import app.event.EventPoster
import org.greenrobot.eventbus.EventBus

internal class CancelListener(private val fragment: ScheduleTopUpEditTaskFragment, private val type: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (type) {
        0 -> WeekAndDaySelectDialog(fragment.requireContext()).apply {
            callBack = ScheduleEditDaySelectCallback(fragment)
        }

        else -> {
            fragment.activity?.let {
                it.finish()
            }
            EventPoster.post(550, EventBus.getDefault())
            Unit
        }
    }
}

package app.topup

import androidx.lifecycle.Observer
import app.account.login.DispatchLambda
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpTaskBean
import com.galviza.jalrevo.airtime.ui.ScheduleTopUpHomeActivity

/**
 * Observer of the schedule top-up home's phone list: an empty list opens the guide, any other
 * list the task manager. A null list counts as empty.
 */
class ScheduleTopUpAction(
    private val activity: ScheduleTopUpHomeActivity,
    val kind: Int,
) : Observer<List<ScheduleTopUpTaskBean>?> {

    override fun onChanged(value: List<ScheduleTopUpTaskBean>?) {
        DispatchLambda(activity, 26).invoke(value ?: emptyList<ScheduleTopUpTaskBean>())
    }
}

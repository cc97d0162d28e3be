package airtime.topup

import android.view.View
import com.galviza.jalrevo.airtime.bean.req.AddScheduleTopUpTaskReq
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpAddTaskFragment

/**
 * "Continue" of the confirm-mobile-information dialog: the scheduled top-up task is added again
 * without the network check of the mobile number. A missing request does nothing.
 */
class ScheduleTaskContinueListener(
    private val req: AddScheduleTopUpTaskReq?,
    private val fragment: ScheduleTopUpAddTaskFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val request = req ?: return
        request.verifyNetwork = false
        fragment.viewModel?.addScheduleTopUpTask(request)
    }
}

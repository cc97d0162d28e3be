package actions

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The empty schedule-transfer home's add button opens the payment-select step of the create flow,
 * like the add button of the filled home. The empty page has no extra flag to pass on.
 */
class ScheduleAddClickListener private constructor() : View.OnClickListener {

    override fun onClick(v: View?) {
        ARouter.getInstance().build("/sm/schedule_transfer_payment_select").navigation()
    }

    companion object {
        @JvmField
        val listener = ScheduleAddClickListener()
    }
}

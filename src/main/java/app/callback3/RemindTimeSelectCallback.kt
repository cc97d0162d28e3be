/*
 * Applies a choice from the reminder time picker to a RemindTimeViewHandler. Option 1 carries a
 * repeat-period label: it becomes displayText and the period view's text, the detail input is
 * emptied, and the header switches between the time and day strings. Options 2, 3 and 4 carry the
 * detail, which fills the input and sets repeatType; any other option only fills the input.
 */
package app.callback3

import android.widget.TextView
import com.galviza.jalrevo.core.dialog.RemindTimeSelectDialog
import app.resources9.CoreResourceRefs
import share.ReminderConstants

class RemindTimeSelectCallback(val handler: RemindTimeViewHandler) : RemindTimeSelectDialog.Callback {
    override fun onDataSelected(option: Int, data: String) {
        ReminderConstants.WEEK_DAYS
        if (option == 1) {
            handler.displayText = data

            handler.dayValueView.value?.let {
                (it as TextView).text = data
            }
            // Option 1 leaves repeatType unchanged, and the emptied input counts as invalid in
            // checkInputValid while the switch is on.
            handler.getInputView()?.text = ""

            // This literal is the label setRepeatType writes for the day key.
            if ("Every Day" == handler.displayText) {
                handler.headerView.value?.let {
                    (it as TextView).text = handler.context?.getString(CoreResourceRefs.core_time)
                }
            } else {
                handler.headerView.value?.let {
                    (it as TextView).text = handler.context?.getString(CoreResourceRefs.core_day)
                }
            }
        } else {
            handler.getInputView()?.text = data
            if (option == 2) {
                handler.repeatType = handler.weekKey
                handler.detailText = data.uppercase()
            } else if (option == 3) {
                handler.repeatType = "month"
                handler.detailText = data
            } else if (option == 4) {
                handler.repeatType = "day"
                handler.detailText = data
            }
        }
    }
}

package app.datepicker

import com.jalrevo.lib.ui.picker.picker.date.TimePickerFragment
import java.util.Calendar

/**
 * The time picker's confirm: the hour (1 to 12), minute and AM/PM flag the wheels show become the
 * picker's time of day, stored in the fragment's timeMillis and reported through its onConfirm
 * (with 0 as the second argument, as its own confirm button does); the dialog then closes.
 */
class TimePickerCallback(val fragment: TimePickerFragment) : (Long, Long, Long) -> Unit {

    override fun invoke(hour: Long, minute: Long, amPm: Long) {
        val calendar = fragment.pickerBinding.secondPicker.calendar.clone() as Calendar
        // Calendar.HOUR runs 0 to 11, so the wheel's 12 is hour 0 of its half of the day.
        calendar.set(Calendar.HOUR, (hour % 12).toInt())
        calendar.set(Calendar.MINUTE, minute.toInt())
        calendar.set(Calendar.AM_PM, amPm.toInt())
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val millis = calendar.timeInMillis
        fragment.timeMillis = millis
        fragment.onConfirm?.invoke(millis, 0)
        fragment.dialog?.dismiss()
    }
}

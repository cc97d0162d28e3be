package picker

import java.util.Calendar

/**
 * Told of the day confirmed in the MTN date picker (dialog.DatePickerDialog): midnight of the
 * picked day.
 */
interface DatePickCallback {
    fun onDateSet(instant: Calendar?)
}

package app.datepicker

import android.os.SystemClock
import android.view.View

/**
 * A picker button's click for subclasses: [doClick] runs with the clicked view, a repeat within
 * [DatePickerClickListener.MIN_INTERVAL_MS] of the last accepted click is ignored.
 */
abstract class OptionsPickerClickListener : View.OnClickListener {
    private var lastClickTime = 0L

    abstract fun doClick(v: View?)

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < DatePickerClickListener.MIN_INTERVAL_MS) {
            return
        }
        lastClickTime = now
        doClick(v)
    }
}

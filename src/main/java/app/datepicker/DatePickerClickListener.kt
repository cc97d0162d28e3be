package app.datepicker

import android.os.SystemClock
import android.view.View

/**
 * A picker button's click: runs [action] with the clicked view, ignoring a repeat within
 * [MIN_INTERVAL_MS] of the last accepted click (a double tap confirms or cancels once).
 */
class DatePickerClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return
        }
        lastClickTime = now
        action(v)
    }

    companion object {
        const val MIN_INTERVAL_MS = 500L
    }
}

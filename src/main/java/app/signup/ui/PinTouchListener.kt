package app.signup.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

/**
 * Touch handler of a PIN field typed with the in-app keyboard: the field keeps its cursor and click
 * handling, but its focus no longer opens the system keyboard.
 */
class PinTouchListener private constructor() : View.OnTouchListener {

    companion object {
        /** Stateless, so one instance serves every field. */
        @JvmField
        val INSTANCE = PinTouchListener()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            (view as? EditText)?.showSoftInputOnFocus = false
        }
        return false
    }
}

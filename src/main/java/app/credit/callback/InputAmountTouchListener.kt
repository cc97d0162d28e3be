/*
 * One touch listener type serves several views of InputAmountActivity, with behaviour chosen by
 * mode. Each mode acts only on ACTION_DOWN and returns false, so the touched view still handles
 * the event normally. Modes 0 and 1 set useDigitalKeyboard to true, mode 2 sets it false and hides
 * the keyboard panel, and any other mode only hides the soft input.
 */
package app.credit.callback

import android.view.MotionEvent
import android.view.View
import com.galviza.jalrevo.credit.ui.activity.InputAmountActivity
import com.blankj.utilcode.util.KeyboardUtils
import app.view.setVisibleOrGone

class InputAmountTouchListener(
    private val activity: InputAmountActivity,
    private val mode: Int,
) : View.OnTouchListener {
    override fun onTouch(view: View, ev: MotionEvent): Boolean {
        when (mode) {
            0 -> {

                if (ev.action == MotionEvent.ACTION_DOWN) {
                    activity.useDigitalKeyboard = true
                }
                return false
            }
            1 -> {

                if (ev.action == MotionEvent.ACTION_DOWN) {
                    activity.useDigitalKeyboard = true
                    KeyboardUtils.hideSoftInput(activity.textInput())
                    val text = activity.textInput().text.toString()
                    // A blank value such as "  " counts as empty, because the trim drops spaces
                    // and control characters, so the placeholder is shown in place of the real
                    // input.
                    if (text.trim { it <= ' ' }.isNotEmpty()) {
                        activity.textInputPlaceholder().visibility = View.GONE
                        activity.textInput().visibility = View.VISIBLE
                    } else {
                        activity.textInputPlaceholder().visibility = View.VISIBLE
                        activity.textInput().visibility = View.GONE
                    }
                }
                return false
            }
            2 -> {

                if (ev.action == MotionEvent.ACTION_DOWN) {
                    activity.useDigitalKeyboard = false
                    activity.keyboardPanel().setVisibleOrGone(false)
                }
                return false
            }
            else -> {

                if (ev.action == MotionEvent.ACTION_DOWN) {
                    KeyboardUtils.hideSoftInput(activity.textInput())
                }
                return false
            }
        }
    }
}

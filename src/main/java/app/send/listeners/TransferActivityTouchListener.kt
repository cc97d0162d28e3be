/*
 * Reacts to a touch-down on views of a transfer screen in one of three ways, picked by mode. Mode
 * 0 sets flagReady, hides the soft keyboard of the input field and refreshes the hint. Mode 1
 * clears flagReady and hides the custom keyboard. Any other mode only hides the soft keyboard.
 */
package app.send.listeners

import android.view.MotionEvent
import android.view.View
import app.view.setVisibleOrGone
import com.galviza.jalrevo.send_money.ui.activity.TransferToBaseActivity
import com.blankj.utilcode.util.KeyboardUtils

class TransferActivityTouchListener(
    private val activity: TransferToBaseActivity<*>,
    private val mode: Int,
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.flagReady = true
                    KeyboardUtils.hideSoftInput(activity.getInputEditText())
                    activity.updateHintVisibility()
                }
            }

            1 ->
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.flagReady = false
                    setVisibleOrGone(activity.getKeyboard(), false)
                }

            else ->
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    KeyboardUtils.hideSoftInput(activity.getInputEditText())
                }
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it as
        // usual.
        return false
    }
}

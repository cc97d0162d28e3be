package touch

import android.view.MotionEvent
import android.view.View
import com.galviza.jalrevo.core.viewmodel.ModelEnterPhoneNumber1

/**
 * Touch listener whose [kind] picks the target: 1 the clear icon of ModelEnterPhoneNumber1 (the
 * core_use_touch_clear mode), which empties the phone number when the touch is released.
 */
class DispatchTouchListener(private val target: Any, private val kind: Int) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            1 -> {
                // The whole gesture is consumed, so the touch never reaches the views below.
                if (event.action == MotionEvent.ACTION_UP) {
                    (target as ModelEnterPhoneNumber1).phoneNumberInput.setText("")
                }
                return true
            }
            else -> throw IllegalArgumentException("DispatchTouchListener: no handler for kind $kind")
        }
    }
}

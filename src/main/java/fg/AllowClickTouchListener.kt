package fg

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * A view of an OverEditTextLayout that must stay clickable while the content does not scroll: on
 * a press it asks its parents not to take the gesture, so its release reaches it as a click. The
 * touch itself is left to the view (false).
 */
class AllowClickTouchListener(private val view: View) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            view.parent?.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }
}

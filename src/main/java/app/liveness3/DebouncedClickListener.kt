package app.liveness3

import android.view.View

class DebouncedClickListener(private val listener: View.OnClickListener) : View.OnClickListener {
    /**
     * Starts at zero, so the first click always passes the one-second gate below.
     */
    private var lastClickTime: Long = 0
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Ignore clicks that arrive within one second of the last handled click
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime
            listener.onClick(v)
        }
    }
}

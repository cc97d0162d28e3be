package app.liveness.frame

import android.os.SystemClock
import android.view.Choreographer
import com.jalrevo.lib.liveness.ui.widget.CountdownProgressViewV2
import kotlin.math.ceil

/**
 * One frame of CountdownProgressViewV2's run: moves the ring and the seconds left from the time
 * since start, posts itself for the next frame and calls onDispose once when the run is over.
 * A reset (running false) ends the chain without calling onDispose.
 */
class FrameCallback(
    private val view: CountdownProgressViewV2,
    private val onDispose: () -> Unit,
) : Choreographer.FrameCallback {

    override fun doFrame(frameTimeNanos: Long) {
        if (!view.running) return
        val elapsed = SystemClock.uptimeMillis() - view.startTime
        val duration = view.durationMillis
        val fraction = if (duration > 0) (elapsed.toFloat() / duration).coerceIn(0f, 1f) else 1f
        view.progress = fraction
        view.remainingSeconds = ceil((duration - elapsed).coerceAtLeast(0L) / 1000.0).toInt()
        view.invalidate()
        if (fraction >= 1f) {
            view.running = false
            onDispose()
        } else {
            Choreographer.getInstance().postFrameCallback(this)
        }
    }
}

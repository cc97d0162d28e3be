package app.home

import android.os.MessageQueue
import com.galviza.jalrevo.ui.activity.HomeActivity

/**
 * Marks the first moment the home screen's main thread goes idle after a fresh create; it runs
 * once and is then removed from the queue.
 */
class HomeIdleHandler(val activity: HomeActivity) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        activity.perfTimer.mark(2)
        return false
    }
}

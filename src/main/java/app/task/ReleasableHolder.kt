package app.task

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.components.DeferredReleaser

/**
 * One class for two holders. Built with no argument it is the shared deferred releaser of the
 * drawee controllers: on the main thread a releasable is queued in [pending] and released in one
 * batch by [TaskRunnable] type 0, which swaps [pending] and [releasing] under [lock]; off the main
 * thread it is released at once. Built with a kind it holds the views of one welcome-back coupon
 * card ([itemView] is the card, the others its finger, title, reward and button views).
 */
class ReleasableHolder(@JvmField val kind: Int) {

    @JvmField
    val lock = Any()

    @JvmField
    var pending: ArrayList<DeferredReleaser.Releasable> = ArrayList()

    @JvmField
    var releasing: ArrayList<DeferredReleaser.Releasable> = ArrayList()

    @JvmField
    var itemView: View? = null

    @JvmField
    var fingerView: ImageView? = null

    @JvmField
    var titleView: TextView? = null

    @JvmField
    var rewardView: TextView? = null

    @JvmField
    var buttonView: TextView? = null

    private val releaseTask = TaskRunnable(this, 0)

    private val uiHandler by lazy { Handler(Looper.getMainLooper()) }

    constructor() : this(-1)

    /**
     * Off the main thread the releasable is released now. On it, the releasable joins the pending
     * batch once; the first one of a batch posts the release task.
     */
    fun scheduleDeferredRelease(releasable: DeferredReleaser.Releasable) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            releasable.release()
            return
        }
        val first: Boolean
        synchronized(lock) {
            if (pending.contains(releasable)) {
                return
            }
            pending.add(releasable)
            first = pending.size == 1
        }
        if (first) {
            uiHandler.post(releaseTask)
        }
    }

    /**
     * Takes a releasable out of the pending batch, so the release task skips it.
     */
    fun cancelDeferredRelease(releasable: DeferredReleaser.Releasable) {
        synchronized(lock) {
            pending.remove(releasable)
        }
    }

    companion object {
        /**
         * The shared releaser, created on first use by the controller builder supplier.
         */
        @JvmField
        var instance: ReleasableHolder? = null
    }
}

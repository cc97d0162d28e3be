package app.callbacks4

import android.os.Handler
import android.os.Looper
import com.galviza.jalrevo.util.ActivityUtils
import session.AppStateHolder
import java.lang.ref.WeakReference

/**
 * The in-app idle timeout that DelayedTask's default kind checks: once the user has been idle for
 * [timeoutMillis] (SessionTracker.lastActiveTime), the timer stops and the session is locked.
 */
object AppHelperFactory {

    /** The idle limit: the safe lock's own limit for its timed setting (five minutes). */
    @JvmField
    var timeoutMillis: Long = 300_000L

    /** The main-thread handler the idle checks run on. */
    private val timerHandler = Handler(Looper.getMainLooper())

    /** Drops the pending idle checks. */
    @JvmStatic
    fun cancelTimer() {
        timerHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Idle too long: with a safe lock set, the PIN page is asked for over the top screen, as the
     * safe lock does when the user returns after too long away (SafeLockLifecycleCallback).
     */
    @JvmStatic
    fun onTimeout() {
        val callback = AppStateHolder.lifecycleCallback
        if (callback.settingPinType <= 0 || callback.pinPending) return
        val activity = ActivityUtils.getTopActivity() ?: return
        callback.pinRequired = true
        val handler = callback.handler ?: Handler(Looper.getMainLooper()).also { callback.handler = it }
        callback.pinRedirectTask.target = WeakReference(activity)
        handler.removeCallbacks(callback.pinRedirectTask)
        handler.postDelayed(callback.pinRedirectTask, 50)
    }
}

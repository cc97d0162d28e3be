/*
 * Measures cold-start timing from application start to the first activity's resume, and reports it
 * once as a Firebase Performance trace. markApplicationStart must run first: it stamps the start
 * time, opens the session and arms a 30-second watchdog. The lifecycle callbacks then pick the
 * first created activity as the splash and time its create-to-resume; if that succeeds, they
 * schedule a report. The report waits for Firebase to be ready, for up to 60 seconds, and then for
 * the main queue to go idle before the trace is written. Any anomaly or timeout invalidates the
 * session and stops all collection, and writing the trace or invalidating unregisters the
 * lifecycle callback.
 */
package com.jalrevo.lib.apm.startup

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.MessageQueue
import android.os.SystemClock
import android.util.Log
import com.google.firebase.perf.FirebasePerformance
import com.jalrevo.lib.apm.LibApm
import java.util.concurrent.atomic.AtomicBoolean
import milestone.PendingMilestone

/**
 * Process-wide singleton whose state is never reset, so it tracks only one startup per process.
 */
object AppStartupPerfTracker {

    private const val TAG = "AppStartupPerf"
    private const val TRACE_NAME = "app_startup_v1"

    /**
     * Maximum gap between the splash activity's create and resume; it is checked at resume time
     * and by a delayed check.
     */
    private const val ACTIVITY_CREATE_RESUME_TIMEOUT_MS = 10000L
    /**
     * Limit for start-to-first-resume, enforced at resume time and by the watchdog armed in
     * markApplicationStart.
     */
    private const val FULL_STARTUP_TIMEOUT_MS = 30000L
    /**
     * How long a scheduled report may wait for onFirebaseReady before it is dropped.
     */
    private const val FIREBASE_READY_WAIT_TIMEOUT_MS = 60000L


    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set once the report is claimed; compareAndSet in reportToFirebase lets at most one caller
     * write the trace.
     */
    private val hasReported = AtomicBoolean(false)
    /**
     * Set once the first resume has passed all checks; handleFirebaseReady and the Firebase wait
     * check act only after this.
     */
    private val reportScheduled = AtomicBoolean(false)

    @Volatile
    private var appStartNanos: Long = 0L

    @Volatile
    private var sessionActive: Boolean = false

    @Volatile
    private var sessionInvalidated: Boolean = false

    @Volatile
    private var terminated: Boolean = false

    @Volatile
    private var firstActResumed: Boolean = false

    private var splashActivityName: String? = null

    /**
     * The three timing fields hold -1 until they are measured.
     */
    private var appToFirstActCreateMs = -1L

    private var firstActCreateToResumeMs = -1L

    private var appToFirstActResumeMs = -1L

    
    /**
     * Last activity passed to onIgnoreActivityResumed before the first resume; it is sent as an
     * optional trace attribute.
     */
    private var ignoreActivityName: String? = null

    private var launchType: String = "normal"

    /**
     * Non-null from the first qualifying create until that activity resumes or the session is
     * invalidated.
     */
    private var splashPending: PendingMilestone? = null

    private var splashCreateResumeTimeout: Runnable? = null

    private var fullStartupTimeout: Runnable? = null

    private var firebaseWaitTimeout: Runnable? = null


    @JvmStatic
    fun markApplicationStart() {
        // Repeated calls are ignored, so the first stamp stays the start time.
        if (appStartNanos > 0L) return
        appStartNanos = SystemClock.elapsedRealtimeNanos()
        sessionActive = true
        launchType = LibApm.checkAndMarkLaunchType()
        scheduleFullStartupTimeout()
    }

    @JvmStatic
    fun onActivityCreated(activity: Activity) {
        if (!isSessionCollecting()) return
        val now = SystemClock.elapsedRealtimeNanos()
        // Only the first activity created while none is pending, and before any first resume,
        // becomes the splash; later creates are ignored.
        if (!firstActResumed && splashPending == null) {
            splashActivityName = activity.javaClass.simpleName
            appToFirstActCreateMs = nanosToMs(now - appStartNanos)
            splashPending = PendingMilestone(splashActivityName!!, now)
            scheduleSplashCreateResumeTimeout()
        }
    }

    @JvmStatic
    fun onActivityResumed(activity: Activity) {
        if (!isSessionCollecting()) return
        if (firstActResumed) return
        val now = SystemClock.elapsedRealtimeNanos()
        val pending = splashPending
        // A resume of any other activity before the splash resumes counts as an anomaly and
        // invalidates the session.
        if (pending != null && pending.activityName == activity.javaClass.simpleName) {
            // Example: created 400 ms after start and resumed at 650 ms gives createToResume 250
            // and appToFirstActResumeMs 650, both under the limits, so a report is scheduled.
            val createToResume = nanosToMs(now - pending.createTimeNanos)
            if (createToResume > ACTIVITY_CREATE_RESUME_TIMEOUT_MS) {
                invalidate("create_resume_too_slow")
                return
            }
            firstActCreateToResumeMs = createToResume
            appToFirstActResumeMs = nanosToMs(now - appStartNanos)
            if (appToFirstActResumeMs > FULL_STARTUP_TIMEOUT_MS) {
                invalidate("delayed_start")
                return
            }
            // Success is marked before the pending entry and its timeout are cleared, so the
            // delayed check and later resumes do nothing.
            firstActResumed = true
            splashPending = null
            cancelSplashCreateResumeTimeout()
            scheduleReport()
            return
        }
        invalidate("resume_without_create")
    }

    @JvmStatic
    fun onActivityDestroyed(activity: Activity) {
        if (!isSessionCollecting()) return
        if (splashPending?.activityName == activity.javaClass.simpleName && !firstActResumed) {
            invalidate("activity_destroyed_before_resume")
        }
    }

    @JvmStatic
    fun onIgnoreActivityResumed(activity: Activity) {
        if (!isSessionCollecting()) return
        if (firstActResumed) return
        ignoreActivityName = activity.javaClass.simpleName
    }

    @JvmStatic
    fun onFirebaseReady() {
        // Posted to the main looper so the checks run on the same thread as the handler's
        // timeouts.
        mainHandler.post { handleFirebaseReady() }
    }

    fun handleFirebaseReady() {
        // A duplicate post after a direct report is harmless, because reportToFirebase claims
        // hasReported atomically.
        if (!reportScheduled.get() || hasReported.get()) return
        if (!firstActResumed || sessionInvalidated) return
        cancelFirebaseWaitTimeout()
        postReportOnIdle()
    }

    private fun postReportOnIdle() {
        mainHandler.post { postReportOnIdleBody() }
    }

    // Defers the report until the main thread's message queue is idle.
    fun postReportOnIdleBody() {
        // Rechecked because the session may have been invalidated between posting and running.
        if (sessionInvalidated || hasReported.get()) return
        Looper.myQueue().addIdleHandler(
            object : MessageQueue.IdleHandler {
                override fun queueIdle(): Boolean {
                    reportToFirebase()
                    // Returning false removes the idle handler after its single run.
                    return false
                }
            }
        )
    }

    private fun reportToFirebase() {
        // Claims the single report; a second idle handler returns here.
        if (!hasReported.compareAndSet(false, true)) return

        if (sessionInvalidated || !firstActResumed) {
            // Releases the claim when there is nothing valid to report.
            hasReported.set(false)
            return
        }

        val createMs = appToFirstActCreateMs
        val metricsDuration = firstActCreateToResumeMs
        val metricsAppStartTime = appToFirstActResumeMs
        val splashName = splashActivityName ?: ""
        val ignoreActivity = ignoreActivityName
        // Exceptions from the Firebase calls are caught, and hasReported stays true afterwards, so
        // a failed report is never retried.
        runCatching {
            val trace = FirebasePerformance.getInstance().newTrace(TRACE_NAME)
            trace.start()
            trace.putMetric("appCreateTime", createMs)
            trace.putMetric("activityTime", metricsDuration)
            trace.putMetric("appStartTime", metricsAppStartTime)
            trace.putAttribute("Activity", splashName)
            if (!ignoreActivity.isNullOrEmpty()) {
                trace.putAttribute("ignoreActivity", ignoreActivity)
            }
            trace.putAttribute("launchType", launchType)
            trace.stop()
        }.onSuccess {
            logDebug(
                "report ok appCreateTime=$createMs activityTime=$metricsDuration " +
                    "appStartTime=$metricsAppStartTime splash=$splashName ignoreActivity=$ignoreActivity"
            )
        }.onFailure { e ->
            hasReported.set(true)
            logDebug("report failed: ${e.message}")
        }
        // Reached on success and failure alike, ending collection.
        terminate()
    }

    private fun scheduleFirebaseWaitTimeout() {
        // Cancelling first keeps at most one pending timeout of this kind; the other schedule
        // methods follow the same pattern.
        cancelFirebaseWaitTimeout()
        firebaseWaitTimeout = Runnable {
            checkFirebaseWaitTimeout()
        }
        mainHandler.postDelayed(firebaseWaitTimeout!!, FIREBASE_READY_WAIT_TIMEOUT_MS)
    }

    fun checkFirebaseWaitTimeout() {
        // Drops only a report still waiting for Firebase; it does nothing after reporting or when
        // no report was scheduled.
        if (hasReported.get() || !reportScheduled.get()) return
        logDebug("firebase wait timeout, drop report")
        invalidate("firebase_wait_timeout")
    }

    private fun scheduleFullStartupTimeout() {
        cancelFullStartupTimeout()
        fullStartupTimeout = Runnable {
            checkFullStartupTimeout()
        }
        mainHandler.postDelayed(fullStartupTimeout!!, FULL_STARTUP_TIMEOUT_MS)
    }

    fun checkFullStartupTimeout() {
        // Invalidates only when no first resume happened; scheduleReport cancels this timeout once
        // the first resume succeeds.
        if (!isSessionCollecting() || hasReported.get() || firstActResumed) return
        invalidate("no_splash_resume")
    }

    private fun scheduleReport() {
        if (sessionInvalidated || hasReported.get()) return
        // compareAndSet ensures only one report path is started.
        if (!reportScheduled.compareAndSet(false, true)) return
        cancelFullStartupTimeout()
        // If Firebase is not ready yet, the report waits for onFirebaseReady, bounded by the
        // 60-second timeout.
        if (LibApm.isFirebaseInitialized()) {
            postReportOnIdle()
        } else {
            scheduleFirebaseWaitTimeout()
        }
    }

    private fun scheduleSplashCreateResumeTimeout() {
        cancelSplashCreateResumeTimeout()
        splashCreateResumeTimeout = Runnable {
            checkSplashCreateResumeTimeout()
        }
        mainHandler.postDelayed(splashCreateResumeTimeout!!, ACTIVITY_CREATE_RESUME_TIMEOUT_MS)
    }

    fun checkSplashCreateResumeTimeout() {
        if (!isSessionCollecting()) return
        if (!firstActResumed && splashPending != null) {
            invalidate("create_resume_timeout")
        }
    }

    private fun invalidate(reason: String) {
        // Idempotent: only the first reason is logged and acted on.
        if (sessionInvalidated) return
        sessionInvalidated = true
        // Cancels pending timeouts so no later check runs against a dead session.
        cancelAllTimeouts()
        splashPending = null
        logDebug("invalidate: $reason")
        terminate()
    }

    private fun isSessionCollecting(): Boolean =
        sessionActive && !sessionInvalidated && appStartNanos > 0L

    /**
     * Integer division truncates and negative values clamp to 0; for example, 2,999,999 ns gives 2
     * ms.
     */
    private fun nanosToMs(nanos: Long): Long = (nanos / 1_000_000).coerceAtLeast(0L)

    private fun logDebug(message: String) {
        if (LibApm.debug) {
            Log.d(TAG, message)
        }
    }

    private fun cancelSplashCreateResumeTimeout() {
        splashCreateResumeTimeout?.let { mainHandler.removeCallbacks(it) }
        splashCreateResumeTimeout = null
    }

    private fun cancelFullStartupTimeout() {
        fullStartupTimeout?.let { mainHandler.removeCallbacks(it) }
        fullStartupTimeout = null
    }

    private fun cancelFirebaseWaitTimeout() {
        firebaseWaitTimeout?.let { mainHandler.removeCallbacks(it) }
        firebaseWaitTimeout = null
    }

    private fun cancelAllTimeouts() {
        cancelSplashCreateResumeTimeout()
        cancelFullStartupTimeout()
        cancelFirebaseWaitTimeout()
    }

    private fun terminate() {
        // The guard unregisters the lifecycle callback at most once, whether termination comes
        // from a report or from an invalidation.
        if (terminated) return
        terminated = true
        LibApm.unregisterLifecycleCallback()
    }
}

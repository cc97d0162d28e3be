/*
 * Runs a repeating fetch on an IO coroutine scope. Successes are spaced by the configured
 * interval, and failures retry with a doubling delay capped at that interval. The last successful
 * poll time, in elapsed-realtime milliseconds, is stored in MMKV, so a restart can wait out the
 * rest of an interval. start and cancelJobs share the instance lock, which ConfigRefreshJob also
 * takes to schedule a delayed restart.
 */
package app.remoteconfig

import android.content.Context
import android.os.SystemClock
import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class RemoteConfigPoller(context: Context, seconds: Long) {

    internal val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)

    companion object {
        val DEFAULT_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(30)
    }

    internal val dispatcher = Dispatchers.IO
    internal var pollJob: Job? = null
    internal var refreshJob: Job? = null
    internal val intervalMillis = TimeUnit.SECONDS.toMillis(seconds)
    private val appContext: Context = context.applicationContext
    /**
     * The last fetcher given to start, kept so ConfigRefreshJob can restart polling with it.
     */
    internal var pendingFetch: (suspend () -> Boolean)? = null

    @Synchronized
    fun start(withDelay: Boolean, fetcher: suspend () -> Boolean) {
        cancelJobs()
        pendingFetch = fetcher

        val currTime = SystemClock.elapsedRealtime()
        // An IllegalStateException from mmkvWithID is treated as MMKV being uninitialised, so MMKV
        // is initialised with the app context and opened again.
        if (RemoteConfigStorage.mmkv == null) {
            try {
                RemoteConfigStorage.mmkv = MMKV.mmkvWithID("JalreVoRemoteConfig")
            } catch (e: IllegalStateException) {
                MMKV.initialize(appContext)
                RemoteConfigStorage.mmkv = MMKV.mmkvWithID("JalreVoRemoteConfig")
            }
        }
        val lastPollTime = RemoteConfigStorage.mmkv?.getLong("_lats_poll_time", 0L) ?: 0L
        var leftTime = currTime - lastPollTime
        // With a 60 s interval and a poll 15 s ago, the wait is 45 s. With withDelay and a poll 30
        // s ago, the wait is 0, as it is for a gap above the interval or a negative gap. Without
        // withDelay, a poll 30 s ago gives 30 s.
        if ((!withDelay || leftTime <= 20 * 1000L) && leftTime <= intervalMillis) {
            leftTime = if (leftTime > 0L) {
                intervalMillis - leftTime
            } else {
                0
            }
        } else {
            leftTime = 0
        }
        pollJob = scope.launch(dispatcher) {
            coroutineScope {
                var delayTime = DEFAULT_INTERVAL_MILLIS
                while (isActive) {
                    // Waits of 10 s or less are skipped and the fetch runs at once; a longer wait
                    // is taken once, then cleared.
                    if (leftTime > 10 * 1000L) {
                        delay(leftTime)
                        leftTime = 0
                        continue
                    }

                    val result = runCatching {
                        fetcher()
                    }.getOrElse {
                        false
                    }

                    if (result) {
                        val pollTime = SystemClock.elapsedRealtime()
                        if (RemoteConfigStorage.mmkv == null) {
                            try {
                                RemoteConfigStorage.mmkv = MMKV.mmkvWithID("JalreVoRemoteConfig")
                            } catch (e: IllegalStateException) {
                                MMKV.initialize(appContext)
                                RemoteConfigStorage.mmkv = MMKV.mmkvWithID("JalreVoRemoteConfig")
                            }
                        }
                        RemoteConfigStorage.mmkv?.putLong("_lats_poll_time", pollTime)
                        // Success resets the backoff to 30 s and waits a full interval.
                        delayTime = DEFAULT_INTERVAL_MILLIS
                        delay(intervalMillis)
                    } else {
                        // With a 300 s interval, failures wait 30, 60, 120, 240 and then 300 s
                        // each. An interval under 30 s makes every retry wait the interval.
                        delayTime = minOf(delayTime, intervalMillis)
                        // Handle fetch failure
                        delay(delayTime)
                        delayTime = if (delayTime >= intervalMillis) {
                            intervalMillis
                        } else {
                            val tempTime = if (delayTime > intervalMillis / 2) {
                                intervalMillis
                            } else {
                                delayTime
                            }
                            minOf(tempTime * 2, intervalMillis)
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops both the polling loop and any delayed restart scheduled by ConfigRefreshJob.
     */
    @Synchronized
    fun cancelJobs() {
        pollJob?.cancel()
        refreshJob?.cancel()
        pollJob = null
        refreshJob = null
    }
}

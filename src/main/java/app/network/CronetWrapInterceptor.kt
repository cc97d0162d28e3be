/*
 * Decides, per request, whether an OkHttp call goes through the Cronet interceptor or the normal
 * OkHttp chain. The split is a ratio out of ten held in percent. shouldUseCronetOnly moves that
 * ratio by one step at most once every 20 seconds, comparing Cronet and OkHttp success rates and
 * round-trip times from NQEManager's latest quality record. initCronet must build the Cronet
 * interceptor first, and until it succeeds every request uses OkHttp. In-flight counters per path
 * feed a load guard that diverts requests to OkHttp when Cronet is much busier.
 */
package app.network

import android.os.Build
import android.os.SystemClock
import app.ad.LazyInitializer
import app.bridge.PayHttpClient
import logging.Logger2
import com.google.net.cronet.okhttp.interceptor.CronetV2Interceptor as CronetInterceptor
import com.jalrevo.lib.apm.network.NQEManager
import com.jalrevo.lib.apm.network.OkHttpEventListener
import com.jalrevo.lib.apm.network.bean.NQEQualityBean
import okhttp3.Interceptor
import okhttp3.Response
import org.chromium.net.CronetEngine
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class CronetWrapInterceptor : Interceptor {
    /**
     * These count requests currently in flight on each path. Each is incremented before the call
     * and decremented in intercept's finally block.
     */
    private val okHttpCount = AtomicInteger(0)
    private val cronetCount = AtomicInteger(0)
    /**
     * Read as a Boolean switch. When it is false, intercept skips the ratio and initCronet turns
     * off network tracing on the pay client's event listener.
     */
    private val cronetEnabled: Lazy<Any?> = lazy(LazyInitializer(3))

    // Number of requests out of every ten that are sent through Cronet
    private var percent = 9
    /**
     * Zero means the quality record has never been checked.
     */
    private var lastCheckTime: Long = 0L
    /**
     * Round-robin position into the ten-slot pattern chosen by percent.
     */
    private val requestCounter = AtomicInteger(0)
    var cronetInterceptor: CronetInterceptor? = null

    companion object {
        private const val TAG = "CronetWrapInterceptor"

        /**
         * Single shared instance, created on first access under a lock.
         */
        private val instanceLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(2))

        val instance: CronetWrapInterceptor
            get() = instanceLazy.value as CronetWrapInterceptor
    }

    /**
     * Builds the interceptor only once, and later calls are ignored while one exists. A failure is
     * logged and leaves it null, so traffic stays on plain OkHttp. The metric callback passes each
     * Cronet request to NQEManager as a sample.
     */
    fun initCronet(cronetEngine: CronetEngine) {
        if (this.cronetInterceptor == null) {
            try {
                val builder = CronetInterceptor.newBuilder(cronetEngine)
                builder.setTraceName("NetworkTraceV6")
                builder.setMetricCallBack(NetworkMetricCallback(this))
                this.cronetInterceptor = builder.build()
                if (!(cronetEnabled.value as Boolean)) {
                    val eventListener: OkHttpEventListener? = PayHttpClient.eventListener
                    if (eventListener != null) {
                        eventListener.setEnableNetworkTrace(false)
                    }
                }
            } catch (th: Throwable) {
                this.cronetInterceptor = null
                Logger2.error(TAG, "initCronetInterceptor", th)
            }
        }
    }

    private fun shouldUseCronetOnly(): Boolean {
        synchronized(this) {
        // The update runs under the object lock so two threads cannot both adjust percent in the
        // same window. lastCheckTime moves forward only on the first check or when percent
        // changes. So once 20 s have passed, the record is rechecked on every call until a change
        // happens.
        if (lastCheckTime == 0L || SystemClock.elapsedRealtime() - lastCheckTime > 20000L) {
            val lastNetworkQualityRecord: NQEQualityBean? = NQEManager.lastNetworkQualityRecord
            if (lastNetworkQualityRecord != null) {
                // A difference is computed only when both sides have a positive value. A missing
                // or zero side gives 0, which cannot cross a threshold.
                val successRateDiff: Double =
                    if ((lastNetworkQualityRecord.cronet?.weightedSuccessRate ?: 0.0) > 0.0 &&
                        (lastNetworkQualityRecord.okhttp?.weightedSuccessRate ?: 0.0) > 0.0
                    ) {
                        (lastNetworkQualityRecord.cronet?.weightedSuccessRate ?: 0.0) -
                            (lastNetworkQualityRecord.okhttp?.weightedSuccessRate ?: 0.0)
                    } else {
                        0.0
                    }
                val rttDiff: Long =
                    if ((lastNetworkQualityRecord.cronet?.weightedHttpRTT ?: 0L) > 0L &&
                        (lastNetworkQualityRecord.okhttp?.weightedHttpRTT ?: 0L) > 0L
                    ) {
                        (lastNetworkQualityRecord.cronet?.weightedHttpRTT ?: 0L) -
                            (lastNetworkQualityRecord.okhttp?.weightedHttpRTT ?: 0L)
                    } else {
                        0L
                    }
                // Either gap being large enough moves percent by one step, clamped to 1..9. It
                // drops only when Cronet's success rate is not higher and its RTT is not lower;
                // otherwise it rises. Example: Cronet 0.80 vs OkHttp 0.90 with RTT 350 vs 200 ms
                // gives -0.10 and 150, so 9 becomes 8. Cronet 0.95 vs 0.75 gives +0.20, so 8
                // becomes 9.
                if (abs(successRateDiff) > 0.15f || abs(rttDiff) > 100L) {
                    val oldPercent = this.percent
                    this.percent = if (!(successRateDiff > 0.0) && rttDiff >= 0L) {
                        max(1, oldPercent - 1)
                    } else {
                        min(9, oldPercent + 1)
                    }
                    // The log names the success-rate gap when that one crossed its threshold,
                    // otherwise the RTT gap.
                    if (abs(successRateDiff) > 0.15f) {
                        val sb = StringBuilder()
                        sb.append("checkIfUpdatePercent ")
                        sb.append(oldPercent)
                        sb.append(" -> ")
                        sb.append(this.percent)
                        sb.append(" success rate (")
                        sb.append(lastNetworkQualityRecord.cronet?.weightedSuccessRate)
                        sb.append(" - ")
                        sb.append(lastNetworkQualityRecord.okhttp?.weightedSuccessRate)
                        sb.append(")=")
                        sb.append(successRateDiff)
                        Logger2.log(TAG, 3, sb.toString())
                    } else if (abs(rttDiff) > 100L) {
                        val sb2 = StringBuilder()
                        sb2.append("checkIfUpdatePercent ")
                        sb2.append(oldPercent)
                        sb2.append(" -> ")
                        sb2.append(this.percent)
                        sb2.append(" rtt (")
                        sb2.append(lastNetworkQualityRecord.cronet?.weightedHttpRTT)
                        sb2.append(" - ")
                        sb2.append(lastNetworkQualityRecord.okhttp?.weightedHttpRTT)
                        sb2.append(")=")
                        sb2.append(rttDiff)
                        Logger2.log(TAG, 3, sb2.toString())
                    }
                    this.lastCheckTime = SystemClock.elapsedRealtime()
                }
            }
            if (this.lastCheckTime == 0L) {
                this.lastCheckTime = SystemClock.elapsedRealtime()
            }
        }
        }
        // Without a built Cronet interceptor, every request falls to OkHttp.
        if (cronetInterceptor == null) {
            return false
        }
        val cronetActive = this.cronetCount.get()
        val okHttpActive = this.okHttpCount.get()
        // Load guard example: with 12 Cronet and 6 OkHttp requests in flight, 12 > 11, so this
        // request goes to OkHttp whatever percent says.
        if (cronetActive > 10 && cronetActive > okHttpActive + 5) {
            return false
        }
        val requestIndex = this.requestCounter.getAndIncrement()
        // The counter resets before it can overflow to a negative value, which would make the
        // modulo index below negative.
        if (requestIndex > Int.MAX_VALUE - 10) {
            this.requestCounter.set(0)
        }
        // Each list holds exactly percent true slots spread across ten, and requests walk through
        // them in order. With percent 9, request index 15 lands on slot 5, which is false, so that
        // request uses OkHttp.
        val pattern: List<Boolean> = when (this.percent) {
            1 -> listOf(false, false, false, false, true, false, false, false, false, false)
            2 -> listOf(false, false, false, true, false, false, false, true, false, false)
            3 -> listOf(true, false, false, true, false, false, true, false, false, false)
            4 -> listOf(true, false, false, true, false, false, true, false, true, false)
            5 -> listOf(true, false, true, false, true, false, true, false, true, false)
            6 -> listOf(true, true, false, true, false, true, false, true, true, false)
            7 -> listOf(true, true, false, true, true, false, true, true, false, true)
            8 -> listOf(true, true, true, false, true, true, true, false, true, true)
            9 -> listOf(true, true, true, true, true, false, true, true, true, true)
            else -> listOf(true, true, true, true, true, true, true, true, true, true)
        }
        return pattern[requestIndex % 10]
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // When the switch is off or the device is below API 29, the ratio is skipped. The Cronet
        // interceptor then handles everything if it was built, and otherwise the chain proceeds
        // normally.
        if (!(cronetEnabled.value as Boolean) || Build.VERSION.SDK_INT < 29) {
            val cronetInterceptor = this.cronetInterceptor
            return if (cronetInterceptor != null) cronetInterceptor.intercept(chain) else chain.proceed(chain.request())
        }
        // Decided once so the finally block decrements the same counter that was incremented.
        val zShouldUseCronetOnly = shouldUseCronetOnly()
        return try {
            if (zShouldUseCronetOnly) {
                Logger2.log(TAG, 3, "intercept use Cronet " + this.percent)
                this.cronetCount.incrementAndGet()
                val cronetInterceptor = this.cronetInterceptor
                // shouldUseCronetOnly returns true only after seeing a built interceptor, which is
                // what the non-null assertion relies on.
                cronetInterceptor!!.intercept(chain)
            } else {
                Logger2.log(TAG, 3, "intercept use okhttp " + this.percent)
                this.okHttpCount.incrementAndGet()
                chain.proceed(chain.request())
            }
        } finally {
            // Runs whether the request succeeds or throws, keeping the in-flight counts balanced
            // for the load guard.
            if (zShouldUseCronetOnly) {
                Logger2.log(TAG, 3, "Activate Cronet request count:" + this.cronetCount.decrementAndGet())
            } else {
                Logger2.log(TAG, 3, "Activate okhttp request count:" + this.okHttpCount.decrementAndGet())
            }
        }
    }
}

/*
 * Estimates network quality from per-request metrics and reports changes between integer states: 0
 * unknown or too little data, 1 offline, 2 bad and 3 good, the labels trace uses. init stores the
 * ConnectivityManager and registers a callback whose connectivity events run
 * refreshNetworkConnect, which sets or clears the offline state. Callers pass each request to
 * addMetrics, which filters it into a queue bounded by size and age and runs updateNetworkState
 * after enough samples or enough time. That pass scores the queue by a time-decayed weighted
 * median RTT and a weighted success rate with a trend, and stores the result in
 * lastNetworkQualityRecord. It then tells the single listener, and a Firebase trace, when the
 * state changes.
 */
package com.jalrevo.lib.apm.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.SystemClock

import com.google.firebase.perf.FirebasePerformance
import com.jalrevo.lib.apm.LibApm
import com.jalrevo.lib.apm.network.bean.BaseNQEQualityBean
import com.jalrevo.lib.apm.network.bean.NQEConfig
import com.jalrevo.lib.apm.network.bean.NQEMetrics
import com.jalrevo.lib.apm.network.bean.NQEQualityBean
import com.jalrevo.lib.apm.network.bean.RttRecord
import com.jalrevo.lib.apm.network.bean.WeightedObservation
import com.jalrevo.lib.apm.network.impl.OnNetworkStateChangeListener

import java.util.Queue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

import kotlin.math.abs
import kotlin.math.pow

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object NQEManager {
    const val TAG = "NQEManager"

    /**
     * Null until init; while it is null, refreshNetworkConnect returns early and starting or
     * stopping monitoring does nothing.
     */
    var connectivityManager: ConnectivityManager? = null

    /**
     * State last delivered to the listener; notifyNetworkStateChanged compares against it so each
     * transition is reported once.
     */
    private var preNetworkState: Int = 0
    /**
     * Current state: 0 unknown or not enough data, 1 offline, 2 bad, 3 good, as isNetworkBad,
     * isNetworkOffline and trace read it.
     */
    var networkState: Int = 0

    /**
     * elapsedRealtime of the last full scoring or offline pass; addMetrics measures the
     * updateNetworkPeriod trigger and the offline re-check throttle against it.
     */
    private var updateNetworkStateTimestamp: Long = 0

    /**
     * Accepted metrics since the last full scoring; only a scoring pass over a large enough window
     * resets it.
     */
    private var updateNetworkStateCount = 0
    /**
     * Result of the latest scoring; its success rate seeds the next trend update, and it is handed
     * to the listener.
     */
    var lastNetworkQualityRecord: NQEQualityBean? = null
        private set
    /**
     * Running success-rate change across scorings, kept by updateSuccessRateTrend and copied into
     * each record.
     */
    private var successRateContinuousDiff = 0.0

    var networkConnectAvailable: ConcurrentHashMap<Int, Boolean> = ConcurrentHashMap()

    /**
     * Only one listener is held; a new registration replaces the previous one.
     */
    private var listener: OnNetworkStateChangeListener? = null

    /**
     * Notifying right away delivers the current state, but only if it differs from the last state
     * reported.
     */
    fun addNetworkStateChangeListener(listener: OnNetworkStateChangeListener?) {
        this.listener = listener
        notifyNetworkStateChanged()
    }

    fun isNetworkBad(): Boolean {
        return networkState == 2
    }

    fun isNetworkOffline(): Boolean {
        return networkState == 1
    }

    /**
     * Lazy so startMonitoring and stopMonitoring share one instance; unregistering needs the same
     * object that was registered.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback by lazy { NqeNetworkCallback() }

    // Re-evaluates connectivity off the main thread and marks the state offline when there is no network.
    @OptIn(DelicateCoroutinesApi::class)
    internal fun refreshNetworkConnect() {
        // An online result only moves offline back to 0; a bad or good state is left for the next
        // scoring pass to change.
        GlobalScope.launch(Dispatchers.IO) {
            val manager = connectivityManager ?: return@launch
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            val online = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            // Locks the same monitor as updateNetworkState, so a refresh on an IO thread cannot
            // interleave with a scoring pass.
            synchronized(NQEManager) {
                if (!online) {
                    networkState = 1
                } else if (networkState == 1) {
                    networkState = 0
                }
                notifyNetworkStateChanged()
            }
        }
    }

    /**
     * One shared config; the config getter returns this same object, so changes made through it
     * apply on the next read of a threshold.
     */
    private val CONFIG = NQEConfig()
    val config: NQEConfig
        get() = CONFIG

    /**
     * Supplies the ConnectivityManager, runs a first connectivity check and registers the
     * callback; without it the offline state is never set from connectivity.
     */
    fun init(application: Application) {
        this.connectivityManager = application.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        refreshNetworkConnect()
        startMonitoring()
    }

    fun stopMonitoring() {
        connectivityManager?.unregisterNetworkCallback(networkCallback)
    }

    /**
     * Default builder settings; the callback re-checks the active network on each event, so which
     * network fired does not matter.
     */
    private fun startMonitoring() {
        val networkRequest = NetworkRequest.Builder()
        connectivityManager?.registerNetworkCallback(networkRequest.build(), networkCallback)
    }

    val metricsMap = ConcurrentHashMap<Int, NQEMetrics>()

    fun removeMetricsFromMap(hashCode: Int) {
        metricsMap.remove(hashCode)
    }

    /**
     * Insertion-ordered window; cleanOldMetrics checks age only at the head, so entries behind a
     * newer head stay until they reach it.
     */
    private val queue: Queue<NQEMetrics> = ConcurrentLinkedQueue()

    /**
     * 첫 번째 데이터 윈도우가 다 찼는지 판별하는 플래그 변수
     */
    private var isFirstTimeCalculate: Boolean = true

    fun addMetrics(metrics: NQEMetrics) {
        // Offline: the queue is emptied on every call so samples from before the outage are never
        // scored, and the re-check runs at most once per updateNetworkPeriod because the timestamp
        // is reset on each pass.
        if (networkState == 1) {
            if (SystemClock.elapsedRealtime() - updateNetworkStateTimestamp >= CONFIG.networkQualityConfig.updateNetworkPeriod) {
                refreshNetworkConnect()
            }
            clearAllMetrics()
            updateNetworkStateTimestamp = SystemClock.elapsedRealtime()
            notifyNetworkStateChanged()
            return
        } else if (!config.enable) {
            return
        }

        // Rejected metrics are not counted but still reach the trigger check below, so a
        // time-based scoring can run on an unchanged queue.
        if (isValidMetrics(metrics)) {
            queue.add(metrics)
            cleanOldMetrics()
            updateNetworkStateCount++
        }
        // The first scoring waits for firstWindowTime accepted samples; later ones run after
        // updateNetworkDataCount samples or once updateNetworkPeriod has passed. Because the
        // timestamp starts at 0, the period branch is already true before then, and each call
        // scores until the queue exceeds minWindowSize.
        if (isFirstTimeCalculate && updateNetworkStateCount >= config.networkQualityConfig.firstWindowTime) {
            // 计算第一次窗口的网络质量
            isFirstTimeCalculate = false
            updateNetworkState()
        } else if (updateNetworkStateCount >= config.networkQualityConfig.updateNetworkDataCount
            || SystemClock.elapsedRealtime() - updateNetworkStateTimestamp >= config.networkQualityConfig.updateNetworkPeriod
        ) {
            updateNetworkState()
        }
    }

    private fun clearAllMetrics() {
        if (queue.isEmpty()) {
            return
        }
        queue.clear()
    }

    /**
     * Failed requests skip the RTT filter and keep only elapsedTime among their calculated fields.
     * A successful one passes unless httpRTT lies outside rttMinThreshold to rttMaxThreshold; a
     * null httpRTT passes.
     */
    private fun isValidMetrics(metrics: NQEMetrics): Boolean {
        if (!metrics.isSuccessed) {
            metrics.setCalculateData(false, null, null, null, null, metrics.elapsedTime)
            return true // Failed requests are always accepted
        }

        val value: Long? = metrics.httpRTT?.toLong()
        if (value != null) {
            if (value < config.networkQualityConfig.rttMinThreshold) {
                return false // 异常值过滤
            }
            if (value > config.networkQualityConfig.rttMaxThreshold) {
                return false // 异常值过滤
            }
        }
        return true
    }

    /**
     * Polls the head while the queue exceeds maxWindowSize or the head is older than
     * maxWindowTime; elapsedTime is read as an elapsedRealtime timestamp. E.g. maxWindowSize 50
     * with 51 fresh entries polls one and stops.
     */
    private fun cleanOldMetrics() {
        val currentTimeMillis = SystemClock.elapsedRealtime()
        while (queue.isNotEmpty()) {
            val peekMetrics = queue.peek() ?: continue
            if (queue.size > config.networkQualityConfig.maxWindowSize
                || currentTimeMillis - peekMetrics.elapsedTime > config.networkQualityConfig.maxWindowTime
            ) {
                queue.poll()
            } else {
                break
            }
        }
    }

    private fun updateNetworkState() {
        synchronized(this) {
            // Windows of minWindowSize or fewer give state 0 without resetting the counter or
            // timestamp, so the next addMetrics call tries again.
            if (queue.isEmpty()) {
                networkState = 0
                notifyNetworkStateChanged()
                return
            } else if (queue.size <= config.networkQualityConfig.minWindowSize) {
                networkState = 0
                notifyNetworkStateChanged()

                return
            } else {
                // Reset before scoring so both the count and the period triggers restart from this
                // pass.
                updateNetworkStateTimestamp = SystemClock.elapsedRealtime()
                updateNetworkStateCount = 0
                val bad = isNetworkQualityBad()
                networkState =
                    if (bad) 2 else 3
                // trace runs before notify because notifyNetworkStateChanged overwrites
                // preNetworkState, after which the change is no longer visible.
                if (preNetworkState != networkState) {
                    trace(lastNetworkQualityRecord)
                }
                notifyNetworkStateChanged()
            }
        }
    }

    /**
     * Scores one snapshot of the queue: an overall RTT median from every metric with an httpRTT,
     * separate medians for type 1 (cronet) and type 0 (okhttp), then weighted success rates and
     * the trend. A missing median is stored as 0.
     */
    private fun isNetworkQualityBad(): Boolean {
        val metrics = getMetricsForCalculation()
        val httpRTT = calculateWeightedMedian(metrics.mapNotNull { metric ->
            metric.httpRTT?.let {
                RttRecord(
                    it.toLong(), metric.elapsedTime
                )
            }
        })
        val rate = NQEQualityBean().apply {
            weightedHttpRTT = httpRTT ?: 0L
        }
        val cronetRTT = calculateWeightedMedian(
            metrics.filter {
                it.type == 1
            }.mapNotNull { metric ->
                metric.httpRTT?.let {
                    RttRecord(
                        it.toLong(), metric.elapsedTime
                    )
                }
            }
        )
        rate.cronet =
            BaseNQEQualityBean().apply { weightedHttpRTT = cronetRTT ?: 0L }
        val okhttpRTT = calculateWeightedMedian(
            metrics.filter {
                it.type == 0
            }.mapNotNull { metric ->
                metric.httpRTT?.let {
                    RttRecord(
                        it.toLong(), metric.elapsedTime
                    )
                }
            }
        )
        rate.okhttp =
            BaseNQEQualityBean().apply { weightedHttpRTT = okhttpRTT ?: 0L }
        calculateWeightedSuccessRate(metrics, rate)
        val successRate = rate.weightedSuccessRate
        // A previous rate of 0 or NaN skips the trend update, since NaN > 0.0 is false, and leaves
        // successRateContinuousDiff unchanged.
        var oldSuccessRate = lastNetworkQualityRecord?.weightedSuccessRate ?: 0.0
        if (oldSuccessRate > 0.0) {
            updateSuccessRateTrend(oldSuccessRate, successRate)
        }
        // Storing the previous rate and the trend on the record lets trace and the listener report
        // them.
        rate.oldSuccessRate = oldSuccessRate
        rate.successRateContinuousDiff = successRateContinuousDiff
        lastNetworkQualityRecord = rate
        // && binds tighter than ||: bad when the RTT median exceeds its threshold, or when both
        // the success rate and its trend fall below theirs. A NaN rate makes the second part
        // false. E.g. RTT 300 under 500, rate 0.7 under 0.8 and trend -0.1 under -0.05 gives bad.
        return (httpRTT ?: 0L) > config.networkBadThreshold.httpRttBadThreshold || successRate < config.networkBadThreshold.successRateBadThreshold && successRateContinuousDiff < config.networkBadThreshold.successRateTrendBadThreshold
    }

    /**
     * Weight decays exponentially with age; abs gives a future timestamp the same weight as an
     * equally old one. E.g. decayRate 0.5 and decayPeriod 10 give a factor of 0.5^(1/10), about
     * 0.933, so a sample 10 s old weighs 0.5 and one 20 s old weighs 0.25.
     */
    private fun calculateDynamicWeight(dataTimestamp: Long): Double {
        val currentElapsedRealtime =
            SystemClock.elapsedRealtime()
        val timeSeconds =
            abs(currentElapsedRealtime - dataTimestamp) / 1000.0
        // 时间衰减权重函数：weight(t) = decayFactor ^ timeSeconds
        return calculateDecayFactor(
            config.networkQualityConfig.decayRate,
            config.networkQualityConfig.decayPeriod
        ).pow(timeSeconds)
    }

    private fun calculateDecayFactor(decayRate: Double, decayPeriod: Int): Double {
        return decayRate.pow(1.0 / decayPeriod)
    }

    /**
     * toList copies the concurrent queue, so scoring works on a fixed list while other threads
     * keep adding.
     */
    private fun getMetricsForCalculation(): List<NQEMetrics> {
        return queue.toList()
    }

    /**
     * Sorts by RTT and returns the first value whose running weight reaches half the total. E.g.
     * 100 (0.2), 200 (0.5), 300 (0.3): half is 0.5, the sums are 0.2 then 0.7, so 200 is returned.
     * A null time counts as timestamp 0 and a null rtt as 0.
     */
    private fun calculateWeightedMedian(metrics: List<RttRecord>): Long? {
        if (metrics.isEmpty()) return null
        val weightedObservations = metrics.map { metric ->
            val weight = calculateDynamicWeight(metric.time ?: 0L)
            WeightedObservation(metric.rtt ?: 0L, weight)
        }.sortedBy { it.value }

        // 按权重累积排序，找到累积权重达到50%的中位数
        val totalWeight = weightedObservations.sumOf { it.weight }
        var cumulativeWeight = 0.0
        val halfWeight = totalWeight / 2.0

        for (observation in weightedObservations) {
            cumulativeWeight += observation.weight
            if (cumulativeWeight >= halfWeight) {
                return observation.value
            }
        }
        // Reached only if rounding keeps the running sum just under half the total.
        return weightedObservations.last().value
    }

    /**
     * Overall, type 0 and type 1 sums run side by side; metrics of other types count only toward
     * the overall rate. A group with fewer than minWindowSize samples or no weight gets NaN. E.g.
     * a success of weight 1.0 and a failure of weight 0.5 give 1.0/1.5, about 0.67.
     */
    private fun calculateWeightedSuccessRate(
        metrics: List<NQEMetrics>,
        bean: NQEQualityBean
    ) {
        if (metrics.isEmpty()) {
            bean.weightedSuccessRate = Double.NaN
            bean.cronet?.weightedSuccessRate = Double.NaN
            bean.okhttp?.weightedSuccessRate = Double.NaN
            return
        } else {
            var cronetSize = 0
            var cronetTotalWeight = 0.0
            var cronetSuccessCount = 0.0

            var okhttpSize = 0
            var okhttpTotalWeight = 0.0
            var okhttpSuccessCount = 0.0

            var size = 0
            var totalWeight = 0.0
            var successCount = 0.0
            for (metric in metrics) {
                val weight = calculateDynamicWeight(metric.elapsedTime)

                if (metric.type == 0) {
                    okhttpTotalWeight += weight
                    okhttpSuccessCount += if (metric.isSuccessed) 1.0 * weight else 0.0
                    okhttpSize++
                } else if (metric.type == 1) {
                    cronetTotalWeight += weight
                    cronetSuccessCount += if (metric.isSuccessed) 1.0 * weight else 0.0
                    cronetSize++
                }

                totalWeight += weight
                successCount += if (metric.isSuccessed) 1.0 * weight else 0.0
                size++
            }
            val successRate =
                if (size < config.networkQualityConfig.minWindowSize || totalWeight <= 0) {
                    Double.NaN
                } else {
                    successCount / totalWeight
                }
            bean.weightedSuccessRate = successRate
            bean.cronet?.weightedSuccessRate =
                if (cronetSize < config.networkQualityConfig.minWindowSize || cronetTotalWeight <= 0) {
                    Double.NaN
                } else {
                    cronetSuccessCount / cronetTotalWeight
                }
            bean.okhttp?.weightedSuccessRate =
                if (okhttpSize < config.networkQualityConfig.minWindowSize || okhttpTotalWeight <= 0) {
                    Double.NaN
                } else {
                    okhttpSuccessCount / okhttpTotalWeight
                }
        }
    }

    /**
     * Fires only on a transition and then records it, so repeated calls with the same state are
     * silent; with no listener the transition is still recorded.
     */
    fun notifyNetworkStateChanged() {
        if (preNetworkState != networkState) {
            listener?.onNetworkStateChanged(
                preNetworkState, networkState, lastNetworkQualityRecord
            )
            preNetworkState = networkState
        }
    }

    /**
     * Skipped with no record or before Firebase is set up; the label names the first threshold
     * comparison that matches the current state.
     */
    private fun trace(record: NQEQualityBean?) {
        record ?: return
        if (LibApm.isFirebaseInitialized().not()) return
        val data =
            FirebasePerformance.getInstance().newTrace(LibApm.nqeTraceName)
        data.start()
        when (networkState) {
            3 -> {
                if (record.weightedHttpRTT <= config.networkBadThreshold.httpRttBadThreshold) {
                    data.putAttribute("NetworkState", "Good-HttpRTT")
                } else if (record.weightedSuccessRate >= config.networkBadThreshold.successRateBadThreshold) {
                    data.putAttribute("NetworkState", "Good-SuccessRate")
                } else if (record.weightedSuccessRate < config.networkBadThreshold.successRateBadThreshold && record.successRateContinuousDiff >= config.networkBadThreshold.successRateTrendBadThreshold) {
                    data.putAttribute("NetworkState", "Good-SuccessRateContinuousDiff")
                } else {
                    data.putAttribute("NetworkState", "Good-Other")
                }
            }

            2 -> {
                if (record.weightedHttpRTT > config.networkBadThreshold.httpRttBadThreshold) {
                    data.putAttribute("NetworkState", "Bad-HttpRTT")
                } else if (record.weightedSuccessRate < config.networkBadThreshold.successRateBadThreshold) {
                    data.putAttribute("NetworkState", "Bad-SuccessRate")
                } else if (record.weightedSuccessRate >= config.networkBadThreshold.successRateBadThreshold && record.successRateContinuousDiff < config.networkBadThreshold.successRateTrendBadThreshold) {
                    data.putAttribute("NetworkState", "Bad-SuccessRateContinuousDiff")
                } else {
                    data.putAttribute("NetworkState", "Bad-Other")
                }
            }

            1 -> data.putAttribute(
                "NetworkState", "Offline"
            )

            else -> data.putAttribute("NetworkState", "Unknown")
        }
        data.putMetric("HttpRTT", record.weightedHttpRTT)
        // Rates are sent as whole percents, truncated: 0.876 becomes 87, and Kotlin's toLong turns
        // NaN into 0.
        data.putMetric("SuccessRate", (record.weightedSuccessRate * 100).toLong())
        data.putMetric("OldSuccessRate", (record.oldSuccessRate * 100).toLong())
        data.putMetric(
            "SuccessRateContinuousDiff", (record.successRateContinuousDiff * 100).toLong()
        )
        data.stop()
    }

    /**
     * Keeps a running sum of same-direction changes: a move under 0.01 adds in either direction, a
     * move with the sum's sign adds, and anything else restarts the sum at the new difference.
     * E.g. sum -0.02, old 0.90, new 0.85: the diff -0.05 gives -0.07; with a sum of +0.03 it
     * restarts at -0.05.
     */
    private fun updateSuccessRateTrend(oldSuccessRate: Double, newSuccessRate: Double) {
        if (oldSuccessRate < 0.0 || newSuccessRate < 0.0) {
            successRateContinuousDiff = 0.0 // 无效成功率，重置趋势
            return
        }
        var diff = newSuccessRate - oldSuccessRate

        if (abs(diff) > 1.0) {
            successRateContinuousDiff = 0.0 // 无效成功率，重置趋势
            return
        }

        if (abs(diff) < 0.01) {
            // Success rate stable. Accumulate the difference.
            successRateContinuousDiff += diff
        } else if (diff > 0 && successRateContinuousDiff > 0) {
            // Continuous increasing success rate. Accumulate the difference.
            successRateContinuousDiff += diff
        } else if (diff < 0 && successRateContinuousDiff < 0) {
            // Continuous decreasing success rate. Accumulate the difference.
            successRateContinuousDiff += diff
        } else {
            // Trend reversed or started from zero. Reset to the current difference.
            successRateContinuousDiff = diff
        }
    }
}

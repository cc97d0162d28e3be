/*
 * Handles the result of a page timing script, which arrives as a pipe-separated string, and
 * reports at most one page-load trace per collector. A result is dropped if the collector is
 * disabled, its activity is not alive, a report was already made, or loadToken no longer matches
 * navStartNanos. While DOMContentLoaded or load end is not yet positive, it posts a
 * MetricsProbeTask 300 ms later, until retryCount reaches 5. Otherwise it records a Firebase
 * Performance trace, logs the values, notifies onPerfRecorded and sets timingReported.
 */
package app.caltabex

import android.webkit.ValueCallback
import android.webkit.WebView
import logging.Logger2
import app.util.AppCommonUtils
import app.util.iterators.LongClamp
import com.google.firebase.perf.FirebasePerformance
import com.jalrevo.lib.webview.offline.monitor.impl.OfflineWebPageStatus
import java.util.Locale

class PerfMetricsCallback(
    @JvmField val retryCount: Int,
    @JvmField val loadToken: Long,
    @JvmField val nativePageCostMs: Long,
    @JvmField val recorder: CaltaBexCollector,
    @JvmField val webView: WebView,
    @JvmField val url: String
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        if (recorder.disabled || !AppCommonUtils.isActivityAlive(recorder.activity) || recorder.timingReported || loadToken != recorder.navStartNanos) return
        // The script result arrives quoted, so surrounding quotes are stripped first
        val raw = value?.trim('"').orEmpty()
        if (raw.startsWith("ERR|")) { Logger2.log("CaltaBexCollector", 3, "web perf js evaluate failed: $raw"); return }
        // Fields in order are fp, fcp, load end, DOMContentLoaded, TTFB, then three flags. Fewer
        // than eight fields is rejected, and extra fields are ignored.
        val parts = raw.split("|")
        if (parts.size < 8) { Logger2.log("CaltaBexCollector", 3, "web perf js result invalid: $raw"); return }
        val fp = CaltaBexCollector.parseDoubleOrNegative(parts[0]); val fcp = CaltaBexCollector.parseDoubleOrNegative(parts[1]); val loadEnd = CaltaBexCollector.parseDoubleOrNegative(parts[2]); val dcl = CaltaBexCollector.parseDoubleOrNegative(parts[3])
        // Probe again later while the load timings are not available yet
        if ((dcl <= 0.0 || loadEnd <= 0.0) && retryCount < 5) { webView.postDelayed(MetricsProbeTask(retryCount, nativePageCostMs, loadToken, recorder, webView, url), 300L); return }
        // A flag that does not parse as a Long becomes -1, which fails every check below.
        val ttfb = CaltaBexCollector.parseDoubleOrNegative(parts[4]); val fcpSupported = parts[5].toLongOrNull() ?: -1L; val entryStarted = parts[6].toLongOrNull() ?: -1L; val observerSupported = parts[7].toLongOrNull() ?: -1L
        // FCP counts as supported only when both flags equal 1 and the entry value is positive.
        // For example, flags 1, 0, 1 give "false".
        val supportFcp = (fcpSupported == 1L && entryStarted > 0L && observerSupported == 1L).toString()
        val cacheHitRate = OfflineWebPageStatus.getCacheHitRate(recorder.cacheHitCount, recorder.resourceCount)
        // When retries ran out with DOMContentLoaded still not positive, nothing is sent.
        // timingReported is still set below.
        if (dcl > 0.0) {
            val metrics = mapOf("init" to LongClamp.clamp(recorder.initCostMillis, 0L),"nativePageCost" to nativePageCostMs,"firstContentfulPaint" to CaltaBexCollector.toLongOrNegative(fcp),"domContentLoadedEnd" to CaltaBexCollector.toLongOrNegative(dcl),"TTFB" to CaltaBexCollector.toLongOrNegative(ttfb))
            val attrs = mapOf("isFirstOpen" to recorder.sampled.toString(),"supportFCP" to supportFcp,"cacheHitRate" to cacheHitRate,"url" to url)
            // Trace failures are caught and logged, so the log line, the listener and
            // timingReported still run afterwards.
            runCatching {
                val trace = FirebasePerformance.getInstance().newTrace("web_page_load_performance")
                trace.start()
                for ((key, attr) in attrs) trace.putAttribute(key, attr)
                for ((key, metric) in metrics) trace.putMetric(key, metric)
                trace.stop()
            }.exceptionOrNull()?.let { Logger2.log("CaltaBexCollector", 3, "reportTraceMetrics failed, trace=web_page_load_performance", it) }
            Logger2.log("CaltaBexCollector", 3, String.format(Locale.US, "web perf init=%.2f fp=%.2f fcp=%.2f dcl=%.2f load=%.2f ttfb=%.2f native=%.2f firstOpen=%s fcpOK=%s cache=%s cacheHit=%d cacheTotal=%d retry=%d", recorder.initCostMillis.toDouble(), fp, fcp, dcl, loadEnd, ttfb, nativePageCostMs.toDouble(), recorder.sampled, supportFcp, cacheHitRate, recorder.cacheHitCount, recorder.resourceCount, retryCount))
            // The listener is optional, and a null listener is skipped.
            CaltaBexCollector.onPerfRecorded?.invoke(PerfRecord(LongClamp.clamp(recorder.initCostMillis, 0L), fp, fcp, dcl, loadEnd, ttfb, nativePageCostMs, recorder.sampled, cacheHitRate, recorder.cacheHitCount, recorder.resourceCount, url))
        } else {
            Logger2.log("CaltaBexCollector", 3, "invalid performance record, abort it")
        }
        // This is set on both branches, so any later result for this collector is dropped by the
        // first guard.
        recorder.timingReported = true
    }
}

package app.caltabex

/**
 * Holds one page load's timings, passed to CaltaBexCollector.perfRecordListener.
 */
data class PerfRecord(
    val initMs: Long,
    val fp: Double,
    val fcp: Double,
    val dcl: Double,
    val loadEventEnd: Double,
    val ttfb: Double,
    val nativePageCostMs: Long,
    val isFirstOpen: Boolean,
    val cacheHitRate: String,
    val cacheProbeHitCount: Int,
    val cacheProbeTotalCount: Int,
    val url: String
)

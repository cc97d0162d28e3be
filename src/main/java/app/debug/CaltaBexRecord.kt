package app.debug

/** 单次打开的原始性能数据 */
data class CaltaBexRecord(
    val iteration: Int,
    val openIndex: Int,
    val useInterceptor: Boolean,
    val url: String,
    val initMs: Long,
    val fp: Double,
    val fcp: Double,
    val dcl: Double,
    val loadEventEnd: Double,
    val ttfb: Double,
    val nativePageCostMs: Long,
    val cacheHitRate: String,
    val cacheProbeHitCount: Int,
    val cacheProbeTotalCount: Int,
    val timestampMs: Long = System.currentTimeMillis()
)

/*
 * Holds the per-WebView performance-sampling state that the client wrapper updates on page start,
 * on resource requests and on page finish. It also has a shared listener slot and two number
 * sanitizers that map invalid readings to -1.
 */
package app.caltabex

import com.galviza.jalrevo.core.web.PWebActivity
import kotlin.math.roundToLong

/**
 * WebView 页面性能采集状态：资源计数、页面开始时间与上报标记。
 */
class CaltaBexCollector(
    val activity: PWebActivity,
    val startTimeMillis: Long,
    val sampled: Boolean
) {
    /** 采集已禁用 */
    @JvmField var disabled = false

    /** 引擎初始化耗时（ms，首次 onPageStarted 时计算并输出） */
    var initCostMillis: Long = -1L

    // 初始化耗时只输出一次
    var initLogged = false

    // 当前页面加载开始的 elapsedRealtime（ms，onPageStarted 写入）
    var navStartMillis = 0L

    // 当前页面 GET 请求资源计数与缓存命中数
    var resourceCount = 0; internal set
    var cacheHitCount = 0; internal set

    // 当前页面是否已经上报过 + 其开始时间 nanos（供异步回调比对）
    @JvmField var timingReported = false
    @JvmField var navStartNanos = 0L

    companion object {
        /**
         * Volatile, so a listener assigned on one thread is seen by WebView callbacks running on
         * another.
         */
        @Volatile
        var onPerfRecorded: ((PerfRecord) -> Unit)? = null

        // 解析失败、非有限值或负数时返回 -1
        @JvmStatic
        fun parseDoubleOrNegative(text: String): Double {
            // For example, "abc" gives -1.0, "NaN" gives -1.0 and "-3" gives -1.0.
            val value = text.toDoubleOrNull() ?: -1.0
            return if (value.isFinite() && value >= 0) value else -1.0
        }

        @JvmStatic
        fun toLongOrNegative(value: Double): Long {
            // Rounds to the nearest whole number, so 12.5 becomes 13; infinity, NaN or a negative
            // value gives -1.
            return if (value.isFinite() && value >= 0) value.roundToLong() else -1L
        }
    }
}

package androidx.camera.core.impl

import java.util.Locale

/**
 * Shared string helpers of the app: text joined from parts, a builder started with a first part,
 * and the log names of the encoder states that are kept as ints (0 is no state).
 */
object StringHelpers {

    @JvmStatic
    fun concat(first: Any?, second: Any?): String {
        return StringBuilder().append(first).append(second).toString()
    }

    @JvmStatic
    fun concat(first: Any?, separator: Any?, second: Any?): String {
        return StringBuilder().append(first).append(separator).append(second).toString()
    }

    @JvmStatic
    fun concat(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?): String {
        return StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)
            .toString()
    }

    @JvmStatic
    fun builderOf(first: Any?): StringBuilder {
        return StringBuilder().append(first)
    }

    /** [prefix], the number, [middle], then [suffix]. */
    @JvmStatic
    fun joinAroundNumber(number: Int, prefix: String, middle: String, suffix: Any?): String {
        return StringBuilder().append(prefix).append(number).append(middle).append(suffix).toString()
    }

    @JvmStatic
    fun prefixed(value: Any?, prefix: String): String {
        return prefix + value
    }

    /** [value] in lower case for [locale]; the two names say which value was null. */
    @JvmStatic
    fun lowercaseChecked(checked: Locale?, checkedName: String, value: String, locale: Locale, resultName: String): String {
        checkNotNull(checked) { "$checkedName must not be null" }
        return checkNotNull(value.lowercase(locale)) { "$resultName must not be null" }
    }

    /** Presentation time in microseconds of frame [index] at [rate] frames per [unit], plus [offset]. */
    @JvmStatic
    fun presentationTimeUs(index: Int, unit: Int, rate: Int, offset: Int): Long {
        return offset + index.toLong() * unit / rate
    }

    /** Log name of a codec state kept as an int. */
    @JvmStatic
    fun codecStateName(state: Int): String {
        return when (state) {
            1 -> "CONFIGURED"
            2 -> "STARTED"
            3 -> "PAUSED"
            4 -> "STOPPING"
            5 -> "PENDING_START"
            6 -> "PENDING_START_PAUSED"
            7 -> "PENDING_RELEASE"
            8 -> "ERROR"
            9 -> "RELEASED"
            else -> "null"
        }
    }

    /** Log name of a video encoder session state kept as an int. */
    @JvmStatic
    fun encoderSessionStateName(state: Int): String {
        return when (state) {
            1 -> "NOT_INITIALIZED"
            2 -> "INITIALIZING"
            3 -> "PENDING_RELEASE"
            4 -> "READY"
            5 -> "RELEASED"
            else -> "null"
        }
    }
}

package com.galviza.jalrevo.valrebex.ui.activity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats the order detail's transTime, which the server sends as epoch milliseconds in text.
 */
object DateTimeUtil {

    const val FORMAT_1 = "dd MMM yyyy"
    const val FORMAT_2 = "hh:mm, dd MMM yyyy"
    const val FORMAT_3 = "dd MMM yyyy, HH:mm:ss"

    /**
     * A time that is not a number is returned unchanged (it is already display text).
     */
    @JvmStatic
    fun dateFormat(time: String?, pattern: String): String {
        if (time.isNullOrEmpty()) return ""
        val millis = time.trim().toLongOrNull() ?: return time
        return SimpleDateFormat(pattern, Locale.ENGLISH).format(Date(millis))
    }
}

package com.galviza.jalrevo.core.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Order times as "05 Mar 2024, 14:30" in the device time zone; a null time gives "".
 */
object DateTimeUtils {

    @JvmStatic
    fun formatDateTime(time: Long?): String {
        if (time == null) return ""
        return SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.ENGLISH).format(Date(time))
    }
}

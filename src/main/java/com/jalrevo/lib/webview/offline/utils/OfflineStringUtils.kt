package com.jalrevo.lib.webview.offline.utils

import java.io.PrintWriter
import java.io.StringWriter

object OfflineStringUtils {

    /**
     * The throwable's stack trace as text, for the offline web log.
     */
    @JvmStatic
    fun getErrorString(throwable: Throwable): String {
        val writer = StringWriter()
        PrintWriter(writer).use { throwable.printStackTrace(it) }
        return writer.toString()
    }
}

package app.log

import android.util.Log
import logging.Logger2

/**
 * Logger 与 [Logger2] 是同一个日志入口，这里只转交给 [Logger2]
 */
object Logger {

    @JvmStatic
    fun log(tag: String?, priority: Int, vararg contents: Any?) = Logger2.log(tag, priority, *contents)

    @JvmStatic
    fun log(message: String?, priority: Int) = Logger2.log(message, priority)

    @JvmStatic
    fun logMessage(message: String?, priority: Int) = Logger2.log(message, priority)

    @JvmStatic
    fun e(message: String?) = Logger2.e(message)

    @JvmStatic
    fun e(tag: String?, vararg contents: Any?) = Logger2.e(tag, *contents)

    @JvmStatic
    fun error(tag: String?, vararg contents: Any?) = Logger2.e(tag, *contents)

    @JvmStatic
    fun i(message: String?) = Logger2.log(message, Log.INFO)

    /** Logs [format] filled with [args] (String.format rules) at warn level. */
    @JvmStatic
    fun warn(tag: String?, format: String, vararg args: Any?) = Logger2.warn(tag, String.format(format, *args))
}

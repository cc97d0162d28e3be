package com.jalrevo.lib.webview.cache.util

import android.util.Log
import com.jalrevo.lib.webview.cache.WebCacheSetting

/**
 * Log of the web cache; it writes only while the host's params provider asks for logs.
 */
object WebCacheLog {
    private const val PREFIX = "WebCache-"

    val canLog: Boolean
        get() = WebCacheSetting.paramsProvider?.showLog() == true

    fun d(tag: String, msg: String) {
        if (canLog) Log.d(PREFIX + tag, msg)
    }

    fun w(tag: String, msg: String) {
        if (canLog) Log.w(PREFIX + tag, msg)
    }

    fun e(tag: String, msg: String) {
        if (canLog) Log.e(PREFIX + tag, msg)
    }
}

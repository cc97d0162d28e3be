package com.jalrevo.lib.webview

import android.content.Context
import android.webkit.WebView
import com.jalrevo.lib.webview.cache.WebCache

/**
 * Sets up the web container for the application: the web cache, and in debug builds remote
 * debugging of the pages.
 */
object WebInit {

    @JvmStatic
    var isDebug = false
        private set

    @JvmStatic
    fun init(context: Context, debug: Boolean) {
        isDebug = debug
        WebCache.init(context)
        if (debug) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }
}

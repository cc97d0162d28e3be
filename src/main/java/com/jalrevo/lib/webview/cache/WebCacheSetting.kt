package com.jalrevo.lib.webview.cache

import android.webkit.WebSettings

/**
 * Global switches of the web cache: on/off, the host's parameters, and the user agent and cache
 * mode requests are made with.
 */
object WebCacheSetting {

    @JvmStatic
    var enable: Boolean = true

    @JvmStatic
    var paramsProvider: WebCacheParamsProvider? = DefaultParamsProvider()

    /**
     * Set by the page's WebView; null until one is set up.
     */
    @get:JvmName("currentUserAgent")
    @JvmStatic
    var userAgent: String? = null

    @JvmStatic
    var webViewCache: Int = WebSettings.LOAD_DEFAULT

    /**
     * The user agent set for the pages, else the system's default one.
     */
    @JvmStatic
    fun getUserAgent(): String? {
        userAgent?.let { return it }
        val context = WebCache.context ?: return null
        return try {
            WebSettings.getDefaultUserAgent(context)
        } catch (e: Exception) {
            null
        }
    }
}

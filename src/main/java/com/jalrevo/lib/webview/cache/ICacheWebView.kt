package com.jalrevo.lib.webview.cache

import android.view.View

/**
 * A WebView whose page a WebCacheLoader serves and can reload.
 */
interface ICacheWebView {
    val view: View

    fun reload()
}

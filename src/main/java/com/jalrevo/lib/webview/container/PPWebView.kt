package com.jalrevo.lib.webview.container

import android.content.Context
import android.util.AttributeSet
import com.jalrevo.lib.webview.cache.CacheWebView

/**
 * The container's WebView: a CacheWebView, so its page can be served by a cache loader.
 */
open class PPWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CacheWebView(context, attrs)

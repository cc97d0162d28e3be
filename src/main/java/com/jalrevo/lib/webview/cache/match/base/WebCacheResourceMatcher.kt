package com.jalrevo.lib.webview.cache.match.base

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.annotation.CallSuper
import com.jalrevo.lib.webview.cache.WebCacheLoader
import com.jalrevo.lib.webview.cache.entity.createWebResourceResponse
import com.jalrevo.lib.webview.container.fast.WebResource
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Matches a page's resource requests against one cache source, for one loader.
 */
abstract class WebCacheResourceMatcher {

    abstract val name: String

    var loader: WebCacheLoader? = null

    protected val destroyed = AtomicBoolean(false)

    /**
     * Called when the loader of url starts, to read the source ahead.
     */
    abstract fun prepare(url: String)

    abstract fun match(request: WebResourceRequest): WebResourceResponse?

    abstract fun clearDataSource()

    /**
     * The WebView response for a matched resource.
     */
    protected fun createResponse(resource: WebResource): WebResourceResponse? = createWebResourceResponse(resource)

    @CallSuper
    open fun onDestroy() {
        destroyed.set(true)
        loader = null
    }
}

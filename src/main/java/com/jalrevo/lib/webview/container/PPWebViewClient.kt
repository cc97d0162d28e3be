package com.jalrevo.lib.webview.container

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalrevo.lib.webview.cache.WebCacheLoader

/**
 * The container's client: resources are asked from the page's cache loader first, web links stay
 * in the page, other schemes (tel:, mailto:, app links) go to the system.
 */
open class PPWebViewClient(
    private val cacheLoader: WebCacheLoader?,
    private val onPageDone: (() -> Unit)? = null
) : WebViewClient() {

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        if (request != null) {
            cacheLoader?.onRequest(request)?.let { return it }
        }
        return super.shouldInterceptRequest(view, request)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        url?.let { cacheLoader?.onPageStarted(it) }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        url?.let { cacheLoader?.onPageFinished(it) }
        onPageDone?.invoke()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url ?: return false
        val scheme = uri.scheme?.lowercase()
        if (scheme == "http" || scheme == "https" || scheme == "about" || scheme == "data" || scheme == "javascript") {
            return false
        }
        val context = view?.context ?: return false
        return try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString())))
            true
        } catch (e: ActivityNotFoundException) {
            true
        }
    }
}

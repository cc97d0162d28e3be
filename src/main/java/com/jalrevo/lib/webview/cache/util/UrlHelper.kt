package com.jalrevo.lib.webview.cache.util

import android.net.Uri
import java.util.Locale

/**
 * Keys of resource urls: scheme-less host and path, lower-case host, no query or fragment, so
 * http/https and cache-busting queries of one file meet.
 */
object UrlHelper {

    @JvmStatic
    fun urlToKey(url: String?): String? {
        if (url.isNullOrEmpty()) {
            return null
        }
        return urlToKey(Uri.parse(url))
    }

    @JvmStatic
    fun urlToKey(uri: Uri?): String? {
        if (uri == null) {
            return null
        }
        val host = uri.host?.lowercase(Locale.ROOT) ?: return uri.toString().substringBefore('#').substringBefore('?')
        val port = if (uri.port > 0) ":${uri.port}" else ""
        val path = uri.path.orEmpty().ifEmpty { "/" }
        return host + port + path
    }
}

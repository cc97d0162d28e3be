package com.jalrevo.lib.webview.container.fast.utils

import android.webkit.MimeTypeMap
import java.util.Locale

/**
 * Extension and mime type of a url, with the web types MimeTypeMap does not always know.
 */
object MimeTypeMapUtils {

    private val WEB_TYPES = mapOf(
        "js" to "application/javascript",
        "mjs" to "application/javascript",
        "css" to "text/css",
        "json" to "application/json",
        "html" to "text/html",
        "htm" to "text/html",
        "svg" to "image/svg+xml",
        "webp" to "image/webp",
        "woff" to "font/woff",
        "woff2" to "font/woff2",
        "ttf" to "font/ttf",
        "otf" to "font/otf",
        "wasm" to "application/wasm"
    )

    /**
     * Extension of the url's path, lower case; query and fragment are ignored. Empty for none.
     */
    @JvmStatic
    fun getFileExtensionFromUrl(url: String?): String {
        if (url.isNullOrEmpty()) {
            return ""
        }
        var path = url.substringBefore('#').substringBefore('?')
        path = path.substringAfterLast('/')
        val dot = path.lastIndexOf('.')
        if (dot < 0 || dot == path.length - 1) {
            return ""
        }
        return path.substring(dot + 1).lowercase(Locale.ROOT)
    }

    @JvmStatic
    fun getMimeTypeFromExtension(extension: String?): String? {
        if (extension.isNullOrEmpty()) {
            return null
        }
        val ext = extension.lowercase(Locale.ROOT)
        return WEB_TYPES[ext] ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
    }
}

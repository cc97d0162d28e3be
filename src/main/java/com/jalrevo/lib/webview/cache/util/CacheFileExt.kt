package com.jalrevo.lib.webview.cache.util

import com.jalrevo.lib.webview.cache.entity.WebCacheLocalResp
import java.io.File

/**
 * The file's text (UTF-8); empty when it is missing or unreadable.
 */
fun File.getString(): String {
    if (!isFile || !canRead()) {
        return ""
    }
    return try {
        readText(Charsets.UTF_8)
    } catch (e: Exception) {
        ""
    }
}

/**
 * The entries that can answer a request: with a url and a file path.
 */
fun List<WebCacheLocalResp>.useful(): List<WebCacheLocalResp> =
    filter { !it.url.isNullOrEmpty() && !it.path.isNullOrEmpty() }

package com.jalrevo.lib.webview.cache.entity

import android.webkit.WebResourceResponse
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.jalrevo.lib.webview.cache.util.WebCacheLog
import com.jalrevo.lib.webview.container.fast.WebResource
import com.jalrevo.lib.webview.container.fast.offline.DefaultWebResponseGenerator
import java.io.File

/**
 * One entry of an offline package's resource.json: the online url, the file under the package
 * directory that answers it, and the status and headers to answer with.
 */
class WebCacheLocalResp(
    var url: String? = null,
    var path: String? = null,
    var statusCode: Int = 200,
    var headers: Map<String, String>? = null
)

private const val TAG = "WebCacheLocalResp"

/**
 * Entries of a resource.json array; null when the text is no json array.
 */
fun jsonArrayParse(json: String?): List<WebCacheLocalResp>? {
    if (json.isNullOrBlank()) {
        return null
    }
    return try {
        val element = JsonParser.parseString(json)
        if (!element.isJsonArray) {
            return null
        }
        val gson = Gson()
        element.asJsonArray.mapNotNull { item ->
            if (item.isJsonObject) gson.fromJson(item, WebCacheLocalResp::class.java) else null
        }
    } catch (e: Exception) {
        if (WebCacheLog.canLog) {
            WebCacheLog.e(TAG, "resource.json cannot be parsed, e = $e")
        }
        null
    }
}

@JvmName("jsonArrayParseOf")
fun String.jsonArrayParse(): List<WebCacheLocalResp>? = jsonArrayParse(this)

/**
 * The entry's file under dirPath as a resource (cacheMode 2); null when the file is missing.
 */
fun WebCacheLocalResp.createResponse(dirPath: String?): WebResource? {
    val relativePath = path
    if (dirPath.isNullOrEmpty() || relativePath.isNullOrEmpty()) {
        return null
    }
    val file = File(dirPath, relativePath)
    if (!file.isFile || !file.canRead()) {
        if (WebCacheLog.canLog) {
            WebCacheLog.w(TAG, "local file missing: ${file.path}")
        }
        return null
    }
    return try {
        WebResource().also { resource ->
            resource.originBytes = file.readBytes()
            resource.responseCode = statusCode
            resource.reasonPhrase = "OK"
            resource.responseHeaders = HashMap(headers ?: emptyMap())
            resource.cacheMode = 2
        }
    } catch (e: Exception) {
        if (WebCacheLog.canLog) {
            WebCacheLog.e(TAG, "local file unreadable: ${file.path}, e = $e")
        }
        null
    }
}

/**
 * The resource of a resource.json entry found under dirPath.
 */
fun createWebResponse(localResp: WebCacheLocalResp, dirPath: String?): WebResource? = localResp.createResponse(dirPath)

/**
 * A resource as the response handed to the WebView.
 */
fun createWebResourceResponse(resource: WebResource): WebResourceResponse? =
    DefaultWebResponseGenerator().generate(resource, null)

package com.jalrevo.lib.webview.container.fast.offline

import com.jalrevo.lib.webview.cache.WebCacheSetting
import com.jalrevo.lib.webview.cache.util.WebCacheLog
import com.jalrevo.lib.webview.container.fast.WebResource
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Last layer: fetches static GET resources (scripts, styles, images, fonts) over the network with
 * the page's headers, user agent and cookies, so the layers above can keep them. Pages, other
 * types and failures give no resource, and the WebView loads those itself.
 */
internal class DefaultRemoteResourceInterceptor : ResourceInterceptor {

    private val name = "RemoteResInterceptor"

    override fun load(chain: Chain?): WebResource? {
        val request = chain?.request ?: return null
        val url = request.url ?: return null
        if (request.isForFrame() || !"GET".equals(request.method, ignoreCase = true) || !isStatic(request.mime)) {
            return null
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return null
        }
        var connection: HttpURLConnection? = null
        return try {
            connection = (URL(url).openConnection() as HttpURLConnection).apply {
                connectTimeout = TIMEOUT_MILLIS
                readTimeout = TIMEOUT_MILLIS
                instanceFollowRedirects = true
                request.headers?.forEach { (key, value) -> setRequestProperty(key, value) }
                val userAgent = request.userAgent ?: WebCacheSetting.paramsProvider?.getUserAgent(url)
                if (!userAgent.isNullOrEmpty()) {
                    setRequestProperty("User-Agent", userAgent)
                }
                val cookie = WebCacheSetting.paramsProvider?.getCookie(url)
                if (!cookie.isNullOrEmpty()) {
                    setRequestProperty("Cookie", cookie)
                }
            }
            val code = connection.responseCode
            connection.headerFields["Set-Cookie"]?.let { cookies ->
                WebCacheSetting.paramsProvider?.saveCookie(url, cookies)
            }
            if (code != HttpURLConnection.HTTP_OK) {
                return null
            }
            val bytes = connection.inputStream.use { input ->
                val out = ByteArrayOutputStream()
                input.copyTo(out)
                out.toByteArray()
            }
            val headers = HashMap<String, String>()
            connection.headerFields.forEach { (key, values) ->
                if (key != null && !values.isNullOrEmpty()) {
                    headers[key] = values.joinToString(",")
                }
            }
            WebResource().apply {
                originBytes = bytes
                responseCode = code
                reasonPhrase = connection.responseMessage ?: "OK"
                responseHeaders = headers
                cacheMode = 0
            }
        } catch (e: Exception) {
            if (WebCacheLog.canLog) {
                WebCacheLog.e(name, "fetch failed for $url, e = $e")
            }
            null
        } finally {
            connection?.disconnect()
        }
    }

    override fun prepare(url: String?, refresh: Boolean) {
        // Nothing is read ahead from the network; log which page the chain serves.
        if (WebCacheLog.canLog) {
            WebCacheLog.d(name, "prepare $url, refresh = $refresh")
        }
    }

    private fun isStatic(mime: String?): Boolean {
        if (mime.isNullOrEmpty()) {
            return false
        }
        return mime.startsWith("text/css") || mime.contains("javascript") || mime.startsWith("image/") ||
                mime.startsWith("font/") || mime.contains("woff")
    }

    companion object {
        private const val TIMEOUT_MILLIS = 15_000
    }
}

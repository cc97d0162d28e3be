package com.jalrevo.lib.webview.container.fast.offline

import android.webkit.WebResourceResponse
import com.jalrevo.lib.webview.container.fast.WebResource
import java.io.ByteArrayInputStream

/**
 * Serves the resource's bytes with its status and headers. The mime type is the request's
 * (from the url's extension), else the resource's Content-Type; a resource without bytes gives
 * no response, so the WebView loads the url itself.
 */
class DefaultWebResponseGenerator : WebResourceResponseGenerator {

    override fun generate(resource: WebResource?, mimeType: String?): WebResourceResponse? {
        val bytes = resource?.originBytes ?: return null
        val headers = resource.responseHeaders
        val contentType = headers["Content-Type"] ?: headers["content-type"]
        val mime = if (!mimeType.isNullOrEmpty()) mimeType else contentType?.substringBefore(';')?.trim()
        val charset = contentType?.split(';')
            ?.map { it.trim() }
            ?.firstOrNull { it.startsWith("charset=", ignoreCase = true) }
            ?.substringAfter('=')
            ?: "UTF-8"
        val response = WebResourceResponse(mime, charset, ByteArrayInputStream(bytes))
        // WebResourceResponse rejects 3xx and out-of-range codes and an empty reason.
        val code = resource.responseCode
        if (code in 100..599 && code !in 300..399 && !resource.reasonPhrase.isNullOrEmpty()) {
            response.setStatusCodeAndReasonPhrase(code, resource.reasonPhrase)
        }
        response.responseHeaders = HashMap(headers)
        return response
    }
}

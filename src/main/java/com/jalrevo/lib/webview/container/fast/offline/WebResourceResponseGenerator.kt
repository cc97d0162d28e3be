package com.jalrevo.lib.webview.container.fast.offline

import android.webkit.WebResourceResponse
import com.jalrevo.lib.webview.container.fast.WebResource

/**
 * Turns a cached resource into the response handed to the WebView.
 */
interface WebResourceResponseGenerator {
    fun generate(resource: WebResource?, mimeType: String?): WebResourceResponse?
}

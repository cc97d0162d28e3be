/*
 * Preloads each page URL in turn. A failure on one URL is logged and the remaining URLs are still
 * tried.
 */
package app.webres

import logging.Logger2
import android.content.Context

suspend fun preloadUrls(context: Context?, urls: List<String>) {
    urls.forEach { url ->
        try {
            WebResPreloader.preloadPage(context!!, url)
        } catch (e: Exception) {
            Logger2.e("WebResPreloadMgr", "preload url failed: $url", e)
        }
    }
}

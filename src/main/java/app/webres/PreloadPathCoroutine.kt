/*
 * Preloads each path in turn. A failure on one path is logged and the rest still run.
 */
package app.webres

import logging.Logger2
import android.content.Context

suspend fun preloadPaths(context: Context?, paths: List<String>) {
    paths.forEach { path ->
        try {
            // A null context throws here for each path, and each throw is logged.
            WebResPreloader.preloadPath(context!!, path)
        } catch (e: Exception) {
            Logger2.e("WebResPreloadMgr", "preload path failed: $path", e)
        }
    }
}

/*
 * Decides whether a request may be served from the offline cache, driven by per-key switches in
 * OfflineWebManager's shared preferences. Before the manager is initialized every request counts
 * as valid.
 */
package com.jalrevo.lib.webview.container.fast.offline

import android.net.Uri
import com.jalrevo.lib.webview.offline.OfflineWebManager

abstract class CacheResourceInterceptor: ResourceInterceptor {
    open fun isValid(request: CacheRequest?): Boolean {
        if (!OfflineWebManager.getInstance().isInit) {
            return true
        }
        var isEnable = true
        // Null requests, requests not marked as frames (including a null flag), and URLs with no
        // path segments all stay enabled. For a path /a/b.html the key is a, and a missing
        // preference defaults to true.
        request?.also { nonNullRequest ->
            if (nonNullRequest.isForFrame == true) {
                // The first path segment is the key of the offline switch
                val key = Uri.parse(nonNullRequest.url.toString()).pathSegments?.takeIf { it.isNotEmpty() }?.getOrNull(0)
                if (!key.isNullOrEmpty()) {
                    isEnable = OfflineWebManager.getInstance().sharedPreferences.getBoolean(key, true)
                }
            }
        }
        return isEnable
    }
}

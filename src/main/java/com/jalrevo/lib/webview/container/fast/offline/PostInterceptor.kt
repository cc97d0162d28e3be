/*
 * Lets only GET requests continue down the chain. Any other method, or a null request or method,
 * returns null.
 */
package com.jalrevo.lib.webview.container.fast.offline

import com.jalrevo.lib.webview.container.fast.WebResource
import java.util.Locale

internal class PostInterceptor : Destroyable, ResourceInterceptor {
    override fun destroy() {
    }

    override fun load(chain: CacheInterceptor.Chain?): WebResource? {
        val request = chain?.request
        val method = request?.method
        // Case is ignored, so "get" also passes.
        val upperMethod = method?.uppercase(Locale.ROOT)
        return if (upperMethod=="GET") chain?.process(request) else null
    }

    override fun prepare(url: String?, refresh: Boolean) {
    }
}

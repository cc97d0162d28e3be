package com.jalrevo.lib.webview.container.fast.offline

import android.util.LruCache
import com.jalrevo.lib.webview.container.fast.WebResource
import com.jalrevo.lib.webview.container.fast.config.CacheConfig

/**
 * Memory layer shared by all loaders: static resources (scripts, styles, images, fonts) that a
 * later layer answered with status 200 are kept by url, up to the configured byte budget, and
 * served again as cacheMode 1.
 */
class MemResourceInterceptor private constructor(cacheConfig: CacheConfig) : ResourceInterceptor {

    private val cache = object : LruCache<String, WebResource>(cacheConfig.memCacheSize.coerceAtLeast(1)) {
        override fun sizeOf(key: String, value: WebResource): Int = value.originBytes?.size ?: 1
    }

    override fun load(chain: Chain?): WebResource? {
        val request = chain?.request
        val url = request?.url
        if (url.isNullOrEmpty() || request.forceMode || request.isForFrame()) {
            return chain?.process(request)
        }
        cache.get(url)?.let {
            return it.copy(1)
        }
        val resource = chain.process(request)
        if (resource != null && isCacheable(resource, request.mime)) {
            cache.put(url, resource.copy(resource.cacheMode))
        }
        return resource
    }

    override fun prepare(url: String?, refresh: Boolean) {
        if (refresh) {
            cache.evictAll()
        }
    }

    private fun isCacheable(resource: WebResource, mime: String?): Boolean {
        if (resource.responseCode != 200 || resource.originBytes == null) {
            return false
        }
        val type = mime ?: resource.responseHeaders["Content-Type"] ?: resource.responseHeaders["content-type"] ?: return false
        return type.startsWith("text/css") || type.contains("javascript") || type.startsWith("image/") ||
                type.startsWith("font/") || type.contains("woff")
    }

    companion object {
        @Volatile
        private var instance: MemResourceInterceptor? = null

        @JvmStatic
        fun getInstance(cacheConfig: CacheConfig): MemResourceInterceptor =
            instance ?: synchronized(this) {
                instance ?: MemResourceInterceptor(cacheConfig).also { instance = it }
            }
    }
}

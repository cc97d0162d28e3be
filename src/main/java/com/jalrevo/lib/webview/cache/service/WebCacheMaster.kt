package com.jalrevo.lib.webview.cache.service

import com.jalrevo.lib.webview.cache.WebCacheLoader
import java.util.concurrent.ConcurrentHashMap

/**
 * Registry of the live loaders, by their key.
 */
class WebCacheMaster private constructor() {

    private val loaders = ConcurrentHashMap<String, WebCacheLoader>()

    fun addLoader(loader: WebCacheLoader) {
        loaders[loader.key] = loader
    }

    fun removeLoader(key: String) {
        loaders.remove(key)
    }

    /**
     * The newest live loader of the url; keys are creation times, so the largest is the newest.
     */
    fun getLoader(url: String): WebCacheLoader? =
        loaders.values
            .filter { it.url == url && !it.isDestroy() }
            .maxByOrNull { it.key.toLongOrNull() ?: 0L }

    companion object {
        private val INSTANCE by lazy { WebCacheMaster() }

        @JvmStatic
        fun getInstance(): WebCacheMaster = INSTANCE
    }
}

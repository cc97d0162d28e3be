package com.jalrevo.lib.webview.cache

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.jalrevo.lib.webview.cache.match.ResourceMatcherManager
import com.jalrevo.lib.webview.cache.service.WebCacheMaster
import com.jalrevo.lib.webview.container.fast.offline.ResourceInterceptor

/**
 * Entry of the web cache: init once with the application, then start one loader a page.
 */
object WebCache {

    @JvmStatic
    var context: Context? = null
        private set

    @JvmStatic
    fun init(context: Context, enable: Boolean = WebCacheSetting.enable) {
        this.context = context.applicationContext
        WebCacheSetting.enable = enable
    }

    /**
     * Starts the loader of a page url, tied to the owner's lifecycle (destroyed with it).
     */
    @JvmStatic
    fun startLoader(url: String, owner: LifecycleOwner?): WebCacheLoader {
        val loader = WebCacheLoader(url)
        loader.lifecycleOwner = owner
        return loader.init()
    }

    /**
     * The newest live loader of the page url, if any.
     */
    @JvmStatic
    fun getLoader(url: String): WebCacheLoader? = WebCacheMaster.getInstance().getLoader(url)

    /**
     * Added before the memory and local layers of loaders started from now on.
     */
    @JvmStatic
    fun addWebResourceInterceptor(interceptor: ResourceInterceptor) {
        ResourceMatcherManager.addInterceptor(interceptor)
    }

    /**
     * Added after the local layer, before the network, of loaders started from now on.
     */
    @JvmStatic
    fun addWebResourceFallbackInterceptor(interceptor: ResourceInterceptor) {
        ResourceMatcherManager.addFallbackInterceptor(interceptor)
    }
}

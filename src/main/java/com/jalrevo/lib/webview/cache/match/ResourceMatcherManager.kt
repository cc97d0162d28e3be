package com.jalrevo.lib.webview.cache.match

import com.jalrevo.lib.webview.container.fast.offline.ResourceInterceptor
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The interceptors the host adds to every loader: base ones before the built-in layers, fallback
 * ones before the network.
 */
object ResourceMatcherManager {

    val interceptorList: MutableList<ResourceInterceptor> = CopyOnWriteArrayList()

    val fallbackInterceptorList: MutableList<ResourceInterceptor> = CopyOnWriteArrayList()

    fun addInterceptor(interceptor: ResourceInterceptor) {
        if (!interceptorList.contains(interceptor)) {
            interceptorList.add(interceptor)
        }
    }

    fun addFallbackInterceptor(interceptor: ResourceInterceptor) {
        if (!fallbackInterceptorList.contains(interceptor)) {
            fallbackInterceptorList.add(interceptor)
        }
    }
}

package com.jalrevo.lib.webview.cache.util

import com.jalrevo.lib.webview.cache.WebCacheConstant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Background work of the web cache, on the cache's application scope and IO dispatcher.
 */
object CoroutineHelper {

    private const val TAG = "CoroutineHelper"

    /**
     * Launches block for the receiver (the component the work belongs to); a failure is logged,
     * not thrown.
     */
    fun Any.launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job {
        val owner = this.javaClass.simpleName
        return WebCacheConstant.applicationScope.launch(WebCacheConstant.ioDispatcher) {
            try {
                block()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                if (WebCacheLog.canLog) {
                    WebCacheLog.e(TAG, "work of $owner failed, e = $e")
                }
            }
        }
    }
}

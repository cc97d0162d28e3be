/*
 * Holds buffer sizes and the lazily created coroutine scope and dispatchers shared by this
 * package.
 */
package com.jalrevo.lib.webview.cache

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob

object WebCacheConstant {

    /**
     * 10 * 1024 = 10240, used for network streams. The local buffer below is 2048.
     */
    const val NET_READ_BUFFER_SIZE: Int = 10 * 1024 // 10K，网络流缓冲区大小

    const val LOCAL_READ_BUFFER_SIZE: Int = 2 * 1024 // 2K，本地缓存buffer大小

    /**
     * The default lazy mode is synchronized, so one scope is built on first access and every
     * caller shares it.
     */
    private val applicationScopeDelegate = lazy { initApplicationScope() }

    private val ioDispatcherDelegate = lazy { initIoDispatcher() }

    private val mainDispatcherDelegate = lazy { initMainDispatcher() }

    private fun initApplicationScope(): CoroutineScope {
        // Under a SupervisorJob, a failing child does not cancel its siblings or the scope.
        return CoroutineScope(SupervisorJob())
    }

    private fun initIoDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    private fun initMainDispatcher(): MainCoroutineDispatcher {
        // The immediate main dispatcher runs work at once, without re-dispatching, when the caller
        // is already on the main thread.
        return Dispatchers.Main.immediate
    }

    internal val applicationScope: CoroutineScope
        get() = applicationScopeDelegate.value

    internal val ioDispatcher: CoroutineDispatcher
        get() = ioDispatcherDelegate.value

    internal val mainDispatcher: MainCoroutineDispatcher
        get() = mainDispatcherDelegate.value
}

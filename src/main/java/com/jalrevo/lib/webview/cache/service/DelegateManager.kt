package com.jalrevo.lib.webview.cache.service

/**
 * The web cache's shared delegate manager, one per process beside [WebCacheMaster]; only its
 * instance is taken (ScheduleLazyFactory kind 17).
 */
class DelegateManager private constructor() {

    companion object {
        private val INSTANCE by lazy { DelegateManager() }

        @JvmStatic
        fun getInstance(): DelegateManager = INSTANCE
    }
}

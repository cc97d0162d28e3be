package com.jalrevo.lib.webview.container.fast.config

/**
 * Limits of the resource cache; memCacheSize is the byte budget of the memory layer.
 */
class CacheConfig private constructor(val memCacheSize: Int) {

    class Builder {
        private var memCacheSize = DEFAULT_MEM_CACHE_SIZE

        fun setMemCacheSize(size: Int): Builder {
            memCacheSize = size
            return this
        }

        fun build(): CacheConfig = CacheConfig(memCacheSize)
    }

    companion object {
        const val DEFAULT_MEM_CACHE_SIZE = 10 * 1024 * 1024
    }
}

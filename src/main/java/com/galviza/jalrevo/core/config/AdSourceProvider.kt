package com.galviza.jalrevo.core.config

/**
 * The pay configuration PayConfigHolder hands out: one instance for the whole process, made on the
 * first read of instanceHolder.
 */
class AdSourceProvider private constructor() {

    companion object {
        @JvmStatic
        val instanceHolder: Lazy<AdSourceProvider> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdSourceProvider() }
    }
}

package com.galviza.jalrevo.core.config

/**
 * Whether sharing is switched on, as the remote config hands it down.
 */
object ShareConfig {
    @JvmStatic
    fun isShareEnabled(): Boolean = AppConfig.isShareEnabled()
}

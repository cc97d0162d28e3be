package config

import com.galviza.jalrevo.core.bean.config.AppConfig
import com.google.gson.Gson
import storage.AppConfigStore

/**
 * Reads the server's feature switches that UpdateUserConfigTask stored; parsed again only when
 * the store's version changed.
 */
class ConfigManager private constructor() {
    private var cached: AppConfig? = null
    private var cachedVersion = -1

    /** The stored switches, or null when none were stored yet or the stored JSON is unreadable. */
    @Synchronized
    fun getAppConfig(): AppConfig? {
        val version = AppConfigStore.version
        if (version != cachedVersion) {
            cached = try {
                AppConfigStore.readAppConfig()?.let { Gson().fromJson(it, AppConfig::class.java) }
            } catch (e: Exception) {
                null
            }
            cachedVersion = version
        }
        return cached
    }

    companion object {
        private val instance = ConfigManager()

        @JvmStatic
        fun getInstance(): ConfigManager = instance
    }
}

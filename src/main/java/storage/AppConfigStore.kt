package storage

import com.blankj.utilcode.util.SPUtils

/**
 * The server's feature switches (core.bean.config.AppConfig) kept as JSON in their own
 * preferences; [version] counts the writes, so a reader can tell the stored switches changed.
 */
object AppConfigStore {
    private const val SP_NAME = "app_config"
    private const val KEY_CONFIG = "app_config_json"
    private const val KEY_VERSION = "app_config_version"

    @JvmStatic
    val version: Int
        get() = SPUtils.getInstance(SP_NAME).getInt(KEY_VERSION, 0)

    /** Stores [json] and counts the write; true once it is committed. */
    @JvmStatic
    fun writeAppConfig(json: String): Boolean {
        val sp = SPUtils.getInstance(SP_NAME)
        sp.put(KEY_CONFIG, json, true)
        sp.put(KEY_VERSION, version + 1, true)
        return json == sp.getString(KEY_CONFIG, null)
    }

    /** The stored JSON, or null before the first write. */
    @JvmStatic
    fun readAppConfig(): String? = SPUtils.getInstance(SP_NAME).getString(KEY_CONFIG, null)
}

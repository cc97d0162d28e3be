package prefs

import com.blankj.utilcode.util.SPUtils

/**
 * Flags kept across launches in the app's default shared preferences.
 */
object ConfigCache {

    @JvmStatic
    fun getBooleanValue(key: String, defaultValue: Boolean): Boolean =
        SPUtils.getInstance().getBoolean(key, defaultValue)

    @JvmStatic
    fun saveBooleanValue(key: String, value: Boolean) {
        SPUtils.getInstance().put(key, value)
    }
}

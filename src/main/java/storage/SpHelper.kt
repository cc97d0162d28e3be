package storage

import com.blankj.utilcode.util.SPUtils

/** Long values of the app's default preferences (utilcode SPUtils). */
object SpHelper {

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = SPUtils.getInstance().getLong(key, defaultValue)

    @JvmStatic
    fun putLong(key: String, value: Long) {
        SPUtils.getInstance().put(key, value)
    }
}

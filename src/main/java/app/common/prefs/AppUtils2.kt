package app.common.prefs

import android.content.res.ColorStateList
import android.util.Log
import app.update.LocationManager2
import com.blankj.utilcode.util.SPUtils
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.IconicsSize
import com.mikepenz.iconics.utils.size
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Preferences kept in the file that a key names, per-member preferences, icon tints and day checks.
 */
object AppUtils2 {
    private const val TAG = "AppUtils2"

    /** Keys of the form "<name>_sp_<key>" live in the file <name>; other keys in the default file. */
    @JvmStatic
    fun getSpName(key: String): String =
        if (key.contains("_sp_")) key.substringBefore("_sp_") else ""

    private fun prefs(key: String): SPUtils = SPUtils.getInstance(getSpName(key))

    /** The key as kept for the signed-in member. */
    private fun memberKey(key: String): String = LocationManager2.getInstance().getUserKey(key)

    @JvmStatic
    fun getStringPref(key: String): String = prefs(key).getString(key, "")

    @JvmStatic
    fun getStringPrefOrDefault(key: String, defaultValue: String?): String? =
        prefs(key).getString(key, defaultValue)

    @JvmStatic
    fun getString(key: String): String = getStringPref(key)

    @JvmStatic
    fun putStringPref(key: String, value: String?) {
        prefs(key).put(key, value)
    }

    @JvmStatic
    fun putString(key: String, value: String?) = putStringPref(key, value)

    @JvmStatic
    fun getBooleanPref(key: String, defaultValue: Boolean): Boolean = prefs(key).getBoolean(key, defaultValue)

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = getBooleanPref(key, defaultValue)

    @JvmStatic
    fun getBooleanConfig(key: String, defaultValue: Boolean): Boolean = getBooleanPref(key, defaultValue)

    @JvmStatic
    fun putBooleanPref(key: String, value: Boolean) {
        prefs(key).put(key, value)
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = putBooleanPref(key, value)

    @JvmStatic
    fun getIntPref(defaultValue: Int, key: String): Int = prefs(key).getInt(key, defaultValue)

    @JvmStatic
    fun getInt(defaultValue: Int, key: String): Int = getIntPref(defaultValue, key)

    @JvmStatic
    fun getIntConfig(defaultValue: Int, key: String): Int = getIntPref(defaultValue, key)

    @JvmStatic
    fun putIntPref(value: Int, key: String) {
        prefs(key).put(key, value)
    }

    @JvmStatic
    fun getLongPref(defaultValue: Long, key: String): Long = prefs(key).getLong(key, defaultValue)

    @JvmStatic
    fun putLongPref(value: Long, key: String) {
        prefs(key).put(key, value)
    }

    @JvmStatic
    fun putInt(value: Int, key: String) = putIntPref(value, key)

    @JvmStatic
    fun putLong(value: Long, key: String) = putLongPref(value, key)

    @JvmStatic
    fun ppGetIntPref(defaultValue: Int, key: String): Int = getIntPref(defaultValue, key)

    @JvmStatic
    fun ppSetIntPref(value: Int, key: String) = putIntPref(value, key)

    /** The member's own value of the key, 0 when it has none. */
    @JvmStatic
    fun getLongPrefSecured(key: String): Long = prefs(key).getLong(memberKey(key), 0L)

    @JvmStatic
    fun putLongPrefSecured(value: Long, key: String) {
        prefs(key).put(memberKey(key), value)
    }

    @JvmStatic
    fun putBooleanPrefSecured(key: String, value: Boolean) {
        prefs(key).put(memberKey(key), value)
    }

    @JvmStatic
    fun setIconSize(drawable: IconicsDrawable, sizeDp: Int) {
        drawable.size = IconicsSize.dp(sizeDp)
    }

    @JvmStatic
    fun setIconColorInt(drawable: IconicsDrawable, color: Int) {
        drawable.colorList = ColorStateList.valueOf(color)
    }

    @JvmStatic
    fun setIconColor(drawable: IconicsDrawable, color: Int) = setIconColorInt(drawable, color)

    @JvmStatic
    fun setColorInt(drawable: IconicsDrawable, color: Int) = setIconColorInt(drawable, color)

    /** Whether [time] falls on the calendar day (default time zone) of [referenceTime]. */
    @JvmStatic
    fun isSameDay(referenceTime: Long, time: Long): Boolean {
        val reference = Calendar.getInstance().apply { timeInMillis = referenceTime }
        val other = Calendar.getInstance().apply { timeInMillis = time }
        return reference.get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
            reference.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * "Today", "Tomorrow" or "Yesterday" when [time] falls on that day as seen from [referenceTime],
     * else its date, e.g. "05 Mar 2024".
     */
    @JvmStatic
    fun getRelativeDayLabel(referenceTime: Long, time: Long): String {
        val day = Calendar.getInstance().apply { timeInMillis = referenceTime }
        return when {
            isSameDay(referenceTime, time) -> "Today"
            isSameDay(day.apply { add(Calendar.DAY_OF_YEAR, 1) }.timeInMillis, time) -> "Tomorrow"
            isSameDay(day.apply { add(Calendar.DAY_OF_YEAR, -2) }.timeInMillis, time) -> "Yesterday"
            else -> SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(Date(time))
        }
    }

    @JvmStatic
    fun logError(e: Throwable) {
        Log.e(TAG, e.message, e)
    }
}

package androidx.window.embedding

import java.util.Locale

/** Shared helpers of the app: a one-entry map, and text in upper case for the default locale. */
object MapAndCaseHelpers {

    @JvmStatic
    fun <K, V> mapOfOne(key: K, value: V): HashMap<K, V> {
        val map = HashMap<K, V>()
        map[key] = value
        return map
    }

    /** [value] in upper case; the two names say which value was null. */
    @JvmStatic
    fun uppercaseChecked(localeName: String, value: String, resultName: String): String {
        val locale = checkNotNull(Locale.getDefault()) { "$localeName must not be null" }
        return checkNotNull(value.uppercase(locale)) { "$resultName must not be null" }
    }
}

package com.jalrevo.lib.liveness.cache

/**
 * Key-value store for boolean and string settings, keyed by string.
 */
interface ICacheService {
    fun saveDataBoolean(key: String, value: Boolean)

    fun saveDataString(key: String, value: String?)

    fun getDataBoolean(key: String, defaultValue: Boolean): Boolean

    fun getDataString(key: String, defaultValue: String?): String?

    fun remove(key: String)

    fun clearAll()

    /** Loads the stored entries ahead of the first read. */
    fun preWarm()

    /** Drops the entries that are neither a boolean nor a string, which no getter here can read. */
    fun refreshAmbiguousCache()
}

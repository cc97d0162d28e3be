package app.util

import android.content.Context
import android.content.SharedPreferences
import app.update.LocationManager2
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import common.DiskCache
import io.reactivex.Observable
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * JSON caches of request results. A value goes to the disk cache (with its lifetime in seconds, 0 for never) and to
 * the in-memory map; a key starting with "Pref_" is also kept in SharedPreferences, where prefs() readers find it.
 */
class CacheStore private constructor(context: Context) {

    private val appContext: Context = context.applicationContext ?: context

    private val diskCache: DiskCache = DiskCache.with(appContext)

    private val sp: SharedPreferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun put(key: String?, value: String?) {
        put(0, key, value)
    }

    fun put(saveTimeSeconds: Int, key: String?, value: String?) {
        if (key.isNullOrEmpty()) return
        diskCache.put(key, value, saveTimeSeconds)
        if (value == null) {
            cacheMap.remove(key)
        } else {
            cacheMap[key] = value
        }
        if (key.startsWith(PREF_PREFIX)) {
            sp.edit().putString(key, value).apply()
        }
    }

    fun putWithTimeout(saveTimeSeconds: Int, key: String?, value: String?) {
        put(saveTimeSeconds, key, value)
    }

    fun saveWithExpiry(saveTimeSeconds: Int, key: String?, value: String?) {
        put(saveTimeSeconds, key, value)
    }

    fun putCache(saveTimeSeconds: Int, key: String?, value: String?) {
        put(saveTimeSeconds, key, value)
    }

    fun putString(key: String?, value: String?) {
        if (key.isNullOrEmpty()) return
        sp.edit().putString(key, value).apply()
    }

    /**
     * The cached value: the disk copy while it has not expired, else the SharedPreferences copy; null when neither
     */
    fun getString(key: String?): String? {
        if (key.isNullOrEmpty()) return null
        val disk = diskCache.getAsString(key)
        if (disk != null) {
            cacheMap[key] = disk
            return disk
        }
        cacheMap.remove(key)
        return sp.getString(key, null)
    }

    fun getCache(key: String?): String? = getString(key)

    /**
     * Removes every cached value: memory, disk and SharedPreferences
     */
    fun clear() {
        cacheMap.clear()
        File(appContext.cacheDir, DISK_CACHE_DIR).deleteRecursively()
        sp.edit().clear().apply()
    }

    companion object {
        private const val PREFS_NAME = "cache_store"
        private const val PREF_PREFIX = "Pref_"

        // The folder DiskCache.with(context) writes to
        private const val DISK_CACHE_DIR = "DiskCache"

        @Volatile
        private var instance: CacheStore? = null

        private val gson = Gson()

        /** Values put or read in this process, by key. */
        @JvmStatic
        val cacheMap: MutableMap<String, String> = ConcurrentHashMap()

        @JvmStatic
        fun getInstance(context: Context): CacheStore {
            return instance ?: synchronized(this) {
                instance ?: CacheStore(context).also { instance = it }
            }
        }

        @JvmStatic
        fun get(context: Context): CacheStore = getInstance(context)

        @JvmStatic
        fun of(context: Context): CacheStore = getInstance(context)

        @JvmStatic
        fun forContext(context: Context): CacheStore = getInstance(context)

        @JvmStatic
        fun cacheFor(context: Context): CacheStore = getInstance(context)

        @JvmStatic
        fun cacheStore(context: Context): CacheStore = getInstance(context)

        @JvmStatic
        fun getCache(context: Context): CacheStore = getInstance(context)

        @JvmStatic
        fun prefs(): SharedPreferences = getInstance(Utils.getApp()).sp

        @JvmStatic
        fun preferences(): SharedPreferences = prefs()

        @JvmStatic
        fun getPrefs(): SharedPreferences = prefs()

        @JvmStatic
        fun getPreferences(): SharedPreferences = prefs()

        /**
         * The key of [name] for the signed-in member: "memberId_name"
         */
        @JvmStatic
        fun createCacheKey(name: String?): String = LocationManager2.getInstance().getUserKey(name.orEmpty())

        /**
         * The key of [name] and the request's JSON, so only an equal request finds the value
         */
        @JvmStatic
        fun createCacheKey(name: String?, request: Any?): String {
            return createCacheKey(name.orEmpty() + "_" + gson.toJson(request))
        }

        @JvmStatic
        fun createKey(name: String?): String = createCacheKey(name)

        @JvmStatic
        fun toCacheKey(name: String?): String = createCacheKey(name)

        @JvmStatic
        fun buildKey(name: String?): String = createCacheKey(name)

        /**
         * The key of a request object: its class name and its JSON
         */
        @JvmStatic
        fun keyOf(request: Any?): String {
            val name = if (request == null) "null" else request.javaClass.simpleName
            return createCacheKey(name, request)
        }

        @JvmStatic
        fun cacheKey(request: Any?): String = keyOf(request)

        /**
         * Emits the cached value of [key] parsed as [clazz], or completes without items when there is none
         */
        @JvmStatic
        fun <T : Any> readCache(clazz: Class<T>, key: String?): Observable<T> {
            return Observable.defer {
                val json = getInstance(Utils.getApp()).getString(key)
                val value = if (json.isNullOrEmpty()) null else runCatching { gson.fromJson(json, clazz) }.getOrNull()
                if (value == null) Observable.empty() else Observable.just(value)
            }
        }
    }
}

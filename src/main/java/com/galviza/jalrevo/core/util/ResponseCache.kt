package com.galviza.jalrevo.core.util

import android.util.Log
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import io.reactivex.Observable

/**
 * Responses kept in MMKV as JSON under a cache key, written by ContactsCacheTransformer.
 */
object ResponseCache {

    /** The kept copy as a one-item Observable, or an empty one when there is none or it is unreadable. */
    @JvmStatic
    fun <T : Any> load(cacheKey: String?, clazz: Class<T>): Observable<T> = Observable.defer {
        if (cacheKey.isNullOrEmpty()) return@defer Observable.empty<T>()
        val value: T? = try {
            MMKV.defaultMMKV().decodeString(cacheKey)?.let { Gson().fromJson(it, clazz) }
        } catch (e: Exception) {
            Log.e("ResponseCache", "load $cacheKey: ", e)
            null
        }
        if (value == null) Observable.empty() else Observable.just(value)
    }

    @JvmStatic
    fun save(cacheKey: String?, value: Any?) {
        if (cacheKey.isNullOrEmpty() || value == null) return
        try {
            MMKV.defaultMMKV().encode(cacheKey, Gson().toJson(value))
        } catch (e: Exception) {
            Log.e("ResponseCache", "save $cacheKey: ", e)
        }
    }
}

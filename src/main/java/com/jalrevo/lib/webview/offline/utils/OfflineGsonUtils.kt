package com.jalrevo.lib.webview.offline.utils

import com.google.gson.Gson
import com.jalrevo.lib.webview.offline.log.OfflineWebLog

object OfflineGsonUtils {
    private const val TAG = "OfflineGsonUtils"
    private val gson = Gson()

    /**
     * The json as clazz; null for empty or malformed json.
     */
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrBlank()) {
            return null
        }
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            OfflineWebLog.e(TAG, e)
            null
        }
    }

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)
}

package util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import logging.Logger2
import org.json.JSONObject

/**
 * JSON helpers. The shared Gson leaves characters such as < and & unescaped.
 */
object JsonUtils {

    @JvmField
    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    @JvmStatic
    fun getInstance(): JsonUtils = this

    /** null for null or blank content and for any parse failure. */
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>?): T? {
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Throwable) {
            Logger2.e("JsonUtil", "fromJson: ", e)
            null
        }
    }

    @JvmStatic
    fun toJson(src: Any?): String = gson.toJson(src)

    /** Blank input, a missing key and invalid JSON all give "". */
    @JvmStatic
    fun getJsonString(jsonStr: String?, key: String?): String {
        if (jsonStr.isNullOrEmpty() || key.isNullOrEmpty()) return ""
        return try {
            JSONObject(jsonStr).getString(key)
        } catch (e: Throwable) {
            Logger2.e("JsonUtil", "getJsonString: ", e)
            ""
        }
    }

    @JvmStatic
    fun getString(jsonStr: String?, key: String?): String = getJsonString(jsonStr, key)

    /** null for blank input or invalid JSON; a missing or non-numeric key gives 0. */
    @JvmStatic
    fun getJsonInt(jsonStr: String?, key: String?): Int? {
        if (jsonStr.isNullOrEmpty() || key.isNullOrEmpty()) return null
        return try {
            JSONObject(jsonStr).optInt(key)
        } catch (e: Throwable) {
            Logger2.e("JsonUtil", "getJsonInt: ", e)
            null
        }
    }

    @JvmStatic
    fun getInt(jsonStr: String?, key: String?): Int? = getJsonInt(jsonStr, key)

    /** Same rule as [getJsonInt]: a missing key gives 0L, blank input or invalid JSON null. */
    @JvmStatic
    fun getJsonLong(jsonStr: String?, key: String?): Long? {
        if (jsonStr.isNullOrEmpty() || key.isNullOrEmpty()) return null
        return try {
            JSONObject(jsonStr).optLong(key)
        } catch (e: Throwable) {
            Logger2.e("JsonUtil", "getJsonLong: ", e)
            null
        }
    }
}

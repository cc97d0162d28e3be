package util

import com.google.gson.Gson
import logging.Logger2
import java.lang.reflect.Type

/**
 * The Gson of the cached replies: target writes them, fromJson reads them back by their full
 * generic type.
 */
class PayApplication private constructor() {

    @JvmField
    val target: Gson = JsonUtils.gson

    /** null for null or blank content and for any parse failure. */
    fun <T> fromJson(json: String?, type: Type): T? {
        return try {
            target.fromJson<T>(json, type)
        } catch (e: Throwable) {
            Logger2.e("PayApplication", "fromJson: ", e)
            null
        }
    }

    companion object {
        private val instance = PayApplication()

        @JvmStatic
        fun get(): PayApplication = instance
    }
}

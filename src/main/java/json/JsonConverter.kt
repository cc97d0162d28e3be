package json

import util.JsonUtils

/**
 * JsonConverter is the same JSON helper as [JsonUtils]; it only hands on to it.
 */
object JsonConverter {

    @JvmStatic
    fun getInstance(): JsonConverter = this

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>?): T? = JsonUtils.fromJson(json, clazz)
}

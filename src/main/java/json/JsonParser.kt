package json

import util.JsonUtils

/**
 * JsonParser is the same JSON helper as [JsonUtils]; it only hands on to it.
 */
object JsonParser {

    @JvmStatic
    fun getInstance(): JsonParser = this

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>?): T? = JsonUtils.fromJson(json, clazz)

    @JvmStatic
    fun <T> parse(json: String?, clazz: Class<T>?): T? = JsonUtils.fromJson(json, clazz)
}

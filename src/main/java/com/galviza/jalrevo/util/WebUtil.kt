/*
 * Builds and parses URL query strings and expands a server-sent JSON list of H5 paths. addParams
 * cuts the URL at the first '?' and reads its existing query through getParamsMap. It merges the
 * new pairs over the existing ones and rebuilds `base?k=v&…` without URL encoding. addParam and
 * appendParams wrap their input in an ordered map before calling addParams. parseUrlJson prefixes
 * each `list` entry with a base URL.
 */
package com.galviza.jalrevo.util

import android.text.TextUtils
import org.json.JSONObject

object WebUtil {

    private const val AND_MARK = "&"
    private const val QUESTION_MARK = "?"
    private const val EQUAL_MARK = "="

    /**
     * An empty url or name returns the url unchanged; otherwise the single pair goes through
     * addParams.
     */
    fun addParam(url: String, param: String, paramValue: String?): String {
        if (TextUtils.isEmpty(url)) {
            return url
        }
        if (TextUtils.isEmpty(param)) {
            return url
        }
        return addParams(
            url, linkedMapOf<String, String?>().apply {
                put(param, paramValue)
            }
        )
    }

    /**
     * [url] with [params] added to its query (see addParams); a null url stays null.
     */
    @JvmStatic
    fun appendParams(url: String?, params: Map<String, String?>): String? =
        url?.let { addParams(it, LinkedHashMap(params)) }

    fun addParams(urlParam: String, params: LinkedHashMap<String, String?>?): String {
        // A null or empty map returns the original, untrimmed URL.
        if (TextUtils.isEmpty(urlParam) || params?.size ?: 0 <= 0) {
            return urlParam
        }
        val urlClean = urlParam.trim { it <= ' ' }
        val questionIndex = urlClean.indexOf(QUESTION_MARK)
        val basePath = if (questionIndex > -1) {
            urlClean.substring(0, questionIndex)
        } else {
            urlClean
        }
        // New values overwrite existing keys in place, and a LinkedHashMap keeps the key's first
        // position: "a/p?x=1&y=2" with {x:"3", z:null} becomes "a/p?x=3&y=2&z=".
        val allParams = getParamsMap(urlClean) ?: linkedMapOf()
        params?.let {
            val iter = it.iterator()
            while (iter.hasNext()) {
                val item = iter.next()
                allParams[item.key] = item.value
            }
        }
        if (allParams.size <= 0) {
            return basePath
        }
        val sb = StringBuilder(basePath).append(QUESTION_MARK)
        val iterator = allParams.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // Keys and values are appended as-is with no encoding, and a null value is written as
            // an empty string.
            sb.append(item.key).append(EQUAL_MARK).append(item.value ?: "")
            // Checking against the last entry avoids a trailing '&'.
            if (item != allParams.entries.last()) sb.append(AND_MARK)
        }
        return sb.toString()
    }


    fun getParamsMap(urlParam: String): LinkedHashMap<String, String?>? {
        if (TextUtils.isEmpty(urlParam)) return null
        val urlClean = urlParam.trim { it <= ' ' }
        val length = urlClean.length
        val questionIndex = urlClean.indexOf(QUESTION_MARK)
        if (questionIndex > -1) {
            // A URL ending in '?' has no query and yields null.
            if (length - 1 == questionIndex) {
                return null
            }
            val basePath = urlClean.substring(0, questionIndex) // include 0 ,exclude
            val params = urlClean.substring(questionIndex + 1)
            if (!TextUtils.isEmpty(params)) {
                val map = linkedMapOf<String, String?>()
                val split = params.split(AND_MARK)
                val iterator = split.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (!TextUtils.isEmpty(item)) {
                        // limit = 2 keeps later '=' inside the value, so "t=a=b" gives t → "a=b",
                        // and "flag" alone gives flag → "".
                        val eqSplit = item.split(EQUAL_MARK, limit = 2)
                        val key = eqSplit[0]
                        // Pairs with an empty key, such as "=v", are dropped. Keys are trimmed but
                        // values are not, and a repeated key keeps its last value.
                        if (!TextUtils.isEmpty(key)) {
                            if (eqSplit.size > 1) {
                                map[key.trim { it <= ' ' }] = eqSplit[1]
                            } else {
                                map[key.trim { it <= ' ' }] = ""
                            }
                        }
                    }
                }
                return map
            }
        }
        // No '?' also yields null, which addParams treats as an empty query.
        return null
    }

    /**
     *
     * 解析服务端下发的 H5 地址列表，并拼接上基础地址
     *
     */
    fun parseUrlJson(keyPreloadH5List: String, baseH5Url: String): ArrayList<String> {
        val preCacheArrayList = ArrayList<String>()
        try {
            val jsonObject = JSONObject(keyPreloadH5List)
            // getJSONArray throws when `list` is missing, and JSONObject throws on invalid text.
            // Either case is caught below, leaving the result empty.
            val urlArray = jsonObject.getJSONArray("list") //得到的数据有可能取不到
            if (urlArray != null && urlArray.length() > 0) {
                val length = urlArray.length()
                for (i in 0 until length) {
                    // Each entry is plain string concatenation, so baseH5Url must already end with
                    // whatever separator the paths need.
                    preCacheArrayList.add(baseH5Url + urlArray.optString(i))
                }

            }
        } catch (e: Exception) {

        }
        return preCacheArrayList
    }
}

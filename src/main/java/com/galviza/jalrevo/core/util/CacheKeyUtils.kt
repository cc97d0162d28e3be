package com.galviza.jalrevo.core.util

import com.blankj.utilcode.util.EncryptUtils
import com.google.gson.Gson

object CacheKeyUtils {

    /** A key for caching the response to [request]: the request's class and the MD5 of its JSON. */
    @JvmStatic
    fun createCacheKey(request: Any?): String {
        if (request == null) return "null"
        return request.javaClass.simpleName + "_" + EncryptUtils.encryptMD5ToString(Gson().toJson(request))
    }
}

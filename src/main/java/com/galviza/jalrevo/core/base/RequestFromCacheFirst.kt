package com.galviza.jalrevo.core.base

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.galviza.jalrevo.core.bean.CommonResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import java.lang.reflect.Type

/**
 * Posts the copy kept under [cacheKey] first, when there is one, then runs [request] and posts its
 * result, each as a [SuccessResult] (the observers read result states); a request that fails posts
 * an [ErrorResult] with its message. A successful result replaces the kept copy for the next call.
 * [type] is the full type of the result, read from its
 * TypeToken, so generic results come back whole.
 */
suspend fun <T> BaseViewModel.requestFromCacheFirst(
    liveData: MutableLiveData<Any>,
    cacheKey: String,
    type: Type,
    request: suspend () -> T
) {
    val cached: Any? = withContext(Dispatchers.IO) {
        try {
            MMKV.defaultMMKV().decodeString(cacheKey)?.let { Gson().fromJson<Any>(it, type) }
        } catch (e: Exception) {
            // An unreadable copy is dropped and the request result is awaited instead.
            Logger2.e("requestFromCacheFirst", "read cache $cacheKey: ", e)
            null
        }
    }
    if (cached != null) {
        liveData.postValue(SuccessResult(cached))
    }
    val result = try {
        request()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger2.e("requestFromCacheFirst", "request $cacheKey: ", e)
        liveData.postValue(ErrorResult(e.message ?: ""))
        return
    } ?: return
    liveData.postValue(SuccessResult(result))
    // Only a result the server reported as successful is kept.
    if ((result as? CommonResult)?.isSuccess != false) {
        withContext(Dispatchers.IO) {
            MMKV.defaultMMKV().encode(cacheKey, Gson().toJson(result, type))
        }
    }
}

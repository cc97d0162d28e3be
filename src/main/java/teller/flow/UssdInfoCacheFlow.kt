package teller.flow

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.BillerUSSDInfoBean
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import app.util.CacheStore
import app.util.HandlerWrapper
import app.bridge.NetworkClients
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref

internal fun ussdInfoCacheFlow(
    cacheKey: String,
    cache: Ref.ObjectRef<String?>,
): Flow<CommonResult> = flow {
    //缓存处理
    val responseCache = ScreenHelpers.readCachedString(cacheKey)

    if (!TextUtils.isEmpty(responseCache)) {
        val fromJson = HandlerWrapper.getInstance().fromJsonType(
            responseCache,
            object : TypeToken<CommonBeanResult<BillerUSSDInfoBean>>() {}.type
        ) as CommonResult?
        cache.element = responseCache
        emit(fromJson!!)
    }
    // The request runs even after a cache hit, and only a successful response is written to the
    // cache.
    // A null reply throws here, so the collector's catch handles it like a failed request.
    val res = NetworkClients.ApiServiceHolder.apiClient.service.queryBillerUSSDInfo("34")!!
    if (res.isSuccess) {
        // save data
        CacheStore.get(BaseApplication.get()).put(604800, cacheKey
            , (HandlerWrapper.getInstance().target as Gson).toJson(res, CommonBeanResult::class.java))
        if ((HandlerWrapper.getInstance().target as Gson).toJson(res) !=
            (cache.element)) emit(res)
    } else {
        // Failures are emitted even after cached data, so the collector's last value reflects the
        // error.
        emit(res)
    }
}

/*
 * Feeds a flow collector with rewards-page data. Any cached copy is emitted first, and then the
 * network reply follows. The caller's responseJsonStr holds the cached JSON text, so a successful
 * reply is emitted only when its JSON differs from it. An unsuccessful reply is emitted regardless
 * and is never written to the cache.
 */
package app.home.fetch

import android.text.TextUtils
import app.api.MainApiHolder
import app.util.CacheStore
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.main.export.business.IApiMainService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

suspend fun homeRewardsTabFlow(
    emit: FlowCollector<CommonBeanResult<*>>,
    key: String,
    responseJsonStr: Ref.ObjectRef<String>,
) {
    // 读取本地缓存，返回最新的
    val newData: String?
    val cacheStr: String? = ScreenHelpers.readCachedString(key)
    if (!TextUtils.isEmpty(cacheStr)) {
        val cacheType = object : TypeToken<CommonBeanResult<*>>() {}.type
        val data =
            HandlerWrapper.getInstance().fromJsonType(cacheStr, cacheType) as CommonBeanResult<*>?
        responseJsonStr.element = cacheStr!!
        // A cache entry that parses to null throws here, which ends the flow before the network
        // call is made.
        emit.emit(data!!)
    }
    val service = MainApiHolder.service as IApiMainService
    val networkResponse = service.getRewardPageInfo()

    val result = networkResponse
    if (result.isSuccess) {
        // 缓存两小时
        CacheStore.getCache(BaseApplication.get()).put(
            7200, key,
            (HandlerWrapper.getInstance().target as Gson).toJson(result, CommonBeanResult::class.java)
        )
        newData = (HandlerWrapper.getInstance().target as Gson).toJson(result)
        // With no cache, the element keeps the caller's value (""), so the first successful reply
        // always differs and is emitted.
        if (newData != responseJsonStr.element) {
            emit.emit(result)
        }
    } else {
        emit.emit(result)
    }
}

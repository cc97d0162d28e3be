/*
 * Produces the recent JalreVo recipients for one page cache-first. Any cached reply is emitted
 * first, then the network reply, which replaces the cache on success.
 */
package app.sendmoney.recipient

import android.text.TextUtils
import app.sendmoney.api.SendMoneyApis
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.resp.RecipientResp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun queryJalreVoRecentlyFlow(
    cacheTypeName: String,
    lastCache: Ref.ObjectRef<String?>,
    pageNum: Int?,
): Flow<RecipientResp> = flow {
    val cacheResult = ScreenHelpers.readCachedString(cacheTypeName)
    if (!TextUtils.isEmpty(cacheResult)) {
        // 取出缓存数据
        val commonResult: RecipientResp = HandlerWrapper.getInstance().fromJsonType(
            cacheResult,
            object : TypeToken<RecipientResp>() {}.type,
        ) as RecipientResp
        // The string is stored in the caller's holder so the later network result can be compared
        // with what was already shown.
        lastCache.element = cacheResult
        // 第一次发送，缓存的数据
        emit(commonResult)
    }

    // 第二次读取，网络请求数据
    val service = SendMoneyApis.service as SendMoneyApiService
    val result = service.queryJalreVoRecentlyList(pageNum)

    if (result.isSuccess) {
        // The reply is serialized with the Gson behind HandlerWrapper, and the same string is both
        // stored and used for the duplicate check.
        val data_cache = (HandlerWrapper.getInstance().target as Gson).toJson(
            result,
            RecipientResp::class.java,
        )

        // 选择保存1天
        ScreenHelpers.cacheString(
            24 * 60 * 60,
            cacheTypeName,
            data_cache,
        )
        // For example, if the cache and the reply serialize to the same JSON, the collector
        // receives only one emission, the cached list.
        if (data_cache != lastCache.element) {
            emit(result)
        }
    } else {
        emit(result)
    }
}

/*
 * Emits balance-history data to a collector. The cached copy comes first, and the account
 * service's reply follows. The caller's responseJsonStr records the cached JSON, so a successful
 * reply is emitted only when its JSON text differs. Unsuccessful replies are emitted regardless
 * and never reach the cache.
 */
package app.home.fetch

import android.text.TextUtils
import app.bridge.NetworkClients
import app.util.CacheStore
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.AccountFlowBean
import com.galviza.jalrevo.core.bean.req.AccountFlowReq
import com.galviza.jalrevo.core.network.api.AccountApiService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * 余额流水请求
 */
suspend fun queryBalanceFlow(
    emit: FlowCollector<AccountFlowBean>, key: String,
    responseJsonStr: Ref.ObjectRef<String>,
    params: AccountFlowReq
) {
    // 读取本地缓存，返回最新的
    val cacheStr: String? = ScreenHelpers.readCachedString(key)
    if (!TextUtils.isEmpty(cacheStr)) {
        val cacheType = object : TypeToken<AccountFlowBean>() {}.type
        val data =
            HandlerWrapper.getInstance().fromJsonType(cacheStr, cacheType) as AccountFlowBean?
        responseJsonStr.element = cacheStr!!
        // If the cached text parses to null, this throws before any network request is made.
        emit.emit(data!!)
    }

    val networkResponse =
        (NetworkClients.accountService as AccountApiService).queryBalanceAccFlowNew(params)

    val result = networkResponse
    if (result.isSuccess) {
        // 缓存一周
        CacheStore.getCache(BaseApplication.get()).put(
            604800, key,
            (HandlerWrapper.getInstance().target as Gson).toJson(result, AccountFlowBean::class.java)
        )
        val newData = (HandlerWrapper.getInstance().target as Gson).toJson(result)
        // For example, with no cache the element stays "" as set by loadAccountFlow, so the reply
        // is emitted.
        if (newData != responseJsonStr.element) {
            emit.emit(result)
        }
    } else {
        emit.emit(result)
    }
}

/*
 * Emits the cached bill-payment menu first, if any, then fetches the menu from the pay API and
 * emits it when the request failed or its JSON differs from the cached text. The caller's strRef
 * carries the cached JSON between the two steps. Any exception, including a null response, goes on
 * to the flow's collector.
 */
package app.home.fetch

import android.text.TextUtils
import app.bridge.NetworkClients as ApiServiceHolder
import app.util.HandlerWrapper
import app.util.CacheStore
import com.google.gson.Gson
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.rsp.GetMenuBillPaymentRsp
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.viewmodule.QueryFunListType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal suspend fun FlowCollector<CommonResult>.BillMenuCacheFlow(
    cacheKey: String,
    strRef: Ref.ObjectRef<String?>
) {
    val json = ScreenHelpers.readCachedString(cacheKey)
    // An empty or null cache string skips parsing and leaves strRef as the caller set it.
    if (!TextUtils.isEmpty(json)) {
        val type: Type = QueryFunListType().type

        val result: Any? = HandlerWrapper.getInstance()
            .fromJsonType(json, type)
        val cacheInfo = result as CommonResult?
        strRef.element = json!!
        // Throws NullPointerException if the cached JSON parses to null.
        emit(cacheInfo!!)
    }
    val menuBillPayment: CommonResult =
        (ApiServiceHolder.instance.payApiService as PayApiService).getBillPaymentMenu()
            ?: throw IllegalStateException("empty bill payment menu response")
    // Successful responses are stored under the same key, with 86400 passed to put.
    if (menuBillPayment.isSuccess()) {
        // 存储缓存
        CacheStore.forContext(BaseApplication.get()).put(
            86400,
            cacheKey,
            (HandlerWrapper.getInstance().target as Gson).toJson(
                menuBillPayment,
                GetMenuBillPaymentRsp::class.java
            )
        )
        // Only emit the fresh result when it differs from the cached one
        if ((HandlerWrapper.getInstance().target as Gson).toJson(
                menuBillPayment
            ) != strRef.element
        ) {
            emit(menuBillPayment)
        }
    } else {
        // Failed responses are emitted every time, whatever the cache held.
        emit(menuBillPayment)
    }
}

/*
 * Serves the poster account cache-first: a cached JSON copy is parsed and emitted, then the
 * network result is stored and emitted only when it failed or differs.
 */
package app.sendmoney.recipient

import android.text.TextUtils
import app.sendmoney.api.SendMoneyApis
import app.util.CacheStore
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.resp.PosterAccountResp
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Emits the cached result first, then the fresh one when it differs from the cached JSON.
suspend fun FlowCollector<PosterAccountResp>.queryPosterAccountFlow(key: String, cacheKey: Ref.ObjectRef<String>) {
    val cacheValue: String? = ScreenHelpers.readCachedString(key)
    if (!TextUtils.isEmpty(cacheValue)) {
        val type: Type = object : TypeToken<PosterAccountResp?>() {}.getType()
        // If parsing yields null, cached!! throws and the flow ends before any network call.
        val cached = HandlerWrapper.getInstance().fromJsonType(cacheValue, type) as PosterAccountResp?
        cacheKey.element = cacheValue!!
        emit(cached!!)
    }
    val result: PosterAccountResp = (SendMoneyApis.service as SendMoneyApiService).queryPosterAccount()
    if (result.isSuccess()) {
        // Only successful responses are written back, so a failed call leaves the stored copy as
        // it was.
        CacheStore.forContext(BaseApplication.get())
            .put(1209600, key, (HandlerWrapper.getInstance().gson as Gson).toJson(result, PosterAccountResp::class.java))
        // For example, cached text A and fresh JSON A emit nothing more, while fresh JSON B is
        // emitted.
        if ((HandlerWrapper.getInstance().gson as Gson).toJson(result) != cacheKey.element) {
            emit(result)
        }
    } else {
        emit(result)
    }
}

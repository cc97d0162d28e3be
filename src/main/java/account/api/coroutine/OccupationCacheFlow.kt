/*
 * Emits a cached list result into the receiving FlowCollector, then a fresh one when it changed.
 * It records the cached text in a shared Ref so the caller can read it after the body runs. The
 * caller builds the flow around this body and picks its dispatcher and error handling.
 */
package account.api.coroutine

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.account.bean.rsp.IndustryList
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonResult
import app.util.HandlerWrapper
import kotlinx.coroutines.flow.FlowCollector
import util.CommonUtils
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref

suspend fun FlowCollector<CommonResult>.occupationCacheFlow(
    cacheKey: String, occupationCache: Ref.ObjectRef<String>) {
    // the cached copy goes out first; the fresh result only when it differs from it
    val cValue = ScreenHelpers.readCachedString(cacheKey)
    if (!TextUtils.isEmpty(cValue)) {
        val type: Type = object : TypeToken<CommonListResultV2<IndustryList>>() {}.type
        val response =
            HandlerWrapper.getInstance().fromJsonType(cValue, type) as CommonResult?
        occupationCache.element = cValue!!
        emit(response!!)
    }
    val response =
        CommonUtils.getAccountService().queryIndustryBasicData(1) ?: return
    if (response.isSuccess) {
        val cValue = (HandlerWrapper.getInstance().gson as Gson).toJson(response, CommonListResultV2::class.java)
        ScreenHelpers.cacheString(604800, cacheKey, cValue)
        // Matching text means the data is unchanged since the cache, so nothing more is emitted.
        if (cValue != occupationCache.element) {
            emit(response)
        }
    } else {
        emit(response)
    }
}

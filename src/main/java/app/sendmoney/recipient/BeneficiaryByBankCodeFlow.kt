/*
 * Emits up to two results for one bank code: first the cached list parsed from cachedKey, then the
 * network response. A successful response is re-serialized, written back to the cache and emitted
 * only if its JSON differs from the cached text held in tempB; a failed one is emitted without
 * caching.
 */
package app.sendmoney.recipient

import android.text.TextUtils
import app.sendmoney.api.SendMoneyApis
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.bean.req.BeneficiaryByBankCodeReq
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import app.util.HandlerWrapper

// 先发出缓存结果；请求成功时写入缓存，结果与缓存不同才再发出；请求失败直接发出
suspend fun FlowCollector<RecipientListResp>.queryBankRecipientsByBankCode(
    cachedKey: String,
    tempB: Ref.ObjectRef<String>,
    tempA: String
) {
    val cache = ScreenHelpers.readCachedString(cachedKey)
    if (!TextUtils.isEmpty(cache)) {
        val type = object : TypeToken<RecipientListResp?>() {}.type
        val bean = HandlerWrapper.getInstance().fromJsonType(cache, type) as RecipientListResp?
        tempB.element = cache!!
        // tempB is filled before emitting so the later comparison sees the cached text.
        emit(bean!!)
    }

    val service = SendMoneyApis.sendMoneyService.service
    val result = service.queryBankRecipientsByBankCode(BeneficiaryByBankCodeReq(tempA))

    if (result.isSuccess) {
        val json = (HandlerWrapper.getInstance().gson as Gson).toJson(
            result, RecipientListResp::class.java
        )
        ScreenHelpers.cacheString(86400, cachedKey, json)

        // If the server returns exactly the cached list, the strings match and no duplicate is
        // emitted.
        if (json != tempB.element) {
            emit(result)
        }
    } else {
        emit(result)
    }
}

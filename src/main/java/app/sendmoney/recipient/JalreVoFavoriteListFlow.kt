/*
 * Provides a cold Flow for the favorite list. Cached JSON under the key is parsed and emitted
 * first, then the favorite-list request runs and a successful response replaces the cache entry.
 */
package app.sendmoney.recipient

import android.text.TextUtils
import app.sendmoney.api.SendMoneyApis
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.resp.RecipientResp
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * JalreVo favorite list: emits the cached result first, then the network result when it differs
 * from the cache. Failed responses are always emitted.
 */
fun jalreVoFavoriteListFlow(cacheKey: String): Flow<RecipientResp> {
    // Starts empty so that, with no cache, the first successful response always counts as changed.
    var oldMd5 = ""
    return flow {
        val cached = ScreenHelpers.readCachedString(cacheKey)
        if (!TextUtils.isEmpty(cached)) {
            val recipientInfoType: Type = object : TypeToken<RecipientResp>() {}.type
            val data =
                HandlerWrapper.getInstance().fromJsonType(cached, recipientInfoType)
                    as RecipientResp
            // Keeps the raw cached text for comparison with the re-serialized response below.
            oldMd5 = cached!!
            emit(data)
        }
        val commonResult =
            (SendMoneyApis.getSendMoneyService().api as SendMoneyApiService).queryJalreVoFavoriteList()
        if (commonResult.isSuccess) {
            val gson = HandlerWrapper.getInstance().target as Gson
            // Serializing as RecipientResp gives the same form that is cached. An unchanged list
            // therefore produces equal strings and is not emitted twice.
            val newMd5 = gson.toJson(commonResult, RecipientResp::class.java)
            ScreenHelpers.cacheString(24 * 60 * 60, cacheKey, newMd5)
            if (newMd5 != oldMd5) {
                emit(commonResult)
            }
        } else {
            // Failures skip the comparison and leave the cache entry as it was.
            emit(commonResult)
        }
    }
}

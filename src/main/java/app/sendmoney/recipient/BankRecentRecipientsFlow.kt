/*
 * Builds a cold Flow for the bank recent recipients. Cached JSON stored under the key is parsed
 * and emitted first. The request then runs, and a successful response is written back under the
 * same key. The two JSON texts are compared to decide whether a second emission is needed.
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
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.bean.req.TransferToBankHomeRecipientsReq
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Bank recipients: emits the cached result first, then the network result when it differs from
 * the cache. Failed responses are always emitted. Threading and collecting are left to the caller.
 */
fun bankRecentRecipientsFlow(
    cacheKey: String,
    request: TransferToBankHomeRecipientsReq,
): Flow<RecipientListResp> {
    // Holds the cached JSON text itself, not a digest. It stays empty when there is no cache, so
    // the first successful response always differs from it and is emitted.
    var oldMd5 = ""
    return flow {
        val cached = ScreenHelpers.readCachedString(cacheKey)
        if (!TextUtils.isEmpty(cached)) {
            val recipientInfoType: Type = object : TypeToken<RecipientListResp>() {}.type
            val data =
                HandlerWrapper.getInstance().fromJsonType(
                    cached,
                    recipientInfoType,
                ) as RecipientListResp
            oldMd5 = cached!!
            emit(data)
        }
        val commonResult =
            (SendMoneyApis.getSendMoneyService().api as SendMoneyApiService).queryBankAllRecipients(request)
        if (commonResult.isSuccess) {
            val gson = HandlerWrapper.getInstance().target as Gson
            // Serializes the response through the same Gson, typed as RecipientListResp, so the
            // text can be compared with what an earlier load cached. The same text becomes the new
            // cache entry.
            val newMd5 = gson.toJson(commonResult, RecipientListResp::class.java)
            ScreenHelpers.cacheString(24 * 60 * 60, cacheKey, newMd5)
            // Example: the cache holds the JSON from the last successful load and the server
            // returns identical data. The texts match, so the collector sees only the cached
            // value.
            if (newMd5 != oldMd5) {
                emit(commonResult)
            }
        } else {
            emit(commonResult)
        }
    }
}

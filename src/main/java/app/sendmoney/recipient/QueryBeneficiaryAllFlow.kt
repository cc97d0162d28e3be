/*
 * Emits the bank recipient list cache-first. A cached JSON copy is decoded and emitted at once,
 * then the network reply follows. The caller-owned lastCache holder keeps the cached string, so a
 * successful reply identical to it is not emitted a second time.
 */
package app.sendmoney.recipient

import android.text.TextUtils
import app.sendmoney.api.SendMoneyApis
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.bean.req.TransferToBankHomeRecipientsReq
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun queryBeneficiaryAllFlow(
    cacheTypeName: String,
    lastCache: Ref.ObjectRef<String?>,
    req: TransferToBankHomeRecipientsReq,
): Flow<RecipientListResp> = flow {
    val cacheResult = ScreenHelpers.readCachedString(cacheTypeName)
    if (!TextUtils.isEmpty(cacheResult)) {
        // 取出缓存数据
        val commonResult: RecipientListResp = HandlerWrapper.getInstance().fromJsonType(
            cacheResult,
            object : TypeToken<RecipientListResp>() {}.type,
        ) as RecipientListResp
        lastCache.element = cacheResult
        // 第一次发送，缓存的数据
        emit(commonResult)
    }

    // 第二次读取，网络请求数据
    val service = SendMoneyApis.service as SendMoneyApiService
    val result = service.queryBankAllRecipients(req)

    if (result.isSuccess) {
        val data_cache = (HandlerWrapper.getInstance().target as Gson).toJson(
            result,
            RecipientListResp::class.java,
        )

        // 选择保存1天
        ScreenHelpers.cacheString(
            24 * 60 * 60,
            cacheTypeName,
            data_cache,
        )
        // The check compares JSON strings. If nothing was cached, it uses whatever lastCache
        // already held.
        if (data_cache != lastCache.element) {
            emit(result)
        }
    } else {
        // A failed reply is emitted but not cached, so the collector sees the failure even after a
        // cached list was shown.
        emit(result)
    }
}

/*
 * Emits HomeBank recent recipients cache-first. Non-empty cached JSON is parsed, emitted and kept
 * raw in lastQuery, then the network is queried. A successful reply is serialized with
 * RecipientListResp, cached, and emitted only when its JSON differs from lastQuery; a failed reply
 * is emitted and the old cache kept.
 */
package app.sendmoney.recipient

import android.text.TextUtils
import com.google.gson.Gson
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.viewmodel.TransferToBankHomeViewModelHomeBankRecentlyTypeToken
import app.util.HandlerWrapper
import app.sendmoney.api.SendMoneyApis
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * 查询HomeBank最近收款人的Flow
 *
 * 数据流程：
 * 1. 先尝试从缓存获取数据
 * 2. 如果缓存存在，立即发射缓存数据
 * 3. 从网络获取最新数据
 * 4. 将网络数据缓存并比较
 * 5. 如果数据有变化，发射新数据；请求失败时直接发射结果
 *
 */
suspend fun FlowCollector<CommonResult>.HomeBankRecentRecipientsFlow(cacheKey: String,lastQuery: Ref.ObjectRef<String>) {
    val service = SendMoneyApis.sendMoneyService.service as SendMoneyApiService

    // 1、缓存处理
    val cacheString = ScreenHelpers.readCachedString(cacheKey)
    // An empty or missing cache skips straight to the network, leaving lastQuery as the caller set
    // it.
    if (!TextUtils.isEmpty(cacheString)) {
        // 解析缓存数据
        val cache = HandlerWrapper.getInstance().fromJsonType(
            cacheString,
            TransferToBankHomeViewModelHomeBankRecentlyTypeToken().type
        ) as CommonResult
        // Kept as raw text so the check below compares string to string.
        lastQuery.element = cacheString
        // 发射缓存数据
        emit(cache)
    }

    // 2、发起请求
    val jalrevoRemote =
            service.queryHomeBankRecentlyRecipients()

    // 3、处理响应
    if (jalrevoRemote.isSuccess()) {
        // 解析响应
        val toJson: String = (HandlerWrapper.getInstance().target as Gson)
                .toJson(jalrevoRemote, RecipientListResp::class.java)

        // 存入缓存（有效期一天，单位秒）
        ScreenHelpers.cacheString(86400, cacheKey, toJson)

        // 比较并发射
        if (toJson != lastQuery.element) {
            // Skipped when the network list serializes identically to the cached text.
            emit(jalrevoRemote)
        }
    } else {
        // 请求失败直接发射
        emit(jalrevoRemote)
    }
}

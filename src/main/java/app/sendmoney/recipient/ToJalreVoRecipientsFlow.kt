/*
 * Emits recipients from queryToJalreVoAllRecipients cache-first. Non-empty cached JSON is parsed,
 * emitted and stored raw in lastQuery, then a fixed request is sent. A successful reply is
 * serialized as CommonListResult, cached, and emitted only if it differs from lastQuery; a failure
 * is emitted and the cache left as it was.
 */
package app.sendmoney.recipient

import android.text.TextUtils
import com.google.gson.Gson
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.CommonListResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.req.ToJalreVoBeneficiaryReq
import com.galviza.jalrevo.send_money.viewmodel.ScheduleTransferPaymentViewModelJalreVoRecentlyTypeToken
import app.util.HandlerWrapper
import app.sendmoney.api.SendMoneyApis
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * 查询toPalmPay收款人的Flow
 *
 * 数据流程：
 * 1. 先尝试从缓存获取数据
 * 2. 如果缓存存在，立即发射缓存数据
 * 3. 从网络获取最新数据
 * 4. 将网络数据缓存并比较
 * 5. 如果数据有变化，发射新数据；请求失败时直接发射结果
 *
 */
suspend fun FlowCollector<CommonResult>.ToJalreVoRecipientsFlow(cacheKey: String,lastQuery: Ref.ObjectRef<String>) {
    val service =
        SendMoneyApis.sendMoneyService.service as SendMoneyApiService

    // 1. 缓存处理
    val cacheString = ScreenHelpers.readCachedString(cacheKey)
    // Without a cache, lastQuery keeps the caller's empty string, so any successful reply is
    // emitted.
    if (!TextUtils.isEmpty(cacheString)) {
        // 解析缓存数据
        val cache = HandlerWrapper.getInstance().fromJsonType(
            cacheString,
            ScheduleTransferPaymentViewModelJalreVoRecentlyTypeToken().type
        ) as CommonResult
        // The raw text is the baseline compared below.
        lastQuery.element = cacheString
        // 发射缓存数据
        emit(cache)
    }

    // 2. 网络请求
    val toBeneficiaryRequest = ToJalreVoBeneficiaryReq().apply {
        // Request values are fixed here; callers cannot change the page size or the sort.
        pageSize = 200
        sourceType = 2
        sortByName = false
    }

    // 3. 发起请求
    val jalrevoRemote =
        service.queryToJalreVoAllRecipients(toBeneficiaryRequest)

    // 4. 处理响应
    if (jalrevoRemote.isSuccess()) {
        // 4.1 解析响应
        val toJson = (HandlerWrapper.getInstance().target as Gson)
            .toJson(jalrevoRemote, CommonListResult::class.java)

        // 4.2 存入缓存（有效期一天，单位秒）
        ScreenHelpers.cacheString(86400, cacheKey, toJson)

        // 4.3 比较并发射
        if (toJson != lastQuery.element) {
            // Data unchanged since the last cached reply gives equal JSON and no emission.
            emit(jalrevoRemote)
        }
    } else {
        // 4.4 请求失败直接发射
        emit(jalrevoRemote)
    }
}

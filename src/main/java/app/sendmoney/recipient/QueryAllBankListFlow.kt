/*
 * Emits the full bank list for request, cache first and then network. The entry cached under key
 * is emitted and its text recorded in cacheHolder. A successful network response is then cached
 * for one hour and emitted only when its JSON differs from that recorded text.
 */
package app.sendmoney.recipient

import android.text.TextUtils
import app.sendmoney.api.SendMoneyApis
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.AllBankListResp
import app.util.CacheStore
import app.util.HandlerWrapper
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal suspend fun FlowCollector<CommonResult?>.queryAllBankListFlow(
    key: String,
    cacheHolder: Ref.ObjectRef<String?>,
    request: String
) {
    val cached = ScreenHelpers.readCachedString(key)
    if (!TextUtils.isEmpty(cached)) {
        val localResp: CommonResult? =
            HandlerWrapper.getInstance().fromJsonType(cached, object : TypeToken<AllBankListResp>() {}.type) as AllBankListResp?
        cacheHolder.element = cached
        emit(localResp!!)
    }

    val network: CommonResult? =
        (SendMoneyApis.sendMoneyService.service as SendMoneyApiService).queryAllBankList(request)
    // A null response fails this test and is emitted as null, so collectors can receive a null
    // result.
    if (network?.isSuccess == true) {
        // cached for one hour
        CacheStore.forContext(BaseApplication.get()).put(
            3600,
            key,
            (HandlerWrapper.getInstance().target as Gson).toJson(network, AllBankListResp::class.java)
        )
        if ((HandlerWrapper.getInstance().target as Gson).toJson(network) != cacheHolder.element) {
            emit(network)
        }
    } else {
        emit(network)
    }
}

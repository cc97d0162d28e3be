/*
 * Runs a loading cycle into a SingleLiveData. It posts LoadingState, then runs a
 * cache-then-network flow for the bank favorite recipients on the IO dispatcher. Each emitted
 * result, or any thrown error, is posted through CommonUtils. The caller only has to call it from
 * a coroutine, since the dispatcher is switched inside.
 */
package app.sendmoney.recipient

import android.text.TextUtils
import app.sendmoney.api.SendMoneyApis
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.req.CommonListReq
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Loads the bank favorite recipients: the cached result is emitted first, then the network result
 * when it differs from the cache. Failed responses are always emitted. Does nothing while offline.
 */
suspend fun recipientListLoadCoroutine(liveData: SingleLiveData<in ResultState<*>>, cacheKey: String) {
    // Returns before LoadingState is posted, so while offline the LiveData keeps whatever it last
    // held.
    if (NQEManager.isNetworkOffline()) return
    var oldMd5 = ""
    // Set before collection starts, so observers see loading ahead of the cached value.
    liveData.setValue(LoadingState)
    // flowOn moves the upstream work to Dispatchers.IO. catch turns any exception from the cache
    // read, parsing or request into an error post. collectLatest cancels an unfinished post of the
    // cached value if the network value arrives first.
    flow<CommonResult> {
        val cached = ScreenHelpers.readCachedString(cacheKey)
        if (!TextUtils.isEmpty(cached)) {
            val recipientInfoType: Type = object : TypeToken<RecipientListResp>() {}.type
            val data = HandlerWrapper.getInstance().fromJsonType(
                cached,
                recipientInfoType,
            ) as RecipientListResp
            oldMd5 = cached!!
            emit(data)
        }
        val req = CommonListReq().apply {
            // Requests a single page of up to 200 favorites; any beyond that are not loaded.
            pageNum = 1
            pageSize = 200
        }
        val commonResult = (SendMoneyApis.getSendMoneyService()
            .api as SendMoneyApiService)
            .queryBankFavoriteRecipients(req)
        if (commonResult.isSuccess) {
            val gson = HandlerWrapper.getInstance().target as Gson
            // The comparison with the cached text works only because the cache entry is written in
            // this same serialized form.
            val newMd5 = gson.toJson(commonResult, RecipientListResp::class.java)
            ScreenHelpers.cacheString(24 * 60 * 60, cacheKey, newMd5)
            if (newMd5 != oldMd5) {
                emit(commonResult)
            }
        } else {
            emit(commonResult)
        }
    }
        .flowOn(Dispatchers.IO)
        .catch { error -> CommonUtils.postErrorResult(liveData, error) }
        .collectLatest { result -> CommonUtils.postSuccessResult(liveData, result) }
}

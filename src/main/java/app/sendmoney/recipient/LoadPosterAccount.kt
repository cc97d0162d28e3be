/*
 * Loads the poster account into a SingleLiveData: LoadingState is set first, then
 * queryPosterAccountFlow runs on IO, responses go to CreateOrderObserver and errors to
 * FlowErrorHandler.
 */
package app.sendmoney.recipient

import airtime.topup.api.FlowErrorHandler
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.bean.resp.PosterAccountResp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object PosterAccountLoader {
    suspend fun loadPosterAccount(data: SingleLiveData<in ResultState<*>>, cacheKey: String) {
        // When offline it returns before LoadingState is set, so data keeps its previous value.
        if (NQEManager.isNetworkOffline()) {
            return
        }
        // Shared with queryPosterAccountFlow, which stores the cached JSON here to compare with
        // the fresh response.
        val cacheValue: Ref.ObjectRef<String> = Ref.ObjectRef()
        cacheValue.element = ""
        data.setValue(LoadingState)
        // collectLatest cancels handling of a cached response still in progress once the network
        // response arrives.
        flow<PosterAccountResp> { queryPosterAccountFlow(cacheKey, cacheValue) }
            .flowOn(Dispatchers.IO)
            .catch(FlowErrorHandler(data, null, 8) as suspend FlowCollector<PosterAccountResp>.(Throwable) -> Unit)
            .collectLatest(CreateOrderObserver(data))
    }
}

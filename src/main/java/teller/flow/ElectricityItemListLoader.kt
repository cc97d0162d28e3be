package teller.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.bean.CommonResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import app.betting.requests.ErrorPostCoroutine

suspend fun electricityItemListLoader(
    _electricityItemList: SingleLiveData<in ResultState<*>>,
    cacheKey: String,
    billerId: String,
) {
    // Offline returns before the loading state is set, so observers keep their previous value.
    if (NQEManager.isNetworkOffline()) {
        return
    }
    val cacheResult = Ref.ObjectRef<String>()
    // Starting at "" means a network result is always emitted when no cached copy was read.
    cacheResult.element = ""
    // Set directly, before collection, so loading is in place ahead of any posted result.
    _electricityItemList.value = LoadingState
    // Failures of the cache read or the request are posted as errors; each emitted result
    // (cached, then fresh when it differs) is posted as a success or an error by its code.
    ElectricityItemListFlow(
        cacheKey = cacheKey,
        cacheResult = cacheResult,
        billerId = billerId,
    ).flowOn(Dispatchers.IO)
        .catch(ErrorPostCoroutine(_electricityItemList, null, 5) as suspend FlowCollector<CommonResult>.(Throwable) -> Unit)
        .collect(SetResultLambda(_electricityItemList, null) as suspend (CommonResult) -> Unit)
}

/**
 * electricityItemListLoader as a coroutine block for launch. The third argument is the unused
 * completion of the compiled form.
 */
class ElectricityItemListLoader(
    private val liveData: SingleLiveData<in ResultState<*>>,
    private val cacheKey: String,
    completion: Continuation<Any?>?,
    private val billerId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = electricityItemListLoader(liveData, cacheKey, billerId)
}

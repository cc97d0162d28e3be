package teller.flow

import app.betting.requests.ErrorPostCoroutine
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun tvItemTipsLoader(
    _tvItemTipsList: SingleLiveData<in ResultState<*>>,
    cacheKey: String,
    operatorCode: String
) {
    // No loading state is posted when offline.
    if (NQEManager.isNetworkOffline()) {
        return
    }
    val cacheResult = Ref.ObjectRef<String>()
    // With "" here, an empty cache makes the network result always differ and be emitted.
    cacheResult.element = ""
    _tvItemTipsList.value = LoadingState
    // Failures of the cache read or the request are posted as errors; each emitted response
    // (cached, then fresh when it differs) is posted through SetResultLambda, as the other teller
    // loaders do.
    TvItemTipsFlow(
        cacheKey,
        cacheResult,
        operatorCode,
    ).flowOn(Dispatchers.IO)
        .catch(ErrorPostCoroutine(_tvItemTipsList, null, 5) as suspend FlowCollector<CommonResult>.(Throwable) -> Unit)
        .collect(SetResultLambda(_tvItemTipsList, null) as suspend (CommonResult) -> Unit)
}

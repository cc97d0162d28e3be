/*
 * Loads an operator's TV categories into liveData. It posts LoadingState first, then runs
 * TvCategoryFlow on the IO dispatcher. Each result goes to liveData through SetResultLambdaE, and
 * errors thrown upstream go to ErrorPostCoroutine.
 */
package teller.flow

import app.betting.requests.ErrorPostCoroutine
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun TvCategoryLoadTask(
    liveData: SingleLiveData<Any?>,
    cacheKey: String,
    operatorCode: String
) {
    // When offline, the task returns before LoadingState, so observers see no change at all.
    if (NQEManager.isNetworkOffline()) {
        return
    }
    val cachedValue = Ref.ObjectRef<String?>()
    // An empty start value ensures the fresh response is emitted whenever no cache entry was read.
    cachedValue.element = ""
    liveData.setValue(LoadingState)
    val dispatcher = Dispatchers.IO
    val flow = flow<CommonResult> {
        TvCategoryFlow(cacheKey, cachedValue, operatorCode)
    }
    // Only the upstream work runs on IO, so collection and the liveData updates stay in the
    // calling coroutine's context.
    flow.flowOn(dispatcher)
        .catch(ErrorPostCoroutine(liveData, null, 19) as suspend FlowCollector<CommonResult>.(Throwable) -> Unit)
        .collect(SetResultLambdaE(liveData, null) as suspend (CommonResult) -> Unit)
}

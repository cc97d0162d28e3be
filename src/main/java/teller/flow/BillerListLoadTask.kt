/*
 * Loads the billers of one category into liveData. It first posts LoadingState, then runs
 * BillerListFlow on the IO dispatcher. Each emitted result goes to liveData through
 * SetResultLambdaG, and a thrown error is handed to ErrorPostCoroutine.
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

internal suspend fun BillerListLoadTask(
    liveData: SingleLiveData<in Any>,
    cacheKey: String,
    categoryId: String
) {
    // When offline, nothing is posted, not even LoadingState, so liveData keeps its last value.
    if (NQEManager.isNetworkOffline()) {
        return
    }
    val cachedValue = Ref.ObjectRef<String?>()
    // Starting empty makes the first fresh response differ whenever no cache was read.
    cachedValue.element = ""
    liveData.setValue(LoadingState)
    val dispatcher = Dispatchers.IO
    val flow = flow<CommonResult> {
        BillerListFlow(cacheKey, cachedValue, categoryId)
    }
    // flowOn moves only the cache read and the network call to IO, while the collect that sets
    // liveData stays in the caller's context.
    val flowOn = flow.flowOn(dispatcher)
    val flowTransform = flowOn.catch(ErrorPostCoroutine(liveData, null, 5) as suspend FlowCollector<CommonResult>.(Throwable) -> Unit)
    flowTransform.collect(SetResultLambdaG(liveData, null) as suspend (CommonResult) -> Unit)
}

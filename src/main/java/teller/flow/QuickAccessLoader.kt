/*
 * Runs the quick-access load through limitAmountCacheFlow2 when the network is not reported
 * offline. invoke is a CoroutineScope extension, so callers need a scope receiver. It posts
 * LoadingState, then routes errors to ErrorPostCoroutine and results to SetResultLambda.
 */
package teller.flow

import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.betting.requests.ErrorPostCoroutine
import kotlin.jvm.internal.Ref

class QuickAccessLoader(
    private val liveData: SingleLiveData<Any>,
    private val accountNo: String,
    private val serviceType: String
) {
    suspend operator fun CoroutineScope.invoke() {
        if (!NQEManager.isNetworkOffline()) {
            val internal_lastCacheStr = Ref.ObjectRef<String>().apply { element = "" }
            liveData.value = LoadingState
            // flowOn moves only the upstream to IO; the catch handler and collection run in the
            // caller's context.
            limitAmountCacheFlow2(accountNo, internal_lastCacheStr, serviceType)
                .flowOn(Dispatchers.IO)
                .catch(ErrorPostCoroutine(liveData, null, 10) as suspend FlowCollector<CommonResult?>.(Throwable) -> Unit)
                .collect(SetResultLambda(liveData, null) as suspend (CommonResult?) -> Unit)
        }
    }
}

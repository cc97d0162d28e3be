/*
 * Refreshes the data held in liveData for accountNumber and operatorCode. Unless offline, it
 * publishes LoadingState, forwards every value of LastBillerFlow collected on the IO dispatcher as
 * SuccessResult, and on failure publishes ErrorResult before the exception propagates.
 */
package teller.flow

import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.base.ErrorResult
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class OperatorRefresher(
    private val liveData: SingleLiveData<in ResultState<*>>,
    private val accountNumber: String,
    private val operatorCode: String,
) {

    suspend fun refreshOperator() {

        if (NQEManager.isNetworkOffline()) {
            return
        }

        // The holder is created on each call and starts empty, so values recorded in it by a
        // previous call do not carry over.
        val elecTipsKey = Ref.ObjectRef<String>()

        elecTipsKey.element = ""

        liveData.value = LoadingState

        flow<CommonResult> {
            emitAll(LastBillerFlow(accountNumber, elecTipsKey, operatorCode))
        }.flowOn(Dispatchers.IO)
            .onCompletion { cause ->
                if (cause != null) {
                    liveData.value = ErrorResult(CommonUtils.getErrorMessage(cause))
                }
            }
            .collectLatest {
                // collectLatest cancels a still-running block when a newer value arrives; since
                // the block only assigns, each value is still set in order.
                liveData.value = SuccessResult(it)
            }
    }
}

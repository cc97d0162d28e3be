/*
 * Runs one limit-amount refresh for accountNumber. Unless the network is reported offline, it sets
 * LoadingState, collects LimitAmountFetcher on the IO dispatcher and publishes each result, cached
 * then fresh, as SuccessResult. Flow failures are published as ErrorResult, and the exception then
 * leaves refreshLimitAmount.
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
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class LimitAmountRefresher(
    private val LimitAmountLiveData: SingleLiveData<in ResultState<*>>,
    private val accountNumber: String,
    private val operatorCode: String,
) {


    suspend fun refreshLimitAmount() {

        if (NQEManager.isNetworkOffline()) {
            return
        }
        val tipsKey = Ref.ObjectRef<String>()

        tipsKey.element = ""

        LimitAmountLiveData.value = LoadingState

        flow<CommonResult> {
            // accountNumber serves as the cache key; tipsKey starts empty and lets the fetcher
            // skip a fresh result that matches the cache.
            LimitAmountFetcher(accountNumber, tipsKey, operatorCode).fetchLimitAmount(this)
        }.flowOn(Dispatchers.IO)
            .onCompletion { cause ->
                if (cause != null) {
                    // Unlike LoadingState above, results and errors are delivered through
                    // postValue instead of a direct value assignment.
                    LimitAmountLiveData.postValue(ErrorResult(CommonUtils.getErrorMessage(cause)))
                }
            }
            .collectLatest {
                LimitAmountLiveData.postValue(SuccessResult(it))
            }

    }
}

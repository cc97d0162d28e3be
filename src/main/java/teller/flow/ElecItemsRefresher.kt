/*
 * Drives one refresh of the result held in queryLiveData. When the network is not reported
 * offline, it waits a second, publishes LoadingState, then collects ElectricCustomerCheckFlow on
 * the IO dispatcher and publishes each emitted CommonResult as SuccessResult. A failure in the
 * flow is published as ErrorResult, and the exception then continues out of refreshElecItems.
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class ElecItemsRefresher(
    private val queryLiveData: SingleLiveData<in ResultState<*>>,
    private val billerCode: String,
    private val categoryId: String,
    private val operatorCode: String,
    private val productCode: String,
    private val orderNo: String,
    private val childOrderNo: String
) {

    suspend fun refreshElecItems() {

        // Returning here leaves the LiveData untouched, so observers see no loading or error state
        // while offline.
        if (NQEManager.isNetworkOffline()) {
            return
        }

        // The one-second delay suspends the caller before anything is published; if the caller is
        // cancelled during it, the refresh ends without publishing anything.
        delay(1000)

        // Holds the cached JSON so the fetcher can skip re-emitting an unchanged result
        val reqTime = Ref.ObjectRef<String>()
        reqTime.element = ""

        queryLiveData.value = LoadingState

        flow<CommonResult> {
            // The constructor arguments and the shared reqTime holder go straight to
            // ElectricCustomerCheckFlow, and emitAll forwards every value it yields.
            emitAll(ElectricCustomerCheckFlow(billerCode, reqTime, categoryId, operatorCode, productCode, orderNo, childOrderNo))
        }.flowOn(Dispatchers.IO)
            .onCompletion { cause ->
                if (cause != null) {
                    queryLiveData.value = ErrorResult(CommonUtils.getErrorMessage(cause))
                }
            }
            .collectLatest {
                queryLiveData.value = SuccessResult(it)
            }
    }
}

/*
 * Checks whether a recommended biller payment item is available and reports it through the
 * beneficiaries view model. When connected, it posts LoadingState to beneficiaryAddLiveData and
 * runs recommendRechargeFlow on the IO dispatcher. Each result goes to RecommendResultLambda and
 * any upstream error to ErrorCollectLambda, and both lambdas receive the view model and the
 * request. BeneficiariesLoader adapts the call to a suspend block taking a scope.
 */
package teller.flow

import kotlin.coroutines.Continuation
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.bean.QueryRecommendReq
import com.galviza.jalrevo.teller.viewmodel.BeneficiariesListViewModel
import com.galviza.jalrevo.util.NetworkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun CoroutineScope.beneficiariesLoader(
    getFlaky: BeneficiariesListViewModel,
    queryRecommendReq: QueryRecommendReq
) {
    // With no connection it returns before posting LoadingState, so the LiveData is left
    // unchanged.
    if (!NetworkUtils.isConnected()) return
    getFlaky.beneficiaryAddLiveData.value = LoadingState
    flow<CommonResult> { recommendRechargeFlow(queryRecommendReq) }
        .flowOn(Dispatchers.IO)
        .catch(ErrorCollectLambda(getFlaky, queryRecommendReq, null) as suspend FlowCollector<CommonResult>.(Throwable) -> Unit)
        .collect(RecommendResultLambda(getFlaky, queryRecommendReq, null) as suspend (CommonResult) -> Unit)
}

/**
 * beneficiariesLoader as a coroutine block for launch. The last argument is the unused completion
 * of the compiled form.
 */
internal class BeneficiariesLoader(
    private val viewModel: BeneficiariesListViewModel,
    private val queryRecommendReq: QueryRecommendReq,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.beneficiariesLoader(viewModel, queryRecommendReq)
}

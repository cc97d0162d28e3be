package app.sendmoney.recipient

import airtime.topup.api.FlowErrorHandler
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.req.QueryBankListReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class QueryBankListFlow(
    private val liveData: SingleLiveData<Any?>,
    private val type: String,
    private val request: QueryBankListReq
) {
    suspend operator fun invoke() {
        // When offline, returns without touching liveData, so no loading state is shown.
        if (NQEManager.isNetworkOffline()) return
        var bankCode = ""
        // Set before collecting, so observers see loading before any result or error.
        liveData.value = LoadingState
        // With collectLatest, a newer value cancels handling of the previous one.
        flow<Any?> { BankListMvvmFlow(type, bankCode, request)(this) }
            .flowOn(Dispatchers.IO)
            .catch { error -> FlowErrorHandler(liveData)(this, error) }
            .collectLatest { value -> BankListResultCollector(liveData)(value) }
    }
}

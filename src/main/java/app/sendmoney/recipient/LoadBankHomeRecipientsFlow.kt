package app.sendmoney.recipient

import airtime.topup.api.FlowErrorHandler
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.send_money.bean.req.TransferToBankHomeRecipientsReq
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun loadBankHomeRecipientsFlow(
    liveData: SingleLiveData<Any>,
    type: String,
    req: TransferToBankHomeRecipientsReq,
) {
    // When offline, this returns before LOADING is set, leaving liveData unchanged.
    if (NQEManager.isNetworkOffline()) {
        return
    }

    // Passed to the upstream flow together with req; it starts empty.
    val lastResult = Ref.ObjectRef<String?>()
    lastResult.element = ""
    liveData.setValue(LoadingState)

    // Upstream and its request run on IO; catch after flowOn handles their errors.
    flow(
        BankRecentRecipientsFlow(
            type,
            lastResult,
            req,
        )
    ).flowOn(Dispatchers.IO)
        .catch(
            // shared error handler; the number selects its variant
            FlowErrorHandler(liveData, 11),
        )
        .collect(
            BankRecipientsResultCollector(liveData),
        )
}

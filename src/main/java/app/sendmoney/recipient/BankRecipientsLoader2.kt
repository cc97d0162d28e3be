/*
 * Runs queryBeneficiaryAllFlow with the stored request and posts its output to liveData. It
 * returns early when offline, otherwise publishes LoadingState, runs the flow on IO and posts each
 * emitted result as a success or a thrown error through CommonUtils.
 */
package app.sendmoney.recipient

import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.bean.req.TransferToBankHomeRecipientsReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils

class BankRecipientsLoader2(
    private val liveData: SingleLiveData<in ResultState<*>>,
    private val cacheKey: String,
    private val recipientsReq: TransferToBankHomeRecipientsReq
) {
    suspend fun load() {
        // Returning before LoadingState means observers see no change at all while offline.
        if (NQEManager.isNetworkOffline()) return
        val ref = kotlin.jvm.internal.Ref.ObjectRef<String?>()
        // The holder starts as an empty string and is shared with the flow for the whole run.
        ref.element = ""
        liveData.setValue(LoadingState)
        flow<CommonResult> { queryBeneficiaryAllFlow(cacheKey, ref, recipientsReq).collect(this) }
            .flowOn(Dispatchers.IO)
            .catch { error -> CommonUtils.postErrorResult(liveData, error) }
            .collectLatest { result -> CommonUtils.postSuccessResult(liveData, result) }
    }
}

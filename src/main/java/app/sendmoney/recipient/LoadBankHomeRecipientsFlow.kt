/*
 * Loads the bank-home recipients into a SingleLiveData: it posts a loading state, then collects
 * bankRecentRecipientsFlow on the IO dispatcher and posts each result or the upstream error.
 */
package app.sendmoney.recipient

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.send_money.bean.req.TransferToBankHomeRecipientsReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun loadBankHomeRecipientsFlow(
    liveData: SingleLiveData<Any>,
    type: String,
    req: TransferToBankHomeRecipientsReq,
) {
    // When offline it returns before posting anything, so observers keep their previous state.
    if (NQEManager.isNetworkOffline()) {
        return
    }

    liveData.setValue(LoadingState)

    bankRecentRecipientsFlow(type, req)
        .flowOn(Dispatchers.IO)
        .catch { error -> CommonUtils.postErrorResult(liveData, error) }
        .collect { result -> CommonUtils.postSuccessResult(liveData, result) }
}

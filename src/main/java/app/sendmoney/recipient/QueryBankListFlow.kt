/*
 * Loads the bank list as a flow run on the IO dispatcher and posts loading, success or error
 * states to the live data. When the network is offline it posts nothing.
 */
package app.sendmoney.recipient

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.req.QueryBankListReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.jvm.internal.Ref

internal class QueryBankListFlow(
    private val liveData: SingleLiveData<Any?>,
    private val type: String,
    private val request: QueryBankListReq
) {
    suspend operator fun invoke() {
        // Returning here leaves the live data untouched, so no LoadingState is shown while
        // offline.
        if (NQEManager.isNetworkOffline()) return
        // Holds the cached JSON once the flow reads it, so an equal network answer is not posted twice.
        val bankCode = Ref.ObjectRef<String?>()
        bankCode.element = ""
        liveData.value = LoadingState
        // Each emitted value is posted as a SuccessResult, and collectLatest drops handling of an
        // older value when a newer one arrives. An upstream exception is posted as an ErrorResult
        // with its message.
        flow<CommonResult?> { bankListMvvmFlow(type, bankCode, request) }
            .flowOn(Dispatchers.IO)
            .catch { error -> liveData.value = ErrorResult(CommonUtils.getErrorMessage(error)) }
            .collectLatest { value -> liveData.value = SuccessResult(value) }
    }
}

/*
 * Loads the full bank list into liveData: Loading first, then a Success for each result
 * queryAllBankListFlow emits, or an Error from any thrown exception. The flow runs on the IO
 * dispatcher while liveData is set from the collector.
 */
package app.sendmoney.recipient

import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.base.ErrorResult
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.jvm.internal.Ref

internal suspend fun CoroutineScope.bankListLoader(
    liveData: SingleLiveData<in ResultState<*>>,
    key: String,
    request: String
) {
    // When offline the function returns with liveData untouched, so no loading or error state is
    // shown.
    if (NQEManager.isNetworkOffline()) {
        return
    }
    // Shared with queryAllBankListFlow, which stores here the cached JSON it emitted so an
    // identical network result is not emitted again.
    val cacheHolder = Ref.ObjectRef<String?>()
    cacheHolder.element = ""
    liveData.setValue(LoadingState)
    flow<CommonResult?> { queryAllBankListFlow(key, cacheHolder, request) }
        .flowOn(Dispatchers.IO)
        .catch { error -> liveData.setValue(ErrorResult(CommonUtils.getErrorMessage(error))) }
        .collectLatest { result -> liveData.setValue(SuccessResult(result)) }
}

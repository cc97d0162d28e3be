/*
 * Drives the flash-sales product load into a live-data holder. It posts a loading marker, runs the
 * cache-then-network flow on the IO dispatcher, and wraps every value in a success or error result
 * instead of posting it raw.
 */
package airtime.topup.api

import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun FlashSalesLoader(liveData: SingleLiveData<Any?>, cacheKey: String) {
    // When offline it returns at once, so the holder keeps its previous value and shows no loading
    // state.
    if (NQEManager.isNetworkOffline()) {
        return
    }
    val cacheHolder = Ref.ObjectRef<String>()
    // The empty start value lets the first network reply pass the equality check when no cache
    // exists.
    cacheHolder.element = ""
    liveData.value = LoadingState
    flow<Any?> {
        FlashSalesProductsCacheFlow(this, cacheKey, cacheHolder)
    }.flowOn(Dispatchers.IO).catch { e ->
        liveData.value = ErrorResult(CommonUtils.getErrorMessage(e))
    }.collectLatest {
        // A failed service response is still emitted normally, so it arrives here wrapped as a
        // success result, not as an error.
        liveData.value = SuccessResult(it)
    }
}

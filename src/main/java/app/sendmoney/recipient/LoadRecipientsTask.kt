/*
 * Loads the recipient list into a live data: it first marks the live data as loading, then posts
 * each result of the cache-then-network flow as success, or posts an error if the flow throws.
 */
package app.sendmoney.recipient

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation

internal suspend fun loadRecipients(
    liveData: com.galviza.jalrevo.core.base.SingleLiveData<Any>,
    cacheKey: String,
    request: com.galviza.jalrevo.send_money.bean.req.ToJalreVoBeneficiaryReq,
) {
    // When offline, the function returns before anything is posted, not even the loading state.
    if (com.jalrevo.lib.apm.network.NQEManager.isNetworkOffline()) {
        return
    }
    val cacheRef = kotlin.jvm.internal.Ref.ObjectRef<String?>()
    // Starting empty means that, when no cache was read, any successful network JSON differs and
    // is emitted.
    cacheRef.element = ""
    liveData.setValue(com.galviza.jalrevo.core.base.LoadingState)
    // Work before flowOn runs on the IO dispatcher: cache read, parsing and the network call. A
    // cached success can be followed by a posted error if the network call then throws.
    queryAllRecipientsFlow(cacheKey, cacheRef, request)
        .flowOn(Dispatchers.IO)
        .catch { error -> CommonUtils.postErrorResult(liveData, error) }
        .collectLatest { result -> CommonUtils.postSuccessResult(liveData, result) }
}

/**
 * The recipient load as a suspend block; the completion argument of the compiled form is unused.
 */
class LoadRecipientsTask(private val liveData: com.galviza.jalrevo.core.base.SingleLiveData<Any>, private val cacheKey: String, completion: Continuation<Any?>?, private val request: com.galviza.jalrevo.send_money.bean.req.ToJalreVoBeneficiaryReq) : suspend () -> Any? {
    override suspend fun invoke(): Any? = loadRecipients(liveData, cacheKey, request)
}

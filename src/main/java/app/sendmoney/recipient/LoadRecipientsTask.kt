package app.sendmoney.recipient

import airtime.topup.api.FlowErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.v
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.h
import kotlin.coroutines.Continuation

internal suspend fun loadRecipients(
    liveData: com.galviza.jalrevo.core.base.SingleLiveData<com.galviza.jalrevo.core.base.LoadingState>,
    cacheKey: String,
    request: com.galviza.jalrevo.send_money.bean.req.ToJalreVoBeneficiaryReq,
) {
    // When offline, nothing is posted and no cache is read.
    if (com.jalrevo.lib.apm.network.NQEManager.isNetworkOffline()) {
        return
    }
    val cacheRef = kotlin.jvm.internal.Ref.ObjectRef<String?>()
    // An empty start means that, without a cache hit, any network success is emitted.
    cacheRef.element = ""
    liveData.setValue(com.galviza.jalrevo.core.base.LoadingState)
    queryAllRecipientsFlow(cacheKey, cacheRef, request)
        .flowOn(Dispatchers.IO)
        .let { v(it, FlowErrorHandler(liveData, null, 20)) }
        .h(CommonResultPosterA(liveData, null))
}

/**
 * The recipient load as a suspend block; the completion argument of the compiled form is unused.
 */
class LoadRecipientsTask(private val liveData: com.galviza.jalrevo.core.base.SingleLiveData<com.galviza.jalrevo.core.base.LoadingState>, private val cacheKey: String, completion: Continuation<Any?>?, private val request: com.galviza.jalrevo.send_money.bean.req.ToJalreVoBeneficiaryReq) : suspend () -> Any? {
    override suspend fun invoke(): Any? = loadRecipients(liveData, cacheKey, request)
}

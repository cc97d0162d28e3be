package airtime.topup.api

import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.h
import kotlinx.coroutines.flow.v
import kotlin.jvm.internal.Ref

suspend fun telecomOperatorLoader(
    liveData: SingleLiveData<Any?>,
    cacheKey: String,
    phone: String
) {
    // When offline this returns without posting anything, so liveData keeps its previous value and
    // never shows Loading.
    if (NQEManager.isNetworkOffline()) return
    val lastCachedJson = Ref.ObjectRef<String>().apply { element = "" }
    liveData.setValue(LoadingState)
    // flowOn runs cache and network work on IO. catch handles only upstream exceptions, not ones
    // thrown by the collector.
    v(
        telecomOperatorFlow(
            cacheKey = cacheKey,
            lastCachedJson = lastCachedJson,
            phone = phone
        ).flowOn(Dispatchers.IO),
        FlowErrorHandler(liveData, null, 2)
    ).h(ForwardCommonResult(liveData, null))
}

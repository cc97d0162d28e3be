package app.betting.requests

import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder
import kotlin.coroutines.Continuation

internal suspend fun addQuickTellerOrderV2MVVM(addQuickTellerOrderReq: CreateTellerOrderReq): Any? {
    // Forwards the order request unchanged, and the response comes back untyped.
    return (TellerApiHolder.apiClient.service as IApiTellerService)
        .addQuickTellerOrderV2MVVM(addQuickTellerOrderReq)
}

/**
 * The addQuickTellerOrderV2MVVM request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class QuickTellerOrderAdd(private val addQuickTellerOrderReq: CreateTellerOrderReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = addQuickTellerOrderV2MVVM(addQuickTellerOrderReq)
}

package app.betting.requests

import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder

internal suspend fun addQuickTellerOrderV2MVVM(addQuickTellerOrderReq: CreateTellerOrderReq): Any? {
    // Forwards the order request unchanged, and the response comes back untyped.
    return (TellerApiHolder.apiClient.service as IApiTellerService)
        .addQuickTellerOrderV2MVVM(addQuickTellerOrderReq)
}

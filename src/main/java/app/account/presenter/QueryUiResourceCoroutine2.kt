package app.account.presenter

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.QueryUiResourceReq
import com.galviza.jalrevo.core.network.PayApiService

suspend fun queryUiResourceCoroutine2(): Any? {
    // Only the switchLogInPermissionDialog key is requested; the cast below throws if the client
    // has another type.
    val keys = mutableListOf("switchLogInPermissionDialog")
    val payApiService = NetworkClients.payApiService as PayApiService
    return payApiService.queryUiResource(
        QueryUiResourceReq(keys)
    )
}

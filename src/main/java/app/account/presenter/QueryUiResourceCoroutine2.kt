package app.account.presenter

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.QueryUiResourceReq
import com.galviza.jalrevo.core.network.PayApiService
import kotlin.coroutines.Continuation

suspend fun queryUiResourceCoroutine2(): Any? {
    // Only the switchLogInPermissionDialog key is requested; the cast below throws if the client
    // has another type.
    val keys = mutableListOf("switchLogInPermissionDialog")
    val payApiService = NetworkClients.payApiService as PayApiService
    return payApiService.queryUiResource(
        QueryUiResourceReq(keys)
    )
}

/**
 * The queryUiResourceCoroutine2 request (the login permission-dialog switch) as a suspend block for
 * the presenter launchers. The arity argument belongs to the compiled form and is unused.
 * The last argument is the unused completion of the compiled form.
 */
class QueryConfigRequest(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryUiResourceCoroutine2()
}

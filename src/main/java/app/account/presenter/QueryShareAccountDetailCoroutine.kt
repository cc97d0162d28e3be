package app.account.presenter

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.ShareAccountDetailReq
import com.galviza.jalrevo.core.network.api.AccountApiService
import kotlin.coroutines.Continuation

suspend fun queryShareAccountDetailCoroutine(req: ShareAccountDetailReq): Any? {
    // The cast throws ClassCastException if the client is not an AccountApiService.
    val accountApiService = NetworkClients.accountApiService as AccountApiService
    return accountApiService.queryShareAccountDetailMvvm(req)
}

/**
 * The queryShareAccountDetailCoroutine request as a suspend block for the presenter launchers.
 * The last argument is the unused completion of the compiled form.
 */
class ShareAccountDetailRequest(
    private val req: ShareAccountDetailReq,
    completion: Continuation<Any?>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryShareAccountDetailCoroutine(req)
}

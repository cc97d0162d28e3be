package app.account.presenter

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.network.api.MemberApiService
import kotlin.coroutines.Continuation

/**
 * Casts the client to MemberApiService and always passes true.
 */
suspend fun queryMemberInfoCoroutine() =
    (NetworkClients.instance.memberApiService as MemberApiService).queryCurMemberInfoMvvm(true)

/**
 * The queryMemberInfoCoroutine request that refreshes the signed-up user (the arity argument
 * belongs to the compiled form) as a suspend block for the presenter launchers.
 * The last argument is the unused completion of the compiled form.
 */
class UpdateUserRequest(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryMemberInfoCoroutine()
}

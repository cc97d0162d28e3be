package app.contacts2

import app.bridge.NetworkClients
import kotlin.coroutines.Continuation

/**
 * Takes no request and returns whatever the member service call returns.
 */
internal suspend fun queryInvitationCodeSuspendLambda() =
    NetworkClients.instance.memberApiService.queryInvitationCodeNew()

/**
 * The queryInvitationCodeSuspendLambda request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class QueryInvitationCodeSuspendLambda(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryInvitationCodeSuspendLambda()
}

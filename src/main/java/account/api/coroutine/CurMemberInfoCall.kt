package account.api.coroutine

import kotlin.coroutines.Continuation
import app.bridge.NetworkClients
import com.galviza.jalrevo.core.network.api.MemberApiService

/**
 * The current member's info, from the member service.
 */
suspend fun curMemberInfoCall() =
    (NetworkClients.instance.memberService as MemberApiService).queryCurMemberInfoMvvm(true)

/**
 * The curMemberInfoCall request as a suspend block for the view-model launchers. Both arguments (arity and
 * completion) belong to the compiled form and are unused.
 */
class CurMemberInfoCall(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = curMemberInfoCall()
}

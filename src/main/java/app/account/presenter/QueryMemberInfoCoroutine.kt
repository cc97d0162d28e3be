package app.account.presenter

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.network.api.MemberApiService

/**
 * Casts the client to MemberApiService and always passes true.
 */
suspend fun queryMemberInfoCoroutine() =
    (NetworkClients.instance.memberApiService as MemberApiService).queryCurMemberInfoMvvm(true)

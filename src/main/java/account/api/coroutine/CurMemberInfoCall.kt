package account.api.coroutine

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.network.api.MemberApiService

/**
 * The cast throws ClassCastException unless the shared service implements MemberApiService.
 */
suspend fun curMemberInfoCall() =
    (NetworkClients.instance.service as MemberApiService).queryCurMemberInfoMvvm(true)

package app.contacts2

import app.bridge.NetworkClients

/**
 * Takes no request and returns whatever the member service call returns.
 */
internal suspend fun queryInvitationCodeSuspendLambda() =
    NetworkClients.instance.memberApiService.queryInvitationCodeNew()

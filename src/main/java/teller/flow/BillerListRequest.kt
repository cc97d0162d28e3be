package teller.flow

import teller.api.TellerApiHolder

/**
 * No caching or loading state here; the service result is returned unchanged.
 */
suspend fun requestBillerList(categoryCode: String) =
     TellerApiHolder.apiClient.service.getBillerListByNew(categoryCode)

/**
 * The requestBillerList request as a suspend block for the view-model launchers.
 */
class BillerListRequest(private val categoryCode: String) : suspend () -> Any? {
    override suspend fun invoke(): Any? = requestBillerList(categoryCode)
}

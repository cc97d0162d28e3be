package teller.flow

import teller.api.TellerApiHolder

/**
 * No caching or loading state here; the service result is returned unchanged.
 */
suspend fun requestBillerList(categoryCode: String) =
     TellerApiHolder.apiClient.service.getBillerListByNew(categoryCode)

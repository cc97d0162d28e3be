package app.cashbox

import app.manage.api.ManageApiHolder

/**
 * Exceptions from the service call propagate; nothing is caught here.
 */
internal suspend fun advanceRepay(orderNo: String) = ManageApiHolder.getInstance().manageApiService.advanceRepay(orderNo)

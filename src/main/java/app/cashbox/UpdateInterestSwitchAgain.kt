package app.cashbox

import app.manage.api.ManageApiHolder2

/**
 * Calls the same service method with the same argument as updateInterestSwitch.
 */
suspend fun updateInterestSwitchAgain(switchId: Int): Any? {
    val manageApiService = ManageApiHolder2.Companion.getInstance().manageApiService
    return manageApiService.updateInterestSwitch(switchId)
}

/*
 * Sends a switch id to the shared API service to update the interest switch.
 */
package app.cashbox

import app.manage.api.ManageApiHolder2

suspend fun updateInterestSwitch(switchId: Int): Any? {
    val manageApiService = ManageApiHolder2.Companion.getInstance().manageApiService
    return manageApiService.updateInterestSwitch(switchId)
}

/*
 * Fetches the interest switch from the manage API service and returns it untyped.
 */
package app.cashbox

import app.manage.api.ManageApiHolder

internal suspend fun InterestSwitchQuery(): Any? {
    val api = ManageApiHolder.instance.manageApiService
    return api.getInterestSwitch()
}

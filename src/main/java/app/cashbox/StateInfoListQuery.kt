/*
 * Fetches the state info list from the manage API service and returns it untyped.
 */
package app.cashbox

import app.manage.api.ManageApiHolder

internal suspend fun StateInfoListQuery(): Any? {
    val api = ManageApiHolder.instance.manageApiService
    return api.getStateInfoList()
}

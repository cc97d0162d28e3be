/*
 * Gets the user's asset amount from the main API service after casting the client's service to
 * IApiMainService.
 */
package app.cashbox

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService

internal suspend fun UserAssetsAmountQuery(): Any? {
    val api = MainApiHolder.apiClient.apiMainService as IApiMainService
    return api.getUserAssetsAmountForMVVM()
}

/*
 * Passes a view-card request to the account service's canViewBankCardNo call and returns its
 * untyped result.
 */
package app.home.fetch

import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.bean.req.ViewBankCardReq
import com.galviza.jalrevo.core.network.api.AccountApiService

internal suspend fun viewBankCardNo(req: ViewBankCardReq): Any? {
    return (ApiServiceHolder.ApiClient.accountApiService as AccountApiService).canViewBankCardNo(req)
}

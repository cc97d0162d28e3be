package app.account.presenter

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.ShareAccountDetailReq
import com.galviza.jalrevo.core.network.api.AccountApiService

suspend fun queryShareAccountDetailCoroutine(req: ShareAccountDetailReq): Any? {
    // The cast throws ClassCastException if the client is not an AccountApiService.
    val accountApiService = NetworkClients.accountApiService as AccountApiService
    return accountApiService.queryShareAccountDetailMvvm(req)
}
